// Stand-in for a library's item type (only its arrays are read).
package items

interface Item

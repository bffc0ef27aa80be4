// Stand-in for a library's cell type (only its array is made).
package cells

interface Cell

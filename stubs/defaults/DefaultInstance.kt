// Stand-in for a library's default value.
package defaults

class DefaultInstance

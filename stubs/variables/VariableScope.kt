// Stand-in for a layout library's variable scope.
package variables

class VariableScope

// Stand-in for a layout library's root view and its component.
package divroot

class DivRootView(val div2Component: Div2Component)

class Div2Component(val divVariableController: Any?)

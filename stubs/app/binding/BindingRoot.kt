// Stand-in for a layout library's binding root.
package app.binding

class BindingRoot

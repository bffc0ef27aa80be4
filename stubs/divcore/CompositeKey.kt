// Stand-in for a layout library's three-part key.
package divcore

class CompositeKey(val prefix: String, val middle: String, val suffix: String)

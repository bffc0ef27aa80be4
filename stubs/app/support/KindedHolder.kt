// Stand-in for a library's plain value holder.
package app.support

class KindedHolder(val value: Any?)

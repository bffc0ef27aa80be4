// Stand-in for a layout library's divider model: colour and orientation expressions.
package app.model

import app.expressions.ExpressionResolver

class DividerStyle(val color: Expression<Int>, val orientation: Expression<DividerOrientation>)

enum class DividerOrientation { HORIZONTAL, VERTICAL }

fun interface Expression<T> {
    fun evaluate(resolver: ExpressionResolver): T
}

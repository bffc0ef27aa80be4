// Stand-in for a layout library's tabs widget: its pager, items and action binding.
package app.divtabs

import app.common.PagerView
import app.expressions.ExpressionResolver

class TabsLayout(val pager: PagerView, val clickHandler: TabClickHandler)

class TabItem(val data: TabData)

class TabData(val action: TabAction?)

class TabAction(val extra: Any?)

class TabClickHandler(val context: BindingContext, val dispatcher: ActionDispatcher)

class BindingContext(val view: ActionView?, val resolver: ExpressionResolver)

class ActionView(private val actionHandler: Any?) {
    fun getActionHandler() = actionHandler
}

// Records the last action it handled and why.
class ActionDispatcher {
    var lastAction: TabAction? = null
        private set
    var lastReason: String? = null
        private set

    fun handleAction(view: ActionView?, resolver: ExpressionResolver, action: TabAction, reason: String, handler: Any?) {
        lastAction = action
        lastReason = reason
    }
}

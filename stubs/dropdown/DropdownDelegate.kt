// Stand-ins for material's end-icon delegates: the end icon is any Checkable; the dropdown one follows its popup.
package dropdown

import android.widget.AutoCompleteTextView
import android.widget.Checkable

open class IconDelegate(private val icon: Checkable) {
    fun setIconChecked(checked: Boolean) {
        icon.isChecked = checked
    }
}

class DropdownDelegate(icon: Checkable, val autoCompleteTextView: AutoCompleteTextView) : IconDelegate(icon) {
    var wasPopupShowing = false
}

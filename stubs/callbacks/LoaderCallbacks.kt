// Stand-in for a support helper's system-service lookup: the input method manager.
package callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager

object LoaderCallbacks {
    @JvmStatic
    fun inputMethodService(context: Context): InputMethodManager? = context.getSystemService(InputMethodManager::class.java)
}

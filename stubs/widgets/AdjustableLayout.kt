// Stand-in for a library layout whose layout pass DispatchRunnable kind 3 requests again.
package widgets

import android.content.Context
import android.widget.FrameLayout

class AdjustableLayout(context: Context) : FrameLayout(context)

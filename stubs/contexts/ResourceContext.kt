// Stand-in for a library's context wrapper that hands out its unwrapped resources.
package contexts

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ResourceContext(base: Context) : ContextWrapper(base) {
    private fun superResources(): Resources = super.getResources()

    companion object {
        fun getSuperResources(context: ResourceContext): Resources = context.superResources()
    }
}

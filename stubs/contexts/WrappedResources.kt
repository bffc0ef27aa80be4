// Stand-in for a library's Resources wrapper: the base's assets, metrics and configuration.
package contexts

import android.content.res.Resources

@Suppress("DEPRECATION")
class WrappedResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)

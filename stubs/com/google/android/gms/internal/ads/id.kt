// Stand-in for an ads SDK accessibility provider (shrunk name): f is its pager.
package com.google.android.gms.internal.ads

import android.view.View

class id(@JvmField val f: View)

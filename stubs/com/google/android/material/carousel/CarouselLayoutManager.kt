// Stand-in for material's CarouselLayoutManager: F0 (the shrunk, private keyline-state refresh) only counts its runs.
package com.google.android.material.carousel

class CarouselLayoutManager {
    var keylineRefreshes = 0
        private set

    fun F0() {
        keylineRefreshes++
    }
}

// Stand-in for a shrunk material time-picker class (likely the radial view group's layout update): m only counts its runs.
package com.google.android.material.timepicker

class e_2 {
    var runs = 0
        private set

    fun m() {
        runs++
    }
}

// Stand-in for emoji2's metadata loader (shrunk name): d() starts the load.
package androidx.emoji2.text

import app.emoji.LoaderCallback

interface i_2 {
    fun d(callback: LoaderCallback)
}

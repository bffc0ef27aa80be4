// Stand-in for emoji2's thread factory (shrunk name): names its threads.
package androidx.emoji2.text

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name)
}

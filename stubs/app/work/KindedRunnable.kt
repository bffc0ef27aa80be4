// Stand-in for EmojiCompat's background loader: loads the emoji metadata on the executor's thread, hands it on, then shuts the executor down.
package app.work

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.emoji2.text.p_2
import app.core.TaggedWrapper
import app.emoji.LoaderCallback
import app.runnables.DispatchRunnable
import common.EmojiMetadataRepo
import java.io.File
import java.util.concurrent.ThreadPoolExecutor

class KindedRunnable(
    private val loader: Any,
    private val callback: LoaderCallback,
    private val executor: ThreadPoolExecutor,
    val kind: Int
) : Runnable {
    // Kind 4, the only one: the system emoji font, read through the loader's application context.
    override fun run() {
        val context = (loader as TaggedWrapper).target as Context
        val done = object : LoaderCallback {
            override fun onLoaded(repo: EmojiMetadataRepo) {
                try {
                    callback.onLoaded(repo)
                } finally {
                    executor.shutdown()
                }
            }

            override fun onFailed(error: Throwable?) {
                try {
                    callback.onFailed(error)
                } finally {
                    executor.shutdown()
                }
            }
        }
        val font = File(Environment.getRootDirectory(), "fonts/NotoColorEmoji.ttf")
        DispatchRunnable(10, p_2(context, Uri.fromFile(font), done)).run()
    }
}

// Stand-in for EmojiCompat's metadata loader callback.
package app.emoji

import common.EmojiMetadataRepo

interface LoaderCallback {
    fun onLoaded(repo: EmojiMetadataRepo)

    fun onFailed(error: Throwable?)
}

// Stand-in for emoji2's MetadataRepo: the emoji typeface with the metadata read from its font file.
package common

import android.graphics.Typeface
import metadata.FontMetadata

class EmojiMetadataRepo(val typeface: Typeface, val metadata: FontMetadata)

package com.syremex.keyboard.sdk.remote

import android.util.SparseArray

/**
 * Emoji variations handed in from remote configuration, keyed and valued by EmojiData indices like
 * EmojiData.variations. The emoji panel reads them instead of the built-in table while its
 * remoteVariations flag is set.
 */
object RemoteEmojiVariations {
    var variations = SparseArray<IntArray>()
}

/*
 * A CodeKey with no initial code points; it keeps recent indices separately, and recentDirty marks
 * when codePoints need rebuilding.
 */
package com.syremex.keyboard.sdk.emoji

import co.quavinia.syremex.core.keyboard.Icon

class RecentEmojiItem(emojiIcon: Icon) : CodeKey(intArrayOf(), emojiIcon) {
    var recentDirty = false
    var recentEmojis = ArrayList<Int>()
}

/*
 * Wraps an emoji group as a CodeKey whose code list is the group's android list when androidOnly
 * is set, otherwise its full emojis list.
 */
package com.syremex.keyboard.sdk.emoji

import co.quavinia.syremex.core.keyboard.Icon

internal data class EmojiGroupItem(
    val group: EmojiGroup,
    val emojiIcon: Icon,
    val androidOnly: Boolean
) : CodeKey(
    if (androidOnly) group.android else group.emojis,
    emojiIcon
) {
    override fun toString(): String =
        "Group(group=$group, emojiIcon=$emojiIcon, androidOnly=$androidOnly)"
}

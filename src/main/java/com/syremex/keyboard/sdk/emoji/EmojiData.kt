package com.syremex.keyboard.sdk.emoji

import android.icu.lang.UCharacter
import android.icu.lang.UProperty
import android.util.SparseArray

/**
 * The emoji table. The panel's pages, recents and variations hold indices into emojiStrings: first
 * every emoji of the subgroups in declaration order, then the skin-tone variants of those that take
 * a Fitzpatrick modifier.
 */
object EmojiData {

    private val skinTones = intArrayOf(0x1F3FB, 0x1F3FC, 0x1F3FD, 0x1F3FE, 0x1F3FF)

    private val indices = LinkedHashMap<String, Int>()

    val emojiStrings: List<String>

    /**
     * Base index to the indices of its variants, the base itself first, so holding any of them
     * opens the same set.
     */
    val variations = SparseArray<IntArray>()

    /**
     * The indices whose every code point this Android version knows as an emoji.
     */
    val android: Lazy<Set<Int>> = lazy {
        emojiStrings.indices.filter { index ->
            emojiStrings[index].codePoints().allMatch { isEmojiPart(it) }
        }.toSet()
    }

    init {
        EmojiSubGroup.values().forEach { group ->
            group.text.split(' ').forEach { indices.getOrPut(it) { indices.size } }
        }
        val bases = indices.entries.filter { takesSkinTone(it.key) }
        bases.forEach { (emoji, index) ->
            // A variant replaces the emoji presentation selector with the modifier.
            val base = emoji.removeSuffix("\uFE0F")
            val variants = skinTones.map { tone ->
                val variant = base + String(Character.toChars(tone))
                indices.getOrPut(variant) { indices.size }
            }
            variations.put(index, (listOf(index) + variants).toIntArray())
        }
        emojiStrings = indices.keys.toList()
    }

    /** The index of an emoji, or -1 when the table doesn't hold it. */
    fun indexOf(emoji: String): Int = indices[emoji] ?: -1

    /** One code point (with an optional presentation selector) that accepts a skin tone. */
    private fun takesSkinTone(emoji: String): Boolean {
        val first = emoji.codePointAt(0)
        val rest = emoji.substring(Character.charCount(first))
        return (rest.isEmpty() || rest == "\uFE0F") &&
                UCharacter.hasBinaryProperty(first, UProperty.EMOJI_MODIFIER_BASE)
    }

    private fun isEmojiPart(codePoint: Int): Boolean =
            codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3 ||
                    codePoint in 0xE0020..0xE007F ||
                    UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI)
}

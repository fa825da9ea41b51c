package co.quavinia.syremex.core.emoji

import android.content.Context

import androidx.annotation.Keep

import com.syremex.keyboard.sdk.a5.j
import com.syremex.keyboard.sdk.a5.l
import com.syremex.keyboard.sdk.a5.x
import com.syremex.keyboard.sdk.e0.g
import com.syremex.keyboard.sdk.emoji.EmojiInitCallback

/**
 * Holds the AndroidX emoji instance used to process emojis
 */
@Keep
object EmojiCompatHelper {

    /**
     * Null until initialize runs while loading or loaded; until then processChar returns its input
     * unchanged.
     */
    var emojiCompat: l? = null

    private val callback: j = EmojiInitCallback()

    /**
     * Any exception from l.a() becomes null.
     */
    val tryEmojiCompat get() = runCatching { l.a() }.getOrNull()

    fun initialize(context: Context) {
        // The first call starts loading; later calls only store the instance.
        if (!loaded && !loading) {
            val emojiConfig = x(context, 0)
            emojiConfig.b = true
            // Register the init callback on the config
            com.syremex.keyboard.sdk.ze.a.S(callback, "initCallback cannot be null")
            if (emojiConfig.c == null) {
                emojiConfig.c = g(0)
            }
            emojiConfig.c.add(callback)
            // Create the shared instance only once
            if (l.l == null) {
                // Checked again under the lock so concurrent callers create one instance.
                synchronized(l.k) {
                    if (l.l == null) {
                        l.l = l(emojiConfig)
                    }
                }
            }
        } else {
            emojiCompat = tryEmojiCompat
        }
    }

    fun processChar(char: String): CharSequence {
        val codePoints =
            emojiCompat?.g(0, char.length, char, Int.MAX_VALUE, 0)

        // Returns the original text when there is no instance or no result.
        return codePoints ?: char
    }

    // Load state 1 means loaded, 0 means still loading
    private val loaded get() = tryEmojiCompat?.b() == 1
    private val loading get() = tryEmojiCompat?.b() == 0
}

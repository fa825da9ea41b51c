package co.quavinia.syremex.core.emoji

import android.content.Context

import androidx.annotation.Keep

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import com.syremex.keyboard.sdk.emoji.EmojiInitCallback

/**
 * Holds the AndroidX emoji instance used to process emojis
 */
@Keep
object EmojiCompatHelper {

    /**
     * Null until initialize runs after loading has finished; until then processChar returns its input
     * unchanged.
     */
    var emojiCompat: EmojiCompat? = null

    private val callback: EmojiCompat.InitCallback = EmojiInitCallback()

    /**
     * Any exception from l.a() becomes null.
     */
    val tryEmojiCompat get() = runCatching { EmojiCompat.get() }.getOrNull()

    fun initialize(context: Context) {
        // The first call starts loading; later calls only store the instance once it has loaded.
        if (!loaded && !loading) {
            // Without a font provider on the device there is no config and nothing to load.
            val emojiConfig = DefaultEmojiCompatConfig.create(context) ?: return
            emojiConfig.setReplaceAll(true)
            // Register the init callback on the config
            emojiConfig.registerInitCallback(callback)
            // Create the shared instance only once
            EmojiCompat.init(emojiConfig)
        } else {
            if (loaded) emojiCompat = tryEmojiCompat
        }
    }

    fun processChar(char: String): CharSequence {
        val codePoints =
            emojiCompat?.process(char, 0, char.length, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_ALL)

        // Returns the original text when there is no instance or no result.
        return codePoints ?: char
    }

    // Load state 1 means loaded, 0 means still loading
    private val loaded get() = tryEmojiCompat?.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
    private val loading get() = tryEmojiCompat?.loadState == EmojiCompat.LOAD_STATE_LOADING
}

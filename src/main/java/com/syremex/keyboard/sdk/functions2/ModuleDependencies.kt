package com.syremex.keyboard.sdk.functions2

import co.quavinia.syremex.core.emoji.EmojiCompatHelper
import com.google.gson.Gson

/**
 * The keyboard graph's module: the shared emoji helper and the Gson instance. A Gson handed in is
 * used as it is; null makes a plain one.
 */
class ModuleDependencies(private val gson: Gson?) {
    fun emojiCompatHelper(): EmojiCompatHelper = EmojiCompatHelper

    fun gson(): Gson = gson ?: Gson()
}

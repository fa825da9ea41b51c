/*
 * Each field is a plain Int drawable resource ID. It becomes an image only where a screen draws
 * it.
 */
package com.syremex.keyboard.sdk.designsystem

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The app's action icons. */
object AppIcons {
    val copy = R.drawable.copy
    val flag = R.drawable.ic_baseline_outlined_flag_24
    val regenerate = R.drawable.re_generate
    val scrollDown = R.drawable.scroll_down
    val share = R.drawable.share
    val stop = R.drawable.stop_ask_ai
}

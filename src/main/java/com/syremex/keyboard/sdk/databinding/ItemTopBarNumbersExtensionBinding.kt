/*
 * Holds the number row's layout root and its KeyboardPanel, built by bind from an already inflated
 * FrameLayout.
 */
package com.syremex.keyboard.sdk.databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import co.quavinia.syremex.core.keyboard.KeyboardPanel
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The views of item_top_bar_numbers_extension: the number row's own KeyboardPanel.
 */
class ItemTopBarNumbersExtensionBinding(
    val root: FrameLayout,
    val numbersKeyboardPanel: KeyboardPanel,
) {
    companion object {
        fun bind(root: FrameLayout): ItemTopBarNumbersExtensionBinding {
            // The panel is looked up by ID below root, not on root itself. If it is absent, bind
            // fails at once and puts the ID's resource name in the message.
            val panel = ViewBindings.findChildViewById<KeyboardPanel>(root, R.id.numbersKeyboardPanel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.numbersKeyboardPanel)
                )
            return ItemTopBarNumbersExtensionBinding(root, panel)
        }
    }
}

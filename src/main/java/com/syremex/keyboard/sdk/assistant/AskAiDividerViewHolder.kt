/*
 * Shows a divider row in the Ask AI list. The holder acts as its own lifecycle owner, so the
 * divider layout's data binding has an owner even though the row carries no data.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionDividerBinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class AskAiDividerViewHolder(val binding: AskAiSuggestionDividerBinding): BaseSuggestionViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Declared above init so the registry already exists when init moves it to CREATED; reversing
     * the order would hit an uninitialized field.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry

    /**
     * The item is ignored; binding only attaches the owner and flushes pending bindings so the row
     * draws at once.
     */
    override fun bind(item: AskAiData) {
        binding.apply {
            lifecycleOwner = this@AskAiDividerViewHolder
            executePendingBindings(
                )
        }
    }
}

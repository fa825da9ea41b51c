/*
 * Binds one Ask AI suggestion row and reports taps on it through the callback it was given. The
 * holder is its own lifecycle owner for the row's data binding.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionItemBinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry


class AskAiSuggestionViewHolder(val binding: AskAiSuggestionItemBinding, val onItemClicked: Function1<AskAiData, Unit>) : BaseSuggestionViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    /**
     * The click listener is rebuilt on each bind, so a recycled holder reports the item it
     * currently shows rather than an earlier one. Code 0 makes a tap call onItemClicked with this
     * item.
     */
    override fun bind(item: AskAiData) {
        binding.apply {
            lifecycleOwner = this@AskAiSuggestionViewHolder
            setModel(item)
            root.setOnClickListener(
                ActionClickListener(this@AskAiSuggestionViewHolder, 0, item)
            )
            executePendingBindings()
        }
    }
}

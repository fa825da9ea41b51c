/*
 * Common base for holders in the Ask AI list, bound with AskAiData.
 */
package com.syremex.keyboard.sdk.assistant

import androidx.databinding.ViewDataBinding

import com.syremex.keyboard.sdk.adapter.BindingViewHolder

abstract class BaseSuggestionViewHolder(binding: ViewDataBinding): BindingViewHolder(binding) {
    abstract fun bind(item: AskAiData)
}

package com.syremex.keyboard.sdk.assistant

import androidx.databinding.ViewDataBinding

import com.syremex.keyboard.sdk.adapter.BindingViewHolder

abstract class BaseItemViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {
    /**
     * Same role as BaseSuggestionViewHolder, but items are ReplyData.
     */
    abstract fun bind(item: ReplyData)
}

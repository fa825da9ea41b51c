package com.syremex.keyboard.sdk.assistant

import androidx.databinding.ViewDataBinding

import com.syremex.keyboard.sdk.adapter.BindingViewHolder

abstract class BaseItemViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {
    /**
     * Same role as BaseSuggestionViewHolder, but items are LambdaBase.
     */
    abstract fun bind(item: LambdaBase)
}

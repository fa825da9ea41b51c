/*
 * Holds the improve category row binding and its click callback for ImproveCategoryAdapter, which
 * does the binding. It also serves as that binding's lifecycle owner.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveCategoryItemBinding

import com.syremex.keyboard.sdk.adapter.BindingViewHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry


class ImproveCategoryViewHolder(
    val binding: ImproveCategoryItemBinding,
    val onItemClicked: Function1<ImproveCategory, Unit>
    ): BindingViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // The registry reaches CREATED at construction, before the adapter first sets this holder
        // as the owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry
}

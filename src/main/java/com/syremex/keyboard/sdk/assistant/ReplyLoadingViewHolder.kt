/*
 * Holds a loading placeholder row that ignores its item and, on each bind, starts a scale-down
 * animation on one view and a scale-up animation on the other. The holder is its own lifecycle
 * owner, moved to CREATED when it is built, and it is handed to the binding.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyLoadingItemBinding

import android.view.animation.AnimationUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class ReplyLoadingViewHolder(
    private val binding: ReplyLoadingItemBinding
) : BaseItemViewHolder(binding) {

    companion object {
        const val viewType = R.layout.reply_loading_item


    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    override fun bind(item: ReplyData) {
        binding.apply {

            lifecycleOwner = this@ReplyLoadingViewHolder
            val bigLoading = this.bigLoading
            val smallLoading = this.smallLoading
            // Both animations are loaded anew on every bind, so a recycled holder restarts them
            // from the beginning.
            val scaleDown = AnimationUtils.loadAnimation(bigLoading.context, R.anim.loading_scale_down)
            val scaleUp = AnimationUtils.loadAnimation(smallLoading.context, R.anim.loading_scale_up)
            bigLoading.startAnimation(scaleDown)
            smallLoading.startAnimation(scaleUp)
        }.executePendingBindings()
    }
}

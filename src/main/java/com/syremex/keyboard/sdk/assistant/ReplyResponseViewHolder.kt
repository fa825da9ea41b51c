/*
 * Binds a finished reply to its row by passing the item to the layout as handler. Three icons and
 * the container each get a click listener that routes to one of the four callbacks. The holder is
 * its own lifecycle owner, set to CREATED on construction.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyReponseItemBinding

import android.text.method.ScrollingMovementMethod

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class ReplyResponseViewHolder(
    private val binding: ReplyReponseItemBinding,
    val onCopy: (ReplyData) -> Unit,
    val onRefresh: (ReplyData) -> Unit,
    val onApply: (ReplyData) -> Unit,
    val onFlag: (ReplyData) -> Unit
) : BaseItemViewHolder(binding) {

    companion object {

        val viewType = R.layout.reply_reponse_item
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    override fun bind(item: ReplyData) {
        binding.apply {
            lifecycleOwner = this@ReplyResponseViewHolder
            handler = item
            // Listeners are rebuilt on every bind so that a recycled holder reports the item it
            // now shows. secondIcon flags, firstIcon copies, thirdIcon refreshes, and a tap on the
            // container applies.
            secondIcon.setOnClickListener(ReplyClickListener(this@ReplyResponseViewHolder, item, 0))
            firstIcon.setOnClickListener(ReplyClickListener(this@ReplyResponseViewHolder, item, 1))
            thirdIcon.setOnClickListener(ReplyClickListener(this@ReplyResponseViewHolder, item, 2))
            container.setOnClickListener(ReplyClickListener(this@ReplyResponseViewHolder, item, 3))
            // Lets firstText scroll text that is longer than the view.
            firstText.movementMethod = ScrollingMovementMethod()

        }.executePendingBindings()
    }
}

/*
 * Shows replies in a RecyclerView, each either a loading placeholder or a finished reply. An
 * item's type selects a layout ID, which also serves as the view type. onCreateViewHolder inflates
 * that layout into the matching holder, and every response holder receives the adapter's four
 * callbacks.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyLoadingItemBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyReponseItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syremex.keyboard.sdk.adapter.BindingListAdapter
import androidx.databinding.DataBindingUtil

class ReplyAdapter(
    private val onCopy: (ReplyData) -> Unit,
    private val onRefresh: (ReplyData) -> Unit,
    private val onApply: (ReplyData) -> Unit,
    private val onFlag: (ReplyData) -> Unit
) : BindingListAdapter<ReplyData>(SuggestionDiffCallback(3)) {

    /**
     * Returns a layout ID instead of a small index. Only type LOADING (0) maps to the loading
     * layout, so any other value, for example 1, gets the response layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).type == ReplyData.ReplyType.LOADING -> R.layout.reply_loading_item
            else -> R.layout.reply_reponse_item
        }
    }

    /**
     * Both holder classes extend BaseItemViewHolder, so this cast holds for every holder this
     * adapter creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseItemViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ReplyResponseViewHolder.viewType holds the same layout ID that getItemViewType returns,
        // so every other view type falls through to the loading holder.
        return when (viewType) {
            ReplyResponseViewHolder.viewType -> {
                val binding = DataBindingUtil.inflate<ReplyReponseItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.reply_reponse_item,
                    parent,
                    false
                )
                ReplyResponseViewHolder(
                    binding!!,
                    onCopy,
                    onRefresh,
                    onApply,
                    onFlag
                )
            }

            else -> {
                val binding = DataBindingUtil.inflate<ReplyLoadingItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.reply_loading_item,
                    parent,
                    false
                )
                ReplyLoadingViewHolder(binding!!)
            }
        }
    }

}

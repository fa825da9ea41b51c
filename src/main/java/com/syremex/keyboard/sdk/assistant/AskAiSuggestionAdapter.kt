/*
 * Feeds the Ask AI list, mixing suggestion rows and divider rows built from the same AskAiData
 * items. The view type is the layout resource id, so creation and binding branch on the same
 * value. Both holders extend BaseSuggestionViewHolder, and binding is left to them.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionDividerBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syremex.keyboard.sdk.adapter.BindingListAdapter
import androidx.databinding.DataBindingUtil


class AskAiSuggestionAdapter(onItemClicked: (AskAiData) -> Unit) : BindingListAdapter<Any>(SuggestionDiffCallback(0)) {

    val onItemClicked: Function1<AskAiData, Unit> = onItemClicked

    /**
     * Type 0 gives the suggestion layout and every other type gives the divider. For example,
     * items typed 0, 1, 0 show suggestion, divider, suggestion.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as AskAiData).type == 0) {
            R.layout.ask_ai_suggestion_item
        } else {
            R.layout.ask_ai_suggestion_divider
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the suggestion layout id falls to the divider branch.
        return if (viewType == R.layout.ask_ai_suggestion_item) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.ask_ai_suggestion_item, parent, false
            ) as AskAiSuggestionItemBinding
            // The adapter's callback is handed to each suggestion holder, which wires it to its
            // row click.
            AskAiSuggestionViewHolder(binding, onItemClicked)
        } else {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.ask_ai_suggestion_divider, parent, false
            ) as AskAiSuggestionDividerBinding
            AskAiDividerViewHolder(binding)
        }
    }

    /**
     * Every item must be AskAiData or the cast throws; the holder's own bind decides what to show.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)
        (holder as BaseSuggestionViewHolder).bind(itemData as AskAiData)
    }
}

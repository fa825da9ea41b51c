package com.syremex.keyboard.sdk.assistant

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs the AI panels' rows: [kind] 0 Ask AI suggestions (by text), 1 tones and 2 improve
 * categories (by their enum), 3 replies (the same row object).
 */
class SuggestionDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as AskAiData).value == (newItem as AskAiData).value
        1 -> (oldItem as ChangeToneCategory).enum == (newItem as ChangeToneCategory).enum
        2 -> (oldItem as ImproveCategory).enum == (newItem as ImproveCategory).enum
        else -> oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/*
 * Feeds the tone category list, all rows of one layout. Unlike the Ask AI list, binding happens
 * here in the adapter, not in the view holder: it sets the row item, makes the holder the
 * lifecycle owner and installs the click listener.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneCategoryItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syremex.keyboard.sdk.adapter.BindingListAdapter
import androidx.databinding.DataBindingUtil


class ChangeToneCategoryAdapter(
    onItemClicked: (ChangeToneCategory) -> Unit
) : BindingListAdapter<Any>(SuggestionDiffCallback(1)) {

    val onItemClicked: Function1<ChangeToneCategory, Unit> = onItemClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No getItemViewType override, so viewType is ignored and every row uses the tone category
        // layout.
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.improve_change_tone_category_item, parent, false
        ) as ImproveChangeToneCategoryItemBinding
        return ChangeToneCategoryViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChangeToneCategoryViewHolder
        // Items must be ChangeToneCategory or the cast throws.
        val changeToneCategoryData = getItem(position) as ChangeToneCategory
        viewHolder.binding.apply {
            lifecycleOwner = viewHolder
            setItem(changeToneCategoryData)
            // Only the title text is clickable, not the whole row. Code 1 makes a tap call the
            // holder's onItemClicked with this category.
            titleText.setOnClickListener(
                ActionClickListener(viewHolder, 1, changeToneCategoryData)
            )
            // Flushes bindings now so a recycled row does not briefly show the previous item.
            executePendingBindings()
        }
    }
}

/*
 * Feeds the improve category list, all rows of one layout. The adapter does the binding: it sets
 * the category, the selected state and a click listener on the whole row.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveCategoryItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syremex.keyboard.sdk.adapter.BindingListAdapter
import androidx.databinding.DataBindingUtil


class ImproveCategoryAdapter(
    val onItemClicked: Function1<ImproveCategory, Unit>
) : BindingListAdapter<Any>(SuggestionDiffCallback(2)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.improve_category_item, parent, false
        ) as ImproveCategoryItemBinding
        return ImproveCategoryViewHolder(binding, onItemClicked)
    }

    /**
     * Items must be ImproveCategory or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImproveCategoryViewHolder
        val categoryData = getItem(position) as ImproveCategory
        viewHolder.binding.apply {
            lifecycleOwner = viewHolder
            setCategory(categoryData)
            // Code 2 makes a tap anywhere on the row call the holder's onItemClicked with this
            // category.
            root.setOnClickListener(
                ActionClickListener(viewHolder, 2, categoryData)
            )
            // Selection is read from the item's mutable flag at bind time, so a changed flag shows
            // only once this row is bound again.
            setSelected(categoryData.selected)
            executePendingBindings()
        }
    }
}

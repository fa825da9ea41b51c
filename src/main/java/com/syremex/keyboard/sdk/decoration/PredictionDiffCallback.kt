/*
 * Compares the adapter's current items with a new list for DiffUtil. Both the identity and
 * contents checks use equals, so two WordItem cells match only when both label and width are
 * equal.
 */
package com.syremex.keyboard.sdk.decoration

import androidx.recyclerview.widget.DiffUtil

internal class PredictionDiffCallback(
  private val adapter: PredictionColumnsAdapter,
  private val newItems: ArrayList<SizedItem>,
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return adapter.items.size
  }

  override fun getNewListSize(): Int {
    return newItems.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return adapter.items[oldItemPosition] == newItems[newItemPosition]
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return adapter.items[oldItemPosition] == newItems[newItemPosition]
  }
}

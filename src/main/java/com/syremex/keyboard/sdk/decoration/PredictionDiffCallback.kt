package com.syremex.keyboard.sdk.decoration

import com.syremex.keyboard.sdk.hf.u

/**
 * Compares the adapter's current items with the new list. Both checks use equality, so a WordItem
 * whose size changed counts as a different item.
 */
internal class PredictionDiffCallback(
  private val adapter: PredictionColumnsAdapter,
  private val newItems: ArrayList<SizedItem>,
) : u() {

  override fun S(): Int {
    return adapter.items.size
  }

  override fun R(): Int {
    return newItems.size
  }

  override fun x(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return adapter.items[oldItemPosition] == newItems[newItemPosition]
  }

  override fun y(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return adapter.items[oldItemPosition] == newItems[newItemPosition]
  }
}

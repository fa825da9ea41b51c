/*
 * A grid cell for one word, with a mutable width so padColumns can widen it.
 */
package com.syremex.keyboard.sdk.decoration

data class WordItem(
  val label: String,
  private var columns: Int,
) : SizedItem() {

  override fun getSize(): Int = columns

  override fun setSize(i: Int) {
    columns = i
  }

  override fun toString(): String = "Label(label=$label, size=$size)"
}

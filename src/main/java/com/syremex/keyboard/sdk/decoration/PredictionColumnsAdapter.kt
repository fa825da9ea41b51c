/*
 * Turns prediction labels into sized grid cells for a ten-column grid and binds them to
 * ColumnViewHolder. submitPredictions gives each word a width of its length capped at 3. It widens
 * items to finish a row before a word would overflow it, inserts one ExpandButton after the first
 * full row or after everything, and applies the change via DiffUtil.
 */
package com.syremex.keyboard.sdk.decoration

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.databinding.ItemColumnPredictionBinding
import androidx.recyclerview.widget.DiffUtil
import com.syremex.keyboard.sdk.touch.PressPositionTouchListener
import androidx.viewbinding.ViewBindings
import kotlin.math.min

internal class PredictionColumnsAdapter(
  var theme: KeyboardTheme?,
  private val itemClickHandler: ItemClickHandler
) : RecyclerView.Adapter<ColumnViewHolder>() {

  /**
   * The current cells; PredictionDiffCallback reads this as the old list, so it must still hold
   * the previous cells while the diff is computed.
   */
  @JvmField var items: List<SizedItem> = emptyList()
  private val maxColumns = 10
  private val maxItemLength = 3

  // Fills the rest of the current row by widening its last items, shortest first.
  private fun MutableList<SizedItem>.padColumns(rowLength: Int) {
    // An empty list becomes a single ten-column Empty filler, which is what reset produces.
    if (isEmpty()) {
      add(Empty(maxColumns))
      return
    }

    // When rowLength is a multiple of ten, cols is 0, the loop below does not run and expandables
    // is empty, so a full row is left unchanged.
    var cols = rowLength % maxColumns
    var diff = maxColumns - cols
    var last = this.size - 1
    // Walks back from the end, subtracting widths until the partial row's width is used up; last
    // then sits just before the row's first item.
    while (cols > 0 && last >= 0) {
      cols -= this[last--].size
    }

    val expandables =
      this.subList(last + 1, size).sortedBy { it.size }
    if (!expandables.isEmpty()) {
      var index = 0
      // Hands out the missing columns one at a time, smallest item first and cycling; for example,
      // widths 2 and 3 with 5 missing become 5 and 5.
      while (diff > 0) {
        val next = expandables[index % expandables.size]
        next.size += 1
        index++
        diff--
      }
    }
  }

  fun submitPredictions(predictions: List<String>) {
    val newItems = ArrayList<SizedItem>()

    var row = 0
    var expandable = false
    predictions.forEach { label ->
      val length = min(maxItemLength, label.length)

      if (!expandable) {
        // For example, "hello", "world", "abc" and "hi" give widths 3, 3, 3 and 2. At "hi", row is
        // 9 and 9+2 exceeds 10, so padColumns(9) widens one width-3 item to 4, the ExpandButton
        // follows, and row becomes 10 before "hi" adds 2.
        if (length + row > maxColumns) {
          newItems.padColumns(row)
          newItems.add(ExpandButton())
          expandable = true
          // Rounds row up to the next multiple of ten, for example 9 to 10 or 13 to 20.
          row = row - (row % maxColumns) + maxColumns
        }
      } else {
        if (row % maxColumns + length > maxColumns) {
          newItems.padColumns(row)
          row = row - (row % maxColumns) + maxColumns
        }
      }

      row += length
      newItems.add(WordItem(label, length))
    }

    // If everything fit in one row, the button goes at the end; otherwise it was already inserted,
    // and only the last row is padded, which for no predictions means a single Empty.
    if (expandable == false && predictions.isNotEmpty()) {
      newItems.padColumns(row)
      newItems.add(ExpandButton())
    } else {
      newItems.padColumns(row)
    }

    val callback = PredictionDiffCallback(this, newItems)

    // The diff is computed and dispatched while items still holds the old list; items is replaced
    // only afterwards.
    synchronized(this) {
      val diffResult = DiffUtil.calculateDiff(callback)
      diffResult.dispatchUpdatesTo(this)
      items = newItems
    }
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_column_prediction, parent, false)
    var missingId = R.id.expand_button
    val expandButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.expand_button)
    if (expandButton != null) {
      missingId = R.id.label
      val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label)
      if (label != null) {
        val binding =
          ItemColumnPredictionBinding(view as FrameLayout, expandButton, label)

        return ColumnViewHolder(binding, theme, itemClickHandler)
      }
    }
    throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(missingId),
    )
  }

  override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
    val item = items[position]
    holder.binding.apply {
      // The expand icon is visible only on ExpandButton cells, and only WordItem cells get label
      // text.
      expandButton.isVisible = item is ExpandButton
      label.text =
        when (item) {
              is WordItem -> item.label
          is Empty,
              is ExpandButton,
              -> null
          else -> null
        }
      // The first lambda marks the cell pressed and returns true; the second passes the item
      // captured at bind time, with the PressPosition, to the holder's clickHandler.
      root.setOnTouchListener(
        PressPositionTouchListener(
          { holder.itemView.isPressed = true; true },
          { pressPosition: PressPosition -> holder.clickHandler(item, pressPosition) },
        ),
      )
    }
  }
}

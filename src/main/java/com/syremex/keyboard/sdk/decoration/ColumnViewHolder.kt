/*
 * Holds the views of one prediction cell and, when a theme is given, tints them once at
 * construction. The label and expand icon take keyLetters, and the root gets a pressed-state
 * background tint.
 */
package com.syremex.keyboard.sdk.decoration

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.databinding.ItemColumnPredictionBinding

internal class ColumnViewHolder(
  val binding: ItemColumnPredictionBinding,
  theme: KeyboardTheme?,
  clickHandler: ItemClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

  val clickHandler: (SizedItem, PressPosition) -> Unit = clickHandler

  companion object {
    const val VIEW_TYPE = 0
  }

  init {
    if (theme != null) {
      val foreground = theme.keyLetters
      binding.apply {
        label.setTextColor(foreground)
        expandButton.setColorFilter(theme.keyLetters)

        val states = arrayOf(intArrayOf(android.R.attr.state_pressed))
        // The background falls back from buttonBackground to keyBackground to background, so a
        // theme without a button or key colour uses its plain background.
        val backgroundColors =
          intArrayOf(theme.buttonBackground ?: theme.keyBackground ?: theme.background)
        this.root.backgroundTintList = ColorStateList(states, backgroundColors)
      }
    }
  }
}

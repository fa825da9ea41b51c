/*
 * Handles taps from grid cells. A word cell reports its label and press position to the strategy's
 * listener, asks the panel to collapse and clears expanded; taps on other cells do nothing.
 */
package com.syremex.keyboard.sdk.decoration

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.prediction.model.PredictionModel

internal class ItemClickHandler(
  private val strategy: ColumnsPredictionStrategy
) : (SizedItem, PressPosition) -> Unit {

  override fun invoke(item: SizedItem, position: PressPosition) {
    when (item) {
      is WordItem -> {
        strategy.listener?.wordClickedWithPosition(
          PredictionModel.Word(item.label),
          position,
        )
        strategy.listener?.collapsePanel()
        strategy.expanded = false
      }
      else -> {
        // ignore
      }
    }
  }
}

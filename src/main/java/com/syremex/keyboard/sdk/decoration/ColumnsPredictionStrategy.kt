/*
 * Shows predictions as a grid ten spans wide, with an expand toggle, behind the keyboard's
 * PredictionStrategy callbacks. init inflates the container, wires the RecyclerView to
 * PredictionColumnsAdapter and the ItemSizes span lookup, and keeps the binding.
 * onPredictionsChanged passes labels to the adapter, which packs them into rows. The toggle only
 * asks the listener to expand or collapse; expanded changes when onPanelExpanded or
 * onPanelCollapsed is called, or when ItemClickHandler clears it after a word tap.
 */
package com.syremex.keyboard.sdk.decoration

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.strategy.PredictionListener
import co.quavinia.syremex.core.prediction.strategy.PredictionStrategy
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.themes.ThemesHelper
import com.syremex.keyboard.sdk.databinding.PredictionColumnsBinding
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings

class ColumnsPredictionStrategy : PredictionStrategy {

  /**
   * Last list given to onPredictionsChanged, kept so that an equal list arriving again is skipped.
   */
  var predictions: List<PredictionModel> = emptyList()

  var listener: PredictionListener? = null

  var binding: PredictionColumnsBinding? = null

  var theme: KeyboardTheme? = null

  /**
   * Chooses whether the expand button requests collapse or expansion.
   */
  var expanded = false

  /**
   * Built in init only when the separator drawable resolves, and otherwise stays null; it takes
   * whatever theme is set at that moment, which is null unless onThemeChanged ran first.
   */
  var separatorDecoration: LayoutDecoration? = null

  /**
   * Starts with the theme current at construction; onThemeChanged replaces it later, and the
   * adapter passes its theme to each holder it creates.
   */
  @JvmField internal val columnsAdapter =
    PredictionColumnsAdapter(ThemesHelper.getCurrentTheme(), ItemClickHandler(this))

  /**
   * Installed as the grid's span-size lookup in init.
   */
  private val spanSizeLookup =
    ItemSizes(this)

  override fun init(parent: FrameLayout, listener: PredictionListener) {
    val context = parent.context
    val drawable =
      ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.column_separator,
        context.theme,
      )

    this.listener = listener

    separatorDecoration =
      drawable?.let { LayoutDecoration(it, theme) }

    val v = LayoutInflater.from(context)
      .inflate(R.layout.prediction_column_containers, parent, false)
    parent.addView(v)
    // Tracks which view is being looked up, so the exception below names the first one that is
    // absent.
    var missingId = R.id.expandButton
    val expandButton = ViewBindings.findChildViewById<ImageButton>(v, R.id.expandButton)
    if (expandButton != null) {
      missingId = R.id.items
      val items = ViewBindings.findChildViewById<RecyclerView>(v, R.id.items)
      if (items != null) {
        val binding = PredictionColumnsBinding(v as ConstraintLayout, expandButton, items)
        items.adapter = columnsAdapter
        // With no item animator, the DiffUtil updates dispatched by submitPredictions apply
        // without animation.
        items.itemAnimator = null
        // Ten spans matches the adapter's maxColumns, so a row the adapter fills to ten columns
        // occupies one grid row.
        val manager = GridLayoutManager(context, 10)
        manager.spanSizeLookup = spanSizeLookup
        items.layoutManager = manager

        separatorDecoration?.let {
          items.addItemDecoration(it)
        }

        expandButton.setOnClickListener {
          if (expanded) {
            listener.collapsePanel()
          } else {
            listener.expandPanel()
          }
        }
        this.binding = binding
        return
      }
    }
    // Reached only if either view is missing; the inflated view has already been added to parent
    // and binding stays null.
    throw NullPointerException(
      "Missing required view with ID: " + v.resources.getResourceName(missingId),
    )
  }

  override fun addNextSearch(search: PredictionModel.Search) {
  }

  override fun isFullSize() = true

  override fun onThemeChanged(theme: KeyboardTheme) {
    this.theme = theme
    columnsAdapter.theme = theme
    // Rebinds every cell so that holders created after this call receive the new theme.
    columnsAdapter.notifyDataSetChanged()

    this.separatorDecoration?.applyTheme(theme)
  }

  override fun onLanguageChanged(locale: String) {
    reset()
  }

  override fun onPredictionsChanged(predictions: List<PredictionModel>) {
    // Uses list equality, so a new list with the same models in the same order causes no
    // resubmission or scroll.
    if (predictions == this.predictions) return

    columnsAdapter.submitPredictions(predictions.map { it.label })
    // Scrolls back to the first row, so a new result set is shown from its start.
    binding?.items?.scrollToPosition(0)
    this.predictions = predictions

    // The toggle is shown only while there is at least one prediction.
    binding?.expandButton?.let { btn ->
      if (predictions.isEmpty()) btn.isVisible = false
      else btn.isVisible = true
    }
  }

  override fun onSuggestionsChanged(
    suggestions: List<String>,
    wordFrom: Int,
    wordTo: Int,
  ) {
  }

  /**
   * Submits an empty list, which leaves a single Empty filler. The expand button is hidden.
   */
  override fun reset() {
    predictions = emptyList()
    columnsAdapter.submitPredictions(predictions.map { it.label })
    binding?.expandButton?.isVisible = false
  }

  override fun onPanelCollapsed() {
    expanded = false
    binding?.expandButton?.setImageResource(
      R.drawable.ic_baseline_keyboard_arrow_down_24,
    )
  }

  override fun onPanelExpanded() {
    expanded = true
    binding?.expandButton?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
  }

  override fun onParentContainerChanged(
    parent: FrameLayout,
    listener: PredictionListener,
  ) {
    this.listener = listener
    binding?.root?.let {
      // A view can have only one parent, and addView throws if it still has one, so the root is
      // detached from its previous container first.
      val oldParent = (it.parent as? ViewGroup)
      if (oldParent?.indexOfChild(it) != -1)
        oldParent?.removeView(it)

      parent.addView(it)
    }
  }

  override fun setNextWordPredictionEnabled(enabled: Boolean) {
  }

  /**
   * Reports no per-prediction bounds for this layout.
   */
  override fun predictionLayout(): List<Pair<PredictionModel, Rect>> = emptyList()
}

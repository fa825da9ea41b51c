/*
 * Binds each ExtensionBar in the list to a recycled top-bar row: it clears the row's container,
 * then inflates a fresh view for the bar's kind, which is a predictions/apps bar, a numbers
 * keypad, a hotkeys page or an editor bar. Each branch reads state from the shared
 * TopBarController, and the predictions and numbers branches write views and flags back into it
 * (appsBar, bottomBarFrame, expandAllowed, panelExpanded, keyboardPanel, keys). So the controller
 * holds the views of the rows bound most recently. Hotkey rows choose their page by counting the
 * hotkey rows placed before them.
 */
package com.syremex.keyboard.sdk.topbar

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.common.RxUtils
import co.quavinia.syremex.core.themes.ThemesHelper
import co.quavinia.syremex.core.topbar.apps.AppsBar
import co.quavinia.syremex.core.topbar.extensions.EditorExtensionBar
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import co.quavinia.syremex.core.topbar.hotkeys.HotKeyExtensionBar

import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.prediction.model.PredictionModel
import com.syremex.keyboard.sdk.appsbar.AppsAdapter
import com.syremex.keyboard.sdk.databinding.ItemTopBarNumbersExtensionBinding
import com.syremex.keyboard.sdk.gestures.GestureTracker

import kotlin.math.min

/**
 * Every holder gets the same item_top_bar container, and the kind of view inside it is settled
 * only at bind time from the extension at that position.
 */
class ExtensionBarAdapter(
    private val listener: TopBarController,
    var extensions: List<ExtensionBar>
) : RecyclerView.Adapter<ExtensionViewHolder>() {

    override fun getItemCount(): Int = extensions.size

    override fun onBindViewHolder(holder: ExtensionViewHolder, position: Int) {
        with(holder) {
            val extension = extensions[position]
            // Clean the parent before showing a new item
            if (parent.childCount > 0) parent.removeAllViews()
            when (extension) {
                is ExtensionBar.Predictions -> {
                    val appsView = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_top_bar_apps,
                        parent,
                        false
                    ) as AppsBar
                    parent.addView(appsView)

                    // The first non-null case wins: a trailing view is used over a leading one,
                    // and lastValue becomes the app icon only when the controller has neither
                    // view.
                    val hostView = listener.trailingTopBarView
                    val toolbarView = listener.leadingTopBarView
                    when {
                        hostView != null -> appsView.trailingTopBarView = hostView
                        toolbarView != null -> appsView.leadingTopBarView = toolbarView
                        else -> appsView.appIcon = listener.lastValue
                    }

                    // The apps list is shown only while the panel is not yet expanded and an icon
                    // is set. This branch then sets panelExpanded to true, so a later bind takes
                    // the hideAppsBar path for as long as the flag stays true.
                    if (!listener.panelExpanded && appsView.appIcon != null) {
                        if (listener.hasTopBarOverlay) {
                            // INVISIBLE hides the overlay but keeps its layout space.
                            listener.topBarOverlayFrame?.visibility = View.INVISIBLE
                        }
                        val appsIcon: Int? = R.drawable.ic_extensions_close
                        if (appsIcon != null) {
                            appsView.binding.appsButton.visibility = View.VISIBLE
                            appsView.binding.appsButton.setImageDrawable(
                                ContextCompat.getDrawable(appsView.context, appsIcon)
                            )
                            appsView.binding.appsButton.setColorFilter(appsView.iconColor)
                        } else {
                            appsView.binding.appsButton.visibility = View.GONE
                        }

                        appsView.binding.appsRecyclerView.visibility = View.VISIBLE
                        appsView.binding.predictionsContainer.visibility = View.GONE
                        listener.panelExpanded = true
                    } else {
                        listener.hideAppsBar(appsView)
                    }

                    // The apps button handler is always wired. The per-app click, the drawable
                    // callback and the adapter below are wired only when apps are shown in the
                    // carousel.
                    appsView.onAppsButtonClicked = listener::onAppsButtonClicked

                    if (listener.showAppsInCarousel) {
                        appsView.onAppButtonClicked = listener::onAppButtonClicked
                        appsView.onAppDrawableRequired = listener.onAppDrawableRequired
                        with(appsView.binding.appsRecyclerView) {
                            isSoundEffectsEnabled = false
                            adapter =
                                AppsAdapter(listener.keyboardApps).apply {
                                    onAppClick = appsView.onAppButtonClicked
                                }
                        }
                    }

                    val predictionsView = appsView.predictionLayout
                    // bottomBarFrame now points at this row's prediction layout, and the init call
                    // below falls back to it.
                    listener.bottomBarFrame = predictionsView
                    val predictionManager = listener.predictionStrategy
                    // This is true only when a prediction strategy exists and reports full size. A
                    // null strategy gives false.
                    listener.expandAllowed = predictionManager?.isFullSize() == true

                    // Init prediction manager
                    predictionManager?.apply {
                        // The target frame is chosen in this order. If expansion is allowed,
                        // secondaryFrame is used, else bottomBarFrame; a null result falls back to
                        // predictionsView. For example, with expandAllowed true and secondaryFrame
                        // null, the strategy gets bottomBarFrame, which was just set to
                        // predictionsView.
                        init(
                            when {
                                listener.expandAllowed == true ->
                                    listener.secondaryFrame ?: listener.bottomBarFrame
                                else -> listener.bottomBarFrame
                            } ?: predictionsView,
                            listener
                        )
                        setNextWordPredictionEnabled(true)
                    }

                    val predictions = listener.predictionList
                    // The list is read at bind time. Only its PredictionModel entries are passed
                    // on and any other elements are dropped.
                    RxUtils.rxDoInMain { listener.showPredictions(predictions.filterIsInstance<PredictionModel>()) }

                    // if apps are disabled or not exist
                    if (!listener.showAppsInCarousel || listener.keyboardApps.isEmpty()) {
                        listener.hideAppsBar(appsView)
                    }
                    // The theme is applied only when one is current.
                    ThemesHelper.getCurrentTheme()?.let { theme ->
                        appsView.applyTheme(theme)
                    }
                    // The controller keeps only the apps bar bound most recently.
                    listener.appsBar = appsView
                }

                is ExtensionBar.Numbers -> {
                    // With a null root, the LayoutParams of the layout's root element are not
                    // applied from this parent, unlike the other branches that inflate against
                    // parent.
                    val rootView = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_top_bar_numbers_extension,
                        null,
                        false
                    ) as FrameLayout

                    // This binding is stored on the holder only here, so it exists only for
                    // holders that have shown a Numbers row.
                    itemTopBarNumbersExtensionBinding = ItemTopBarNumbersExtensionBinding.bind(rootView)
                    parent.addView(rootView)

                    val numbersPanel = itemTopBarNumbersExtensionBinding.numbersKeyboardPanel
                    val numbersPanelFrame = itemTopBarNumbersExtensionBinding.root

                    // One key list is built and shared by the panel and the controller, so both
                    // refer to the same keys.
                    val keys = listener.buildKeyboardKeys()
                    with(numbersPanel) {
                        this.keys = keys
                        applyTheme(listener.themeManager.getActiveTheme())
                        setOnTouchListener(GestureTracker(listener.context, listener))
                        hoverStyle = extension.hoverStyle
                    }

                    listener.apply {
                        keyboardPanel = numbersPanel
                        keyboardContainer = numbersPanelFrame
                        this.keys = keys
                        (serviceControllerProvider.get() as KeyboardManager).getActivatedConfiguration().let {
                            applyStyle(it)
                        }
                    }
                }

                is ExtensionBar.HotKeys -> {
                    val hotKeysView = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_top_bar_hotkeys_extension,
                        parent,
                        false
                    ) as HotKeyExtensionBar
                    // Get the number of hotkeys rows before this one to know which hotkeys entry to show
                    val pageJump = extensions
                        .take(position)
                        .filterIsInstance<ExtensionBar.HotKeys>()
                        .count()
                    parent.addView(hotKeysView)
                    // Show the page of the listener's hotkeys that belongs to this row
                    val hotKeys = listener.extensions.filterIsInstance<ExtensionBar.HotKeys>().getOrNull(pageJump)?.hotKeys ?: emptyList()
                    hotKeysView.listener = listener
                    // Each row shows 7 hotkeys
                    if (hotKeys.isNotEmpty()) {
                        // The entry already belongs to this row, so its keys are taken from the
                        // start, up to seven of them.
                        val maxSize = 7
                        // With 10 keys, subList(0, 7) keeps the first seven. With 3 keys, min
                        // gives 3 and all of them are kept. The subList view is copied into a new
                        // ArrayList.
                        hotKeysView.setHotKeys(ArrayList(
                            hotKeys.subList(
                                0,
                                min(maxSize, hotKeys.size)
                            )
                        ))
                    } else {
                        hotKeysView.setHotKeys(arrayListOf())
                    }
                }

                is ExtensionBar.Editor -> {
                    val editorView = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_top_bar_editor_extension,
                        parent,
                        false
                    ) as EditorExtensionBar
                    // The editor bar is only inflated and attached here. Nothing from the
                    // controller is wired to it in this branch.
                    parent.addView(editorView)
                }
            }
        }
    }

    /**
     * getItemViewType is not overridden, so every row uses the default type and the same
     * container. The root of item_top_bar must be a ViewGroup, or the cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_bar, parent, false)
        return ExtensionViewHolder(view as ViewGroup, listener)
    }
}

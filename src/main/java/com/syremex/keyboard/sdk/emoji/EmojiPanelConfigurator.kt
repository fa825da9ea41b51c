/*
 * Copies emoji settings from a KeyboardConfiguration and colors from a KeyboardTheme onto an
 * EmojiPanel. Both methods act on the panel only when emojiPanel has been set from outside; with
 * no panel, applyConfiguration still recomputes recentDataCapture. applyConfiguration applies its
 * sections in order (available emojis, animation and close gesture, recents, variations) and then
 * redraws once with invalidate. applyTheme only recolors paints and a tint view and asks for a
 * redraw with postInvalidate.
 */
package com.syremex.keyboard.sdk.emoji

import android.content.Context
import android.graphics.Color
import co.quavinia.syremex.core.emoji.EmojiCompatHelper
import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration.DataCaptureMode
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.display.dpToPx
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.theming.ThemeConfigurator

class EmojiPanelConfigurator(
    val context: Context,
    val emojiCompatHelper: EmojiCompatHelper,
    val themeManager: ThemeConfigurator,
    private val apiManager: ServicesEngineAdapter
) {
    /**
     * True only when data capture is session based and that mode's configuration has dataLayout
     * set.
     */
    var recentDataCapture = false

    var keyboardHandler: KeyboardEventHandler? = null
    var emojiPanel: EmojiPanel? = null

    fun applyConfiguration(configuration: KeyboardConfiguration) {
        configuration.emoji.apply {
            // Available emojis
            emojiPanel?.run {
                // Navigation items and code keys are rebuilt only when androidOnly changes.
                // codeItems is every CodeKey among the navigation items.
                if (this@apply.androidOnly != androidOnly) {
                    androidOnly = this@apply.androidOnly
                    navigationItems = buildNavigationItems()
                    codeItems = navigationItems.filterIsInstanceTo(ArrayList())
                }
            }

            emojiPanel?.run {
                // Animation
                animateHide = this@apply.animatePanel

                // Close gesture
                dismissEnabled = this@apply.swipeDownToClose
            }

            // Recent emojis
            emojiPanel?.run {
                recentItem.run {
                    // Each recent entry is looked up in EmojiData.emojiStrings; entries
                    // giving -1 are dropped. Indices are copied straight away, so no dirty flag is
                    // needed.
                    recentEmojis = this@apply.recent
                        .map { EmojiData.emojiStrings.indexOf(it) }
                        .filter { it != -1 }
                        .toCollection(ArrayList())
                    // codePoints is set to the same indices as an IntArray. The touch listener
                    // does the same rebuild, but only when recentDirty is set.
                    codePoints = recentEmojis.toIntArray()
                }
            }

            // Variations
            emojiPanel?.run {
                setVariations(
                    variations, keepVariations,
                    defaultSkinTone, defaultGender
                )
            }

            // Recent data capture
            recentDataCapture = configuration.dataCapture.let {
                // For example, a SessionBased mode whose dataLayout is false yields false, and so
                // does any other capture mode.
                it is DataCaptureMode.SessionBased && it.configuration.dataLayout
            }

            emojiPanel?.invalidate()
        }
    }

    /**
     * Each color is split into its red, green and blue bytes and rebuilt with a fixed alpha. For
     * example, a background of 0xFF202020 becomes argb(180, 0x20, 0x20, 0x20), which is about 70%
     * opaque.
     */
    fun applyTheme(theme: KeyboardTheme) {
        emojiPanel?.run {
            val tintColor = theme.background
            tintView.setBackgroundColor(
                Color.argb(180, tintColor shr 16 and 0xff, tintColor shr 8 and 0xff, tintColor and 0xff)
            )
            // The selected navigation icon uses the letter color at full strength, while the
            // unselected icons and the marker use the same color at alpha 100.
            selectedNavPaint.color = theme.keyLetters
            val keyColor = theme.keyLetters
            navPaint.color = Color.argb(100, keyColor shr 16 and 0xff, keyColor shr 8 and 0xff, keyColor and 0xff)
            val altKeyColor = theme.keyLetters
            markerPaint.color =
                Color.argb(100, altKeyColor shr 16 and 0xff, altKeyColor shr 8 and 0xff, altKeyColor and 0xff)
            cellPaint.color = theme.hoverBackground
            // Setting color also takes the theme color's alpha, so alpha is forced back to 255 to
            // keep the hover cell opaque.
            cellPaint.alpha = 255
            // The first non-null value wins: hoverSelectedBackground, then
            // buttonBackgroundPressed, then background.
            cellHighlightPaint.color = theme.hoverSelectedBackground ?: theme.buttonBackgroundPressed ?: theme.background
            hoverShadowPaint.color = theme.hoverBackground
            hoverShadowPaint.alpha = 255
            // The shadow has an 8 dp blur and is offset 4 dp downward. Its color falls back to
            // EmojiPanel.shadowColor when the theme has no keyShadow.
            hoverShadowPaint.setShadowLayer(
                this.context.dpToPx(8f),
                0f,
                this.context.dpToPx(4f),
                theme.keyShadow ?: EmojiPanel.shadowColor
            )
            postInvalidate()
        }
    }
}

/*
 * Holds the keyboard's background state. applyTheme classifies the theme's background as light or
 * dark, then swaps the background component only when the theme changed. InsetsListener shares
 * stableFrames, insets and insetsListener with this class: it counts unchanged inset passes in
 * stableFrames, updates insets and reaches the keyboard through insetsListener.
 */
package com.syremex.keyboard.sdk.keyboard

import android.view.View
import android.view.Window
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardInsets
import co.quavinia.syremex.core.keyboard.KeyboardProvider
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.backgroundbase.AttachListener
import com.syremex.keyboard.sdk.background.AppIconThemeBackground
import com.syremex.keyboard.sdk.background.GradientAnimationBackground
import com.syremex.keyboard.sdk.bridge.AppIconState
import kotlin.math.sqrt

class BackgroundManager(val backgroundController: AppIconState) {

    var dominantColor: Int? = null
    var stableFrames: Int = 0
    var isLightBackground: Boolean = false

    lateinit var keyboardProvider: KeyboardProvider
    /**
     * Reads keyboardProvider on every access, so using it before keyboardProvider is assigned
     * throws UninitializedPropertyAccessException.
     */
    val window: Window?
        get() = keyboardProvider.getKeyboardWindow()
    var insetsListener: KeyboardHolder? = null
    val insets: KeyboardInsets = KeyboardInsets()
    /** The bottom inset last applied, in pixels. */
    var insetsHeight: Int = 0
    /** The decor view's visibility before full-screen mode changed it, restored on hide. */
    var savedSystemUiVisibility: Int? = null

    fun applyTheme(inputView: InputView?, theme: KeyboardTheme) {
        // perceived brightness of the background color
        with(theme.background) {
            val r = (shr(16) and 0xFF).toDouble()
            val g = (shr(8) and 0xFF).toDouble()
            val b = (and(0xFF)).toDouble()
            // Weighted brightness of the ARGB color, with alpha ignored. White gives 255 (light),
            // pure green about 212 (light) and pure red about 125 (dark).
            val brightness = sqrt(r * r * .241 + g * g * .691 + b * b * .068)
            isLightBackground = brightness >= 170
        }
        // isLightBackground is updated even when inputView is null, because only the background
        // swap needs a view.
        val parent = inputView ?: return
        // only recreate the background when the theme changed
        if (backgroundController.listener?.theme != theme) {
            // detach the previous background
            backgroundController.listener?.apply {
                (view as InputView).removeOnAttachStateChangeListener(attachListener as AttachListener)
                if ((view as InputView).isAttachedToWindow) {
                    detach()
                }
            }
            // Chameleon is checked first, so a theme flagged both chameleon and time-lapse gets
            // AppIconThemeBackground with 0.
            val component = when {
                theme.extras.isChameleon -> {
                    AppIconThemeBackground(parent, theme, 0)
                }
                theme.extras.isTimeLapse -> {
                    GradientAnimationBackground(parent, theme)
                }
                else -> {
                    AppIconThemeBackground(parent, theme, 1)
                }
            }
            // Stored before attaching, so the block below reads the new component back through the
            // controller.
            backgroundController.listener = component
            component.apply {
                (view as InputView).apply {
                    addOnAttachStateChangeListener(attachListener as AttachListener)
                    if (isAttachedToWindow) {
                        // Adding the listener does not fire it for a view that is already
                        // attached, so attach is called directly here.
                        attach()
                    }
                }
            }
            backgroundController.listener?.let { listener ->
                val enabled = backgroundController.isEnabled
                val icon = backgroundController.icon
                (listener.view as InputView).binding.backgroundImage?.apply {
                    setImageDrawable(if (enabled) icon else null)
                    // The image shows the controller's icon only while it is enabled; otherwise it
                    // is cleared and set to GONE, so it takes no layout space.
                    visibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
        } else {
            // same theme: only update the dominant image color
            backgroundController.listener?.theme?.dominantImageColor =
                theme.dominantImageColor
        }
    }
}

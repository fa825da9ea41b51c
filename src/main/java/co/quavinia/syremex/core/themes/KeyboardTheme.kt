/*
 * Describes one keyboard theme: its colours, an optional background image or gradient, key
 * geometry, sounds and extras. Most colour parameters default to earlier ones, so a theme needs
 * little more than key, background and keyLetters. Kotlin evaluates these defaults in order, so a
 * parameter can only fall back to parameters declared above it. safeBackground picks a single
 * usable background colour from the image, the gradient or the plain background.
 */
package co.quavinia.syremex.core.themes

import android.animation.ArgbEvaluator

import androidx.annotation.Keep

import co.quavinia.syremex.core.keyboard.KeyboardHelper

import java.io.File

/**
 * Falls-back chain example: if buttonLetters is passed as null, buttonShiftLetters still resolves
 * to keyLetters through its elvis default, but spacebarLetters stays null.
 */
@Keep
@Suppress("MemberVisibilityCanBePrivate")
data class KeyboardTheme(
    val key: String,
    val name: String = key,
    val background: Int,
    val backgroundGradient: List<Int>? = null,
    val image: File? = null,
    val imageAlpha: Float = 1f,
    val imagePosition: ThemeImageType = ThemeImageType.SCALE,
    val keyLetters: Int,
    val keyBackground: Int? = null,
    val keyBackgroundPressed: Int? = background,
    val keyShadow: Int? = null,
    val hoverLetters: Int = keyLetters,
    val hoverBackground: Int = background,
    val hoverSelectedLetters: Int? = background,
    val hoverSelectedBackground: Int? = keyLetters,
    val suggestionLetters: Int = keyLetters,
    val suggestionSelectedLetters: Int = keyLetters,
    val suggestionBackground: Int? = null,
    val buttonLetters: Int? = keyLetters,
    val buttonBackground: Int? = keyBackground,
    val buttonBackgroundPressed: Int? = hoverBackground,
    val buttonActionLetters: Int? = buttonLetters,
    val buttonActionBackground: Int? = buttonBackground,
    val buttonActionBackgroundPressed: Int? = hoverBackground,
    val buttonShiftLetters: Int? = buttonLetters ?: keyLetters,
    val buttonShiftBackground: Int? = buttonBackground ?: keyBackground,
    val buttonShiftBackgroundPressed: Int? = buttonBackgroundPressed ?: hoverBackground,
    val buttonBackspaceLetters: Int? = buttonLetters ?: keyLetters,
    val buttonBackspaceBackground: Int? = buttonBackground ?: keyBackground,
    val buttonBackspaceBackgroundPressed: Int? = buttonBackgroundPressed ?: hoverBackground,
    val spacebarLetters: Int? = buttonLetters,
    val spacebarBackground: Int? = buttonBackground,
    val spacebarBackgroundPressed: Int? = buttonBackgroundPressed,
    val swipeLine: Int = buttonActionBackground ?: keyLetters,
    val trackPadCursor: Int = keyLetters,
    val tileIcons: List<String>? = null,
    val keycapSpacingVertical: Float = 5f,
    val keycapSpacingHorizontal: Float = 2.5f,
    val keycapCornerRadius: Float = 6f,
    val keyHoverHeight: Float = 74f,
    val keyHoverWidth: Float = 42f,
    val keyHoverCornerRadius: Float = 3f,
    val keyShadowHeight: Float = 1f,

    val hintLetters: Int? = null,
    val homeBackground: Int? = null,
    val swipe: Int? = null,
    val swipeCaps: Int? = null,
    val outline: Int? = null,

    val accent: Int = hoverBackground,
    val safeKeyLetters: Int = keyLetters,

    val sounds: ThemeSounds? = null,

    val extras: ThemeExtras = ThemeExtras()
) {

    // Takes precedence over backgroundGradient when set. It is declared in the body, so equals,
    // hashCode, toString and copy ignore it, and a copy starts with it null.
    var dynamicBackgroundGradient: IntArray? = null
    // Also a body property, so it is not carried over by copy.
    var dominantImageColor: Int? = null
    // Computed on every read, so it reflects the current values of the two mutable fields and the
    // helper's current heights.
    val safeBackground: Int
        get() = dominantImageColor ?: getAboveLayoutSafeBackground() ?: background

    // Colour of the gradient at the top bar's height, or its first colour when that can't be measured
    private fun getAboveLayoutSafeBackground(): Int? {
        val background: Int?
        val gradient = dynamicBackgroundGradient ?: backgroundGradient?.toIntArray()
        if (gradient != null) {
            val keyboardHeight = KeyboardHelper.getImageContainerHeight()
            val topBarHeight = KeyboardHelper.getTopBarHeight()
            val gradientSize = gradient.size
            // Interpolation needs two colours and positive heights; only gradient[0] and
            // gradient[1] are used.
            if (gradientSize > 1 && keyboardHeight > 0 && topBarHeight > 0) {
                // ArgbEvaluator blends each ARGB channel by the fraction, where 0 gives
                // gradient[0] and 1 gives gradient[1]; it returns Any, hence the cast.
                background = ArgbEvaluator().evaluate((topBarHeight / keyboardHeight).toFloat(), gradient[0], gradient[1]) as Int
            } else if (gradient.isNotEmpty()) {
                background = gradient[0]
            } else {
                // An empty gradient yields null, so safeBackground uses background.
                background = null
            }
        } else {
            background = null
        }
        return background
    }

    // These repeat the constructor's literal defaults but are not used by them, so changing one
    // does not change the other.
    companion object {
        const val DEFAULT_KEYCAP_CORNER_RADIUS = 6.0f
        const val DEFAULT_KEYCAP_SPACING_HORIZONTAL = 2.5f
        const val DEFAULT_KEYCAP_SPACING_VERTICAL = 5.0f
        const val DEFAULT_KEY_HOVER_CORNER_RADIUS = 3.0f
        const val DEFAULT_KEY_HOVER_HEIGHT = 74.0f
        const val DEFAULT_KEY_HOVER_WIDTH = 42.0f
        const val DEFAULT_KEY_SHADOW_HEIGHT = 1.0f
    }
}

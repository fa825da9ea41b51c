/*
 * Animates the keyboard background as a two-colour vertical gradient that cycles slowly through
 * six hues, with an image theme layered on top. The ValueAnimator serves only as a per-frame tick.
 * Each tick calls updateGradient, which reads both colours from the wall clock through colorAt. It
 * writes them into one shared IntArray that the drawable and theme.dynamicBackgroundGradient both
 * hold. start() and stop() run or cancel the animator and the image load together.
 */
package com.syremex.keyboard.sdk.background

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.backgroundbase.PackageChangeListener
import com.syremex.keyboard.sdk.ze.ColorUtils
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class GradientAnimationBackground(view: InputView, theme: KeyboardTheme) :
    PackageChangeListener(view, theme) {
    val imageTheme: ImageThemeBackground
    val argbEvaluator: ArgbEvaluator
    val gradientColors: IntArray
    val gradientDrawable: GradientDrawable
    /**
     * This is one of the two companion palettes, shared by every instance, so it must not be
     * modified.
     */
    val activeColors: ArrayList<Int>
    val animator: ValueAnimator

    init {
        this.imageTheme = ImageThemeBackground(view, theme)
        this.argbEvaluator = ArgbEvaluator()
        val initialColors: IntArray = IntArray(2)
        this.gradientColors = initialColors
        this.gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, initialColors)
        // Light key letters get the palette capped at 175 per channel, and dark letters get the
        // one raised to at least 80. For example, red (255,0,0) becomes (175,0,0) in the light
        // palette and (255,80,80) in the dark one.
        this.activeColors =
            if (ColorUtils.isLight(theme.keyLetters)) GradientAnimationBackground.Companion.lightColors else GradientAnimationBackground.Companion.darkColors
        this.animator = ValueAnimator().apply {
            setFloatValues(0.0f, 1.0f)
            // The settings are repeatCount -1 (infinite) and repeatMode 1 (restart), with a 20 s
            // duration. The animated float is never read, and the listener only uses each frame to
            // trigger updateGradient.
            repeatCount = -1
            repeatMode = 1
            duration = 20000
            addUpdateListener { updateGradient() }
        }
        // The first update runs before the drawable is attached, so the keyboard never shows the
        // array's initial zero colours.
        updateGradient()
        // The same array instance is handed over, so the theme sees every later in-place colour
        // change.
        theme.dynamicBackgroundGradient = this.gradientColors
        view.binding.content.background = this.gradientDrawable
    }

    override fun start() {
        this.animator.start()
        this.imageTheme.start()
    }

    override fun stop() {
        this.animator.cancel()
        this.imageTheme.imageSubscription.dispose()
    }

    // Colour of the cycle at the current time shifted by the given offset in milliseconds.
    fun colorAt(index: Long): Int {
        // Progress is in [0, 6): the segment index plus the fraction through it. For example, if
        // now plus the offset mod 120000 is 50000, progress is 2.5. The colour is then halfway
        // from activeColors[1] to activeColors[2].
        val animationProgress: Float =
            ((System.currentTimeMillis() + index) % GradientAnimationBackground.Companion.cycleDurationMs)
                .toFloat() / 20000
        // The modular index wraps segment 0 back to the last colour. Segment 0 therefore blends
        // colour 5 into colour 0.
        val floorProgress: Int = floor(animationProgress.toDouble()).toInt()
        val size = this.activeColors.size
        return this.argbEvaluator.evaluate(
            animationProgress - floorProgress,
            this.activeColors[(floorProgress + size - 1) % size],
            this.activeColors[floorProgress]
        ) as Int
    }

    fun updateGradient() {
        this.gradientColors[0] = colorAt(0)
        // The bottom colour runs 10000 ms ahead, which is half a 20 s segment, so the two ends of
        // the gradient differ.
        this.gradientColors[1] = colorAt(10000)
        this.gradientDrawable.setColors(this.gradientColors)
        KeyboardHelper.updateThemeBackground()
    }

    companion object {
        val colors: List<Int> = listOf(
            android.graphics.Color.rgb(
                255,
                0,
                0
            ),
            android.graphics.Color.rgb(255, 255, 0),
            android.graphics.Color.rgb(0, 255, 0),
            android.graphics.Color.rgb(0, 255, 255),
            android.graphics.Color.rgb(0, 0, 255),
            android.graphics.Color.rgb(255, 0, 255)
        )
        val darkColors: ArrayList<Int> =
            ArrayList<Int>(GradientAnimationBackground.Companion.colors.size)
        val lightColors: ArrayList<Int> =
            ArrayList<Int>(GradientAnimationBackground.Companion.colors.size)
        /**
         * Six colours times 20000 ms gives a full cycle of 120000 ms.
         */
        val cycleDurationMs: Long = GradientAnimationBackground.Companion.colors.size * 20000L

        /**
         * darkColors and lightColors are declared above this block, so they already exist when it
         * fills them in the order of the colors list.
         */
        init {
            val colorIterator: Iterator<*> = GradientAnimationBackground.Companion.colors.iterator()
            while (colorIterator.hasNext()) {
                val color: Int = (colorIterator.next() as Int).toInt()
                // Each channel is pulled out by shifting and masking with 255, then raised to at
                // least 80.
                GradientAnimationBackground.Companion.darkColors.add(
                    android.graphics.Color.rgb(
                        max(
                            color shr 16 and 255,
                            80
                        ),
                        max(
                            color shr 8 and 255,
                            80
                        ),
                        max(
                            color and 255,
                            80
                        )
                    )
                )
            }
            val lightIterator: Iterator<*> = GradientAnimationBackground.Companion.colors.iterator()
            while (lightIterator.hasNext()) {
                val color: Int = (lightIterator.next() as Int).toInt()
                // Each channel is clamped to at most 175, so no channel of the light palette is
                // fully bright.
                GradientAnimationBackground.Companion.lightColors.add(
                    android.graphics.Color.rgb(
                        min(
                            color shr 16 and 255,
                            175
                        ),
                        min(
                            color shr 8 and 255,
                            175
                        ),
                        min(color and 255, 175)
                    )
                )
            }
        }
    }
}

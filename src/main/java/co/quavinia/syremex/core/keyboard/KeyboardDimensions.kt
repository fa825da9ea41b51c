/*
 * Computes keyboard row height, font sizes, popup sizes and bar sizes from the screen height, a
 * max-height resource, the row count and the KeyboardSize. Every value is fixed in the
 * constructor, so a change of orientation, screen or size needs a new instance. The row size
 * starts as the smaller of a quarter of the max height and an equal share of 55% of the screen
 * height. It then shrinks by a fraction of a row for each rowLevel step. Fonts and bars are ratios
 * of the row sizes, and the total heights come from getKeyboardHeightForLayout.
 */
package co.quavinia.syremex.core.keyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context

import androidx.annotation.Keep

import co.quavinia.syremex.core.common.DeviceUtils

import kotlin.math.floor
import kotlin.math.min

@Keep
class KeyboardDimensions(context: Context, private val keyboardSize: KeyboardSize, rowCount: Int, widthOffset: Int = 0, scale: Float = 1f) {
    companion object {
        private const val BASE_ROWS = 4
        private const val BASE_SCREEN_RATIO = 0.55f
    }

    private val screenHeight = DeviceUtils.screenHeight(context)
    private val maxHeight = DeviceUtils.scaleToDevice(context.resources.getDimension(R.dimen.max_keyboard_height))

    private val rowLevel = keyboardSize.rowLevel
    /**
     * A rowCount of zero makes this ratio infinite, so currentRowSize then falls back to
     * baseRowSize.
     */
    private val screenRowRatio = BASE_SCREEN_RATIO / rowCount
    /**
     * The orientation is read once at construction: 1/6 in landscape, 1/5.25 in portrait.
     */
    private val decreaseRatio = 1 / if (DeviceUtils.isLandscape) 6f else 5.25f

    /**
     * The min, tiny and hint ratios fall as rowLevel rises; for example, rowLevel 2 gives (1 −
     * 0.1) × 0.18 = 0.162. The Medium variants pin the level to MEDIUM's.
     */
    private val hintFontRatio = (1 - (rowLevel / 20f)) * 0.18f
    private val tinyFontRatio = (1 - (rowLevel / 20f)) * 0.22f

    private val minFontRatio = (1 - (rowLevel / 20f)) * 0.25f
    private val minFontRatioMedium = (1 - (KeyboardSize.MEDIUM.rowLevel / 20f)) * 0.25f

    private val midFontRatio = (1 - (rowLevel / 15f)) * 0.35f
    private val midFontRatioMedium = (1 - (KeyboardSize.MEDIUM.rowLevel / 15f)) * 0.35f

    /**
     * Unlike the min ratios, the max font ratio grows with rowLevel.
     */
    private val maxFontRatio = (1 + (rowLevel / 10f)) * 0.45f
    private val maxFontRatioMedium = (1 + (KeyboardSize.MEDIUM.rowLevel / 10f)) * 0.45f

    private val minPopRatio = (1 - (rowLevel / 20f)) * 0.30f
    private val maxPopRatio = (1 + rowLevel / 20f) * 0.70f

    private val maxCandyBarRatio = (1 + (rowLevel / 10f)) / 3f
    private val minCandyBarRatio = 1 / 3f

    private val contentBarRatio = 1 / 1.5f

    private val extensionBarRatio = 0.9f
    private val extensionPagerIndicatorRatio = 0.2f * (1 / 3f)

    private val maxKeyboardSize = floor(screenHeight * 0.55f)

    private val screenRowSize = (screenHeight * screenRowRatio)

    private val baseRowSize = maxHeight / BASE_ROWS

    /**
     * Example: a maxHeight of 1000 gives a base of 250. A screen of 2000 with 5 rows gives 2000 ×
     * 0.11 = 220, so 220 is used. In portrait the overlap is about 41.9, and rowLevel 1 leaves a
     * rowSize of about 178.1.
     */
    private val currentRowSize = min(baseRowSize, screenRowSize)
    private val overlapSize = currentRowSize * decreaseRatio
    private val overlapRowSize = overlapSize * rowLevel
    private val midOverlapRowSize = overlapSize * KeyboardSize.MEDIUM.rowLevel
    private val maxOverlapRowSize = overlapSize * KeyboardSize.BIG.rowLevel

    private val midRowSize = currentRowSize - midOverlapRowSize
    private val midBaseRowSize = baseRowSize - midOverlapRowSize

    val rowSize = currentRowSize - overlapRowSize

    /**
     * Depends only on the max-height resource and BIG's level, so the mid, min, tiny and hint
     * fonts and the popup sizes built on it ignore the screen and the chosen size, apart from
     * their ratios.
     */
    val maxRowSize = baseRowSize - maxOverlapRowSize

    /**
     * The scale factor applies only to font sizes; popup, bar and height values are unscaled.
     */
    val maxFontSizeMedium = maxFontRatioMedium * midRowSize * scale
    val maxFontSize = maxFontRatio * rowSize * scale

    val midFontSizeMedium = midFontRatioMedium * maxRowSize * scale
    val midFontSize = midFontRatio * maxRowSize * scale

    val minFontSizeMedium = minFontRatioMedium * maxRowSize * scale
    val minFontSize = minFontRatio * maxRowSize * scale

    val tinyFontSize = tinyFontRatio * maxRowSize * scale
    val hintFontSize = hintFontRatio * maxRowSize * scale

    val maxPopSize = maxPopRatio * maxRowSize
    val minPopSize = minPopRatio * maxRowSize

    val maxCandyBarSize = maxCandyBarRatio * maxRowSize
    val minCandyBarSize = minCandyBarRatio * midRowSize
    val candyBarPadding = maxCandyBarSize - minCandyBarSize

    val contentBarSize = contentBarRatio * rowSize
    val contentBarSizeMedium = contentBarRatio * midRowSize

    val extensionBarSize = extensionBarRatio * midBaseRowSize
    val extensionPagerIndicatorSize = extensionPagerIndicatorRatio * midRowSize

    val keyboardWidth = DeviceUtils.screenWidth(context).toFloat() - widthOffset
    /**
     * Rounded down to whole pixels after multiplying the row size by the row count.
     */
    val keyboardHeight = floor(rowSize * rowCount)

    /**
     * The smaller of the max-height resource and 55% of the screen height, reduced by the
     * size-dependent amount.
     */
    private val keyboardHeightNormal = min(maxHeight, maxKeyboardSize).let {
        it - getDecreaseAmount(it)
    }

    /**
     * Example: a maxHeight of 1000 against a limit of 1100 means 750 < 1100, so the base is 1000.
     * MEDIUM in portrait subtracts about 190.5, and the result is scaled to about 607.1. Otherwise
     * the limit is used unscaled.
     */
    private val keyboardHeightMini = (if (maxHeight * 0.75f < maxKeyboardSize) maxHeight else maxKeyboardSize).let { base ->
        (base - getDecreaseAmount(base)).let { amount ->
            if (maxHeight * 0.75f < maxKeyboardSize) {
                amount * 0.75f
            } else {
                amount
            }
        }
    }

    /**
     * Sizes below BIG give a positive amount that shrinks the height, BIG gives zero, and XL and
     * XXL give a negative amount. For example, XXL in portrait with a size of 1000 adds about
     * 190.5.
     */
    private fun getDecreaseAmount(size: Float): Float = decreaseRatio * when (keyboardSize) {
        KeyboardSize.XXS -> size * 3f
        KeyboardSize.XS -> size * 2.5f
        KeyboardSize.SMALL -> size * 2f
        KeyboardSize.MEDIUM -> size
        KeyboardSize.MEDIUM_BIG -> size * 0.5f
        KeyboardSize.BIG -> 0f
        KeyboardSize.XL -> size * -0.5f
        KeyboardSize.XXL -> size * -1f
    }


    // Layout mode 4 uses the mini height
    fun getKeyboardHeightForLayout(mode: Int) =
            if (mode == 4) {
                keyboardHeightMini
            } else {
                keyboardHeightNormal
            }
}

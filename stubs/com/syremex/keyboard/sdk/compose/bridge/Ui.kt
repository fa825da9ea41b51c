// Stand-in: plain-typed entry points into Compose foundation and material3 for the R8-named
// stand-ins (Java façades and Kotlin objects) that the lowered code calls with an explicit
// composer. Dp, Color and TextUnit arrive as their raw Float/Long values; a default mask bit set
// means "use the function's default" for that parameter, as in the lowered calls.
package com.syremex.keyboard.sdk.compose.bridge

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.remember

/** Runs [content] in the composition of [composer], for callers that pass the composer by hand. */
fun Composer.compose(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(this, 1)
}

/** Runs [content] in the composition of [composer] and hands back its value. */
fun <T> Composer.composeValue(content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(this, 1)
}

private fun Int.bit(index: Int): Boolean = (this ushr index) and 1 == 1

private fun color(value: Long): Color = Color(value.toULong())

/** A TextUnit from its packed value: unit type in the high word (1 sp, 2 em), value in the low word. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when ((packed ushr 32) and 0xFF) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

private fun overflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

object Ui {
    /** BlendMode of its raw value (Clear 0 … Luminosity 28) */
    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )

    /** ColorFilter.tint(color, blendMode) of a packed colour and a raw blend mode */
    @JvmStatic fun tint(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(color(color), blendModes[blendMode])

    /** The colour's ARGB int */
    @JvmStatic fun toArgb(color: Long): Int = color(color).toArgb()

    /** The platform ColorFilter of a tint, as the framework draws it */
    @JvmStatic fun nativeTint(color: Long, blendMode: Int): android.graphics.ColorFilter = tint(color, blendMode).asAndroidColorFilter()

    /** The PorterDuff mode of a raw blend mode (its platform form before API 29) */
    @JvmStatic fun porterDuff(blendMode: Int): android.graphics.PorterDuff.Mode = when (blendMode) {
        0 -> android.graphics.PorterDuff.Mode.CLEAR
        1 -> android.graphics.PorterDuff.Mode.SRC
        2 -> android.graphics.PorterDuff.Mode.DST
        4 -> android.graphics.PorterDuff.Mode.DST_OVER
        5 -> android.graphics.PorterDuff.Mode.SRC_IN
        6 -> android.graphics.PorterDuff.Mode.DST_IN
        7 -> android.graphics.PorterDuff.Mode.SRC_OUT
        8 -> android.graphics.PorterDuff.Mode.DST_OUT
        9 -> android.graphics.PorterDuff.Mode.SRC_ATOP
        10 -> android.graphics.PorterDuff.Mode.DST_ATOP
        11 -> android.graphics.PorterDuff.Mode.XOR
        12 -> android.graphics.PorterDuff.Mode.ADD
        13 -> android.graphics.PorterDuff.Mode.MULTIPLY
        14 -> android.graphics.PorterDuff.Mode.SCREEN
        15 -> android.graphics.PorterDuff.Mode.OVERLAY
        16 -> android.graphics.PorterDuff.Mode.DARKEN
        17 -> android.graphics.PorterDuff.Mode.LIGHTEN
        else -> android.graphics.PorterDuff.Mode.SRC_OVER
    }

    /** foundation Image(painter, …) with the default mask: bit 3 alignment, 4 content scale, 5 alpha, 6 colour filter */
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Image(
            painter, contentDescription,
            if (defaults.bit(2) || modifier == null) Modifier else modifier,
            if (defaults.bit(3) || alignment == null) Alignment.Center else alignment,
            if (defaults.bit(4) || contentScale == null) ContentScale.Fit else contentScale,
            if (defaults.bit(5)) DefaultAlpha else alpha,
            if (defaults.bit(6)) null else colorFilter,
        )
    }

    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(Dp(all))

    /** padding(horizontal, vertical) with the default mask: bit 0 horizontal, bit 1 vertical */
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(
            horizontal = if (mask.bit(0)) Dp(0f) else Dp(horizontal),
            vertical = if (mask.bit(1)) Dp(0f) else Dp(vertical),
        )

    /** padding(start, top, end, bottom) with the default mask: bits 0 to 3 */
    @JvmStatic fun paddingEach(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        m.padding(
            start = if (mask.bit(0)) Dp(0f) else Dp(start),
            top = if (mask.bit(1)) Dp(0f) else Dp(top),
            end = if (mask.bit(2)) Dp(0f) else Dp(end),
            bottom = if (mask.bit(3)) Dp(0f) else Dp(bottom),
        )

    @JvmStatic fun defaultMinSize(m: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        m.defaultMinSize(
            minWidth = if (mask.bit(0)) Dp.Unspecified else Dp(minWidth),
            minHeight = if (mask.bit(1)) Dp.Unspecified else Dp(minHeight),
        )

    @JvmStatic fun height(m: Modifier, value: Float): Modifier = m.height(Dp(value))
    @JvmStatic fun width(m: Modifier, value: Float): Modifier = m.width(Dp(value))
    @JvmStatic fun size(m: Modifier, value: Float): Modifier = m.size(Dp(value))

    /** Layout(content, modifier, measurePolicy) with a composable lambda's content */
    @JvmStatic
    fun layout(modifier: Modifier, content: Function2<*, *, *>, measurePolicy: androidx.compose.ui.layout.MeasurePolicy, composer: Composer) =
        composer.compose {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.layout.Layout(content as @Composable () -> Unit, modifier, measurePolicy)
        }

    /** material3 Text with its 17 parameters, the changed flags and the default mask */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        Text(
            text = text,
            modifier = if (defaults.bit(1) || modifier == null) Modifier else modifier,
            color = if (defaults.bit(2)) Color.Unspecified else color(color),
            fontSize = if (defaults.bit(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (defaults.bit(4)) null else fontStyle as FontStyle?,
            fontWeight = if (defaults.bit(5)) null else fontWeight,
            fontFamily = if (defaults.bit(6)) null else fontFamily,
            letterSpacing = if (defaults.bit(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (defaults.bit(8)) null else textDecoration,
            textAlign = if (defaults.bit(9)) null else textAlign as TextAlign?,
            lineHeight = if (defaults.bit(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (defaults.bit(11)) TextOverflow.Clip else overflow(overflow),
            softWrap = if (defaults.bit(12)) true else softWrap,
            maxLines = if (defaults.bit(13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.bit(14)) 1 else minLines,
            onTextLayout = if (defaults.bit(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            style = if (defaults.bit(16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** material3 Icon(painter, contentDescription, modifier, tint) with the default mask */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            if (defaults.bit(3)) {
                Icon(painter, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier)
            } else {
                Icon(painter, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier, color(tint))
            }
        }

    /** material3 RadioButton with the default mask */
    @JvmStatic
    fun radioButton(
        selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        val click: (() -> Unit)? = onClick?.let { { it.invoke() } }
        if (defaults.bit(4) || colors == null) {
            RadioButton(selected, click, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                if (defaults.bit(3)) true else enabled, interactionSource = interactionSource ?: remember { MutableInteractionSource() })
        } else {
            RadioButton(selected, click, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                if (defaults.bit(3)) true else enabled, colors, interactionSource ?: remember { MutableInteractionSource() })
        }
    }
}

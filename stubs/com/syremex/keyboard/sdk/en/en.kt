// Stand-in: the system tonal palette (material3 dynamicTonalPalette, R8 name en.g.E) that the
// theme reads before API 34. Each tone is taken from material3's dynamic colour schemes.
package com.syremex.keyboard.sdk.en

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme

/**
 * In material3, the palette's tones come straight from the system's accent and neutral colour
 * resources; this stub reads role colours from both dynamic schemes instead, so a field may not
 * equal the system tone it stands for.
 */
object g {
    @JvmStatic
    fun E(context: Context): TonalSource =
        TonalSource(dynamicDarkColorScheme(context), dynamicLightColorScheme(context))
}

/** The palette tones the theme reads, named as the theme reads them. */
class TonalSource(dark: ColorScheme, light: ColorScheme) {
    @JvmField val A: Long = dark.onPrimary.value.toLong()
    @JvmField val B: Long = light.onPrimaryContainer.value.toLong()
    @JvmField val C: Long = light.onSecondary.value.toLong()
    @JvmField val D: Long = dark.onSecondaryContainer.value.toLong()
    @JvmField val E: Long = dark.secondary.value.toLong()
    @JvmField val F: Long = light.secondary.value.toLong()
    @JvmField val G: Long = dark.secondaryContainer.value.toLong()
    @JvmField val H: Long = dark.onSecondary.value.toLong()
    @JvmField val I: Long = light.onSecondaryContainer.value.toLong()
    @JvmField val J: Long = light.onTertiary.value.toLong()
    @JvmField val K: Long = dark.onTertiaryContainer.value.toLong()
    @JvmField val L: Long = dark.tertiary.value.toLong()
    @JvmField val M: Long = light.tertiary.value.toLong()
    @JvmField val N: Long = dark.tertiaryContainer.value.toLong()
    @JvmField val O: Long = dark.onTertiary.value.toLong()
    @JvmField val P: Long = light.onTertiaryContainer.value.toLong()
    @JvmField val a: Long = light.surfaceContainerLowest.value.toLong()
    @JvmField val b: Long = light.background.value.toLong()
    @JvmField val c: Long = light.surfaceContainerLow.value.toLong()
    @JvmField val d: Long = light.inverseOnSurface.value.toLong()
    @JvmField val e: Long = light.surfaceContainer.value.toLong()
    @JvmField val f: Long = light.surfaceContainerHigh.value.toLong()
    @JvmField val g: Long = dark.onBackground.value.toLong()
    @JvmField val h: Long = light.surfaceDim.value.toLong()
    @JvmField val i: Long = dark.onSurfaceVariant.value.toLong()
    @JvmField val j: Long = dark.outline.value.toLong()
    @JvmField val k: Long = light.outline.value.toLong()
    @JvmField val l: Long = dark.surfaceVariant.value.toLong()
    @JvmField val m: Long = dark.surfaceBright.value.toLong()
    @JvmField val n: Long = dark.surfaceContainerHighest.value.toLong()
    @JvmField val o: Long = dark.inverseOnSurface.value.toLong()
    @JvmField val p: Long = dark.surfaceContainerHigh.value.toLong()
    @JvmField val q: Long = dark.surfaceContainer.value.toLong()
    @JvmField val r: Long = dark.surfaceContainerLow.value.toLong()
    @JvmField val s: Long = dark.background.value.toLong()
    @JvmField val t: Long = dark.surfaceContainerLowest.value.toLong()
    @JvmField val u: Long = dark.scrim.value.toLong()
    @JvmField val v: Long = light.onPrimary.value.toLong()
    @JvmField val w: Long = dark.onPrimaryContainer.value.toLong()
    @JvmField val x: Long = dark.primary.value.toLong()
    @JvmField val y: Long = dark.inversePrimary.value.toLong()
    @JvmField val z: Long = dark.primaryContainer.value.toLong()
}

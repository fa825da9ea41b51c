// Stand-in: material3 colour-scheme builders and dynamic colours under the R8 names the theme uses
// (ui.p0: lightColorScheme/darkColorScheme with their default masks, ui.m0: colour resources,
// ui.n0: ColorScheme). Hands on to material3 1.2.
package com.syremex.keyboard.sdk.ui

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

typealias n0 = ColorScheme

/** ColorScheme.background under its R8 field name */
val ColorScheme.n: Long get() = background.value.toLong()

/** True when the default mask pair asks for the default of parameter [index]. */
private fun masked(m1: Int, m2: Int, index: Int): Boolean =
    if (index < 32) (m1 ushr index) and 1 == 1 else (m2 ushr (index - 32)) and 1 == 1

/** [d] with each role whose bit is clear in m1/m2 taken from [v] (the roles in ColorScheme's constructor order). */
private fun pick(d: ColorScheme, m1: Int, m2: Int, v: LongArray): ColorScheme {
    // A role whose bit is set keeps the value of the prebuilt default scheme, so a masked
    // surfaceTint stays that scheme's own primary even when a primary is passed in; material3's
    // lightColorScheme and darkColorScheme instead default surfaceTint to the primary argument.
    fun role(index: Int, default: Color) = if (masked(m1, m2, index)) default else Color(v[index].toULong())
    return d.copy(
        primary = role(0, d.primary),
        onPrimary = role(1, d.onPrimary),
        primaryContainer = role(2, d.primaryContainer),
        onPrimaryContainer = role(3, d.onPrimaryContainer),
        inversePrimary = role(4, d.inversePrimary),
        secondary = role(5, d.secondary),
        onSecondary = role(6, d.onSecondary),
        secondaryContainer = role(7, d.secondaryContainer),
        onSecondaryContainer = role(8, d.onSecondaryContainer),
        tertiary = role(9, d.tertiary),
        onTertiary = role(10, d.onTertiary),
        tertiaryContainer = role(11, d.tertiaryContainer),
        onTertiaryContainer = role(12, d.onTertiaryContainer),
        background = role(13, d.background),
        onBackground = role(14, d.onBackground),
        surface = role(15, d.surface),
        onSurface = role(16, d.onSurface),
        surfaceVariant = role(17, d.surfaceVariant),
        onSurfaceVariant = role(18, d.onSurfaceVariant),
        surfaceTint = role(19, d.surfaceTint),
        inverseSurface = role(20, d.inverseSurface),
        inverseOnSurface = role(21, d.inverseOnSurface),
        error = role(22, d.error),
        onError = role(23, d.onError),
        errorContainer = role(24, d.errorContainer),
        onErrorContainer = role(25, d.onErrorContainer),
        outline = role(26, d.outline),
        outlineVariant = role(27, d.outlineVariant),
        scrim = role(28, d.scrim),
        surfaceBright = role(29, d.surfaceBright),
        surfaceContainer = role(30, d.surfaceContainer),
        surfaceContainerHigh = role(31, d.surfaceContainerHigh),
        surfaceContainerHighest = role(32, d.surfaceContainerHighest),
        surfaceContainerLow = role(33, d.surfaceContainerLow),
        surfaceContainerLowest = role(34, d.surfaceContainerLowest),
        surfaceDim = role(35, d.surfaceDim)
    )
}

object p0 {
    /** lightColorScheme with the roles whose bit is set in m1/m2 left at their defaults */
    @JvmStatic
    fun f(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
    surfaceDim: Long,
    m1: Int, m2: Int
    ): ColorScheme
    = pick(lightColorScheme(), m1, m2, longArrayOf(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
        onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
        onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
        errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright,
        surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim
    ))

    /** darkColorScheme with the roles whose bit is set in m1/m2 left at their defaults */
    @JvmStatic
    fun c(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
    surfaceDim: Long,
    m1: Int, m2: Int
    ): ColorScheme
    = pick(darkColorScheme(), m1, m2, longArrayOf(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
        onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
        onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
        errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright,
        surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim
    ))
}

object m0 {
    /** colour resources read as Compose colours */
    @JvmField val a = ColorResources

    object ColorResources {
        fun a(context: Context, id: Int): Long = Color(context.resources.getColor(id, context.theme)).value.toLong()
    }
}

/** material3 Text and Icon under the ui package's R8 names */
typealias q4 = com.syremex.keyboard.sdk.x0.q4
typealias t4 = androidx.compose.material3.Typography
typealias Typography = androidx.compose.material3.Typography
typealias ColorScheme = androidx.compose.material3.ColorScheme
typealias v4 = com.syremex.keyboard.sdk.x0.v4

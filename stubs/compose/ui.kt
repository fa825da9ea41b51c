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
    ): ColorScheme {
    val d = lightColorScheme()
    return lightColorScheme(
        primary = if (masked(m1, m2, 0)) d.primary else Color(primary.toULong()),
        onPrimary = if (masked(m1, m2, 1)) d.onPrimary else Color(onPrimary.toULong()),
        primaryContainer = if (masked(m1, m2, 2)) d.primaryContainer else Color(primaryContainer.toULong()),
        onPrimaryContainer = if (masked(m1, m2, 3)) d.onPrimaryContainer else Color(onPrimaryContainer.toULong()),
        inversePrimary = if (masked(m1, m2, 4)) d.inversePrimary else Color(inversePrimary.toULong()),
        secondary = if (masked(m1, m2, 5)) d.secondary else Color(secondary.toULong()),
        onSecondary = if (masked(m1, m2, 6)) d.onSecondary else Color(onSecondary.toULong()),
        secondaryContainer = if (masked(m1, m2, 7)) d.secondaryContainer else Color(secondaryContainer.toULong()),
        onSecondaryContainer = if (masked(m1, m2, 8)) d.onSecondaryContainer else Color(onSecondaryContainer.toULong()),
        tertiary = if (masked(m1, m2, 9)) d.tertiary else Color(tertiary.toULong()),
        onTertiary = if (masked(m1, m2, 10)) d.onTertiary else Color(onTertiary.toULong()),
        tertiaryContainer = if (masked(m1, m2, 11)) d.tertiaryContainer else Color(tertiaryContainer.toULong()),
        onTertiaryContainer = if (masked(m1, m2, 12)) d.onTertiaryContainer else Color(onTertiaryContainer.toULong()),
        background = if (masked(m1, m2, 13)) d.background else Color(background.toULong()),
        onBackground = if (masked(m1, m2, 14)) d.onBackground else Color(onBackground.toULong()),
        surface = if (masked(m1, m2, 15)) d.surface else Color(surface.toULong()),
        onSurface = if (masked(m1, m2, 16)) d.onSurface else Color(onSurface.toULong()),
        surfaceVariant = if (masked(m1, m2, 17)) d.surfaceVariant else Color(surfaceVariant.toULong()),
        onSurfaceVariant = if (masked(m1, m2, 18)) d.onSurfaceVariant else Color(onSurfaceVariant.toULong()),
        surfaceTint = if (masked(m1, m2, 19)) d.surfaceTint else Color(surfaceTint.toULong()),
        inverseSurface = if (masked(m1, m2, 20)) d.inverseSurface else Color(inverseSurface.toULong()),
        inverseOnSurface = if (masked(m1, m2, 21)) d.inverseOnSurface else Color(inverseOnSurface.toULong()),
        error = if (masked(m1, m2, 22)) d.error else Color(error.toULong()),
        onError = if (masked(m1, m2, 23)) d.onError else Color(onError.toULong()),
        errorContainer = if (masked(m1, m2, 24)) d.errorContainer else Color(errorContainer.toULong()),
        onErrorContainer = if (masked(m1, m2, 25)) d.onErrorContainer else Color(onErrorContainer.toULong()),
        outline = if (masked(m1, m2, 26)) d.outline else Color(outline.toULong()),
        outlineVariant = if (masked(m1, m2, 27)) d.outlineVariant else Color(outlineVariant.toULong()),
        scrim = if (masked(m1, m2, 28)) d.scrim else Color(scrim.toULong()),
        surfaceBright = if (masked(m1, m2, 29)) d.surfaceBright else Color(surfaceBright.toULong()),
        surfaceContainer = if (masked(m1, m2, 30)) d.surfaceContainer else Color(surfaceContainer.toULong()),
        surfaceContainerHigh = if (masked(m1, m2, 31)) d.surfaceContainerHigh else Color(surfaceContainerHigh.toULong()),
        surfaceContainerHighest = if (masked(m1, m2, 32)) d.surfaceContainerHighest else Color(surfaceContainerHighest.toULong()),
        surfaceContainerLow = if (masked(m1, m2, 33)) d.surfaceContainerLow else Color(surfaceContainerLow.toULong()),
        surfaceContainerLowest = if (masked(m1, m2, 34)) d.surfaceContainerLowest else Color(surfaceContainerLowest.toULong()),
        surfaceDim = if (masked(m1, m2, 35)) d.surfaceDim else Color(surfaceDim.toULong())
    )
    }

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
    ): ColorScheme {
    val d = darkColorScheme()
    return darkColorScheme(
        primary = if (masked(m1, m2, 0)) d.primary else Color(primary.toULong()),
        onPrimary = if (masked(m1, m2, 1)) d.onPrimary else Color(onPrimary.toULong()),
        primaryContainer = if (masked(m1, m2, 2)) d.primaryContainer else Color(primaryContainer.toULong()),
        onPrimaryContainer = if (masked(m1, m2, 3)) d.onPrimaryContainer else Color(onPrimaryContainer.toULong()),
        inversePrimary = if (masked(m1, m2, 4)) d.inversePrimary else Color(inversePrimary.toULong()),
        secondary = if (masked(m1, m2, 5)) d.secondary else Color(secondary.toULong()),
        onSecondary = if (masked(m1, m2, 6)) d.onSecondary else Color(onSecondary.toULong()),
        secondaryContainer = if (masked(m1, m2, 7)) d.secondaryContainer else Color(secondaryContainer.toULong()),
        onSecondaryContainer = if (masked(m1, m2, 8)) d.onSecondaryContainer else Color(onSecondaryContainer.toULong()),
        tertiary = if (masked(m1, m2, 9)) d.tertiary else Color(tertiary.toULong()),
        onTertiary = if (masked(m1, m2, 10)) d.onTertiary else Color(onTertiary.toULong()),
        tertiaryContainer = if (masked(m1, m2, 11)) d.tertiaryContainer else Color(tertiaryContainer.toULong()),
        onTertiaryContainer = if (masked(m1, m2, 12)) d.onTertiaryContainer else Color(onTertiaryContainer.toULong()),
        background = if (masked(m1, m2, 13)) d.background else Color(background.toULong()),
        onBackground = if (masked(m1, m2, 14)) d.onBackground else Color(onBackground.toULong()),
        surface = if (masked(m1, m2, 15)) d.surface else Color(surface.toULong()),
        onSurface = if (masked(m1, m2, 16)) d.onSurface else Color(onSurface.toULong()),
        surfaceVariant = if (masked(m1, m2, 17)) d.surfaceVariant else Color(surfaceVariant.toULong()),
        onSurfaceVariant = if (masked(m1, m2, 18)) d.onSurfaceVariant else Color(onSurfaceVariant.toULong()),
        surfaceTint = if (masked(m1, m2, 19)) d.surfaceTint else Color(surfaceTint.toULong()),
        inverseSurface = if (masked(m1, m2, 20)) d.inverseSurface else Color(inverseSurface.toULong()),
        inverseOnSurface = if (masked(m1, m2, 21)) d.inverseOnSurface else Color(inverseOnSurface.toULong()),
        error = if (masked(m1, m2, 22)) d.error else Color(error.toULong()),
        onError = if (masked(m1, m2, 23)) d.onError else Color(onError.toULong()),
        errorContainer = if (masked(m1, m2, 24)) d.errorContainer else Color(errorContainer.toULong()),
        onErrorContainer = if (masked(m1, m2, 25)) d.onErrorContainer else Color(onErrorContainer.toULong()),
        outline = if (masked(m1, m2, 26)) d.outline else Color(outline.toULong()),
        outlineVariant = if (masked(m1, m2, 27)) d.outlineVariant else Color(outlineVariant.toULong()),
        scrim = if (masked(m1, m2, 28)) d.scrim else Color(scrim.toULong()),
        surfaceBright = if (masked(m1, m2, 29)) d.surfaceBright else Color(surfaceBright.toULong()),
        surfaceContainer = if (masked(m1, m2, 30)) d.surfaceContainer else Color(surfaceContainer.toULong()),
        surfaceContainerHigh = if (masked(m1, m2, 31)) d.surfaceContainerHigh else Color(surfaceContainerHigh.toULong()),
        surfaceContainerHighest = if (masked(m1, m2, 32)) d.surfaceContainerHighest else Color(surfaceContainerHighest.toULong()),
        surfaceContainerLow = if (masked(m1, m2, 33)) d.surfaceContainerLow else Color(surfaceContainerLow.toULong()),
        surfaceContainerLowest = if (masked(m1, m2, 34)) d.surfaceContainerLowest else Color(surfaceContainerLowest.toULong()),
        surfaceDim = if (masked(m1, m2, 35)) d.surfaceDim else Color(surfaceDim.toULong())
    )
    }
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

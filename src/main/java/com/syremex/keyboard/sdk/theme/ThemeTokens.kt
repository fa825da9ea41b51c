/*
 * Supplies the theme's raw colour values and two composition locals, one for the border gradient
 * and one for the shadow. ColorTokens copies each role of the Material 3 default light and dark
 * schemes into a packed Long once, on first access of the object. BorderGradient and Shadow
 * default to unspecified colours. So a tree with no provider gets a border gradient with zero
 * alpha and a shadow of unspecified colour at 4 dp.
 */
package com.syremex.keyboard.sdk.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The colour roles AppTheme builds its schemes from, as packed colour values: the Material 3
 * baseline light and dark roles, and the light theme's border gradient.
 */
object ColorTokens {
    /**
     * Built with no arguments, so these hold lightColorScheme's baseline defaults. Every Light
     * token below reads from this one instance, and it stays private, so callers see only the Long
     * values.
     */
    private val light = lightColorScheme()
    private val dark = darkColorScheme()

    /**
     * Color.value is a ULong holding the packed colour. toLong keeps the same 64 bits but reads
     * them as signed, so turning a token back into a Color needs those bits as a ULong again.
     */
    val backgroundLight: Long = light.background.value.toLong()
    val errorContainerLight: Long = light.errorContainer.value.toLong()
    val errorLight: Long = light.error.value.toLong()
    val inverseOnSurfaceLight: Long = light.inverseOnSurface.value.toLong()
    val inversePrimaryLight: Long = light.inversePrimary.value.toLong()
    val inverseSurfaceLight: Long = light.inverseSurface.value.toLong()
    val onBackgroundLight: Long = light.onBackground.value.toLong()
    val onErrorContainerLight: Long = light.onErrorContainer.value.toLong()
    val onErrorLight: Long = light.onError.value.toLong()
    val onPrimaryContainerLight: Long = light.onPrimaryContainer.value.toLong()
    val onPrimaryLight: Long = light.onPrimary.value.toLong()
    val onSecondaryContainerLight: Long = light.onSecondaryContainer.value.toLong()
    val onSecondaryLight: Long = light.onSecondary.value.toLong()
    val onSurfaceLight: Long = light.onSurface.value.toLong()
    val onSurfaceVariantLight: Long = light.onSurfaceVariant.value.toLong()
    val onTertiaryContainerLight: Long = light.onTertiaryContainer.value.toLong()
    val onTertiaryLight: Long = light.onTertiary.value.toLong()
    val outlineLight: Long = light.outline.value.toLong()
    val outlineVariantLight: Long = light.outlineVariant.value.toLong()
    val primaryContainerLight: Long = light.primaryContainer.value.toLong()
    val primaryLight: Long = light.primary.value.toLong()
    val scrimLight: Long = light.scrim.value.toLong()
    val secondaryContainerLight: Long = light.secondaryContainer.value.toLong()
    val secondaryLight: Long = light.secondary.value.toLong()
    val surfaceLight: Long = light.surface.value.toLong()
    val surfaceTintLight: Long = light.surfaceTint.value.toLong()
    val surfaceVariantLight: Long = light.surfaceVariant.value.toLong()
    val tertiaryContainerLight: Long = light.tertiaryContainer.value.toLong()
    val tertiaryLight: Long = light.tertiary.value.toLong()
    /**
     * The Dark tokens mirror the Light list one for one, taken from darkColorScheme. A role added
     * to one list needs its twin in the other.
     */
    val backgroundDark: Long = dark.background.value.toLong()
    val errorContainerDark: Long = dark.errorContainer.value.toLong()
    val errorDark: Long = dark.error.value.toLong()
    val inverseOnSurfaceDark: Long = dark.inverseOnSurface.value.toLong()
    val inversePrimaryDark: Long = dark.inversePrimary.value.toLong()
    val inverseSurfaceDark: Long = dark.inverseSurface.value.toLong()
    val onBackgroundDark: Long = dark.onBackground.value.toLong()
    val onErrorContainerDark: Long = dark.onErrorContainer.value.toLong()
    val onErrorDark: Long = dark.onError.value.toLong()
    val onPrimaryContainerDark: Long = dark.onPrimaryContainer.value.toLong()
    val onPrimaryDark: Long = dark.onPrimary.value.toLong()
    val onSecondaryContainerDark: Long = dark.onSecondaryContainer.value.toLong()
    val onSecondaryDark: Long = dark.onSecondary.value.toLong()
    val onSurfaceDark: Long = dark.onSurface.value.toLong()
    val onSurfaceVariantDark: Long = dark.onSurfaceVariant.value.toLong()
    val onTertiaryContainerDark: Long = dark.onTertiaryContainer.value.toLong()
    val onTertiaryDark: Long = dark.onTertiary.value.toLong()
    val outlineDark: Long = dark.outline.value.toLong()
    val outlineVariantDark: Long = dark.outlineVariant.value.toLong()
    val primaryContainerDark: Long = dark.primaryContainer.value.toLong()
    val primaryDark: Long = dark.primary.value.toLong()
    val scrimDark: Long = dark.scrim.value.toLong()
    val secondaryContainerDark: Long = dark.secondaryContainer.value.toLong()
    val secondaryDark: Long = dark.secondary.value.toLong()
    val surfaceDark: Long = dark.surface.value.toLong()
    val surfaceTintDark: Long = dark.surfaceTint.value.toLong()
    val surfaceVariantDark: Long = dark.surfaceVariant.value.toLong()
    val tertiaryContainerDark: Long = dark.tertiaryContainer.value.toLong()
    val tertiaryDark: Long = dark.tertiary.value.toLong()

    /**
     * The gradient reuses the light scheme's primary and tertiary, so it does not change when the
     * dark scheme is in use.
     */
    val borderGradientColor1: Long = light.primary.value.toLong()
    val borderGradientColor2: Long = light.tertiary.value.toLong()
    /**
     * These alphas are fractions in 0..1: the first stop is drawn at 60 percent opacity and the
     * second at 30 percent.
     */
    val borderGradientAlpha1: Float = 0.6f
    val borderGradientAlpha2: Float = 0.3f
}

/** Two-colour border gradient of the theme; the default draws no border. */
data class BorderGradient(
    val color1: Long = Color.Unspecified.value.toLong(),
    val color2: Long = Color.Unspecified.value.toLong(),
    val alpha1: Float = 0f,
    val alpha2: Float = 0f,
)

/** Shadow colour and elevation of the theme. */
data class Shadow(
    val color: Long = Color.Unspecified.value.toLong(),
    val elevation: Dp = 4.dp,
)

/**
 * Providing a new value through a staticCompositionLocalOf recomposes the whole subtree under the
 * provider, not only the readers, so it suits values that rarely change.
 */
object BorderGradientProvider {
    /**
     * With no provider, readers get BorderGradient() with both alphas at 0, which draws no border.
     */
    val local = staticCompositionLocalOf { BorderGradient() }
}

/**
 * Uses the same static-local pattern as BorderGradientProvider, here for the shadow.
 */
object ShadowProvider {
    /**
     * Readers with no providing ancestor get Shadow(): Color.Unspecified at 4 dp elevation.
     */
    val local = staticCompositionLocalOf { Shadow() }
}

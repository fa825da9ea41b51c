/*
 * Builds a Compose Material 3 theme: AnyWriteTheme picks a colour set, a border gradient and a
 * shadow from its three flags and the device SDK level, passes them to c and runs content inside
 * MaterialTheme with that colour set and the app typography. The colour set comes from the first
 * of three routes that applies: the fixed high-contrast sets, colours taken from framework
 * resources on SDK 34 and above or from g.E on SDK 31 to 33, or the fixed light and dark sets. The
 * fixed sets, the light border gradient and both shadows are object properties built once when
 * AppTheme is first initialised, and every call shares them. AnyWriteTheme itself remembers
 * nothing, so each composition repeats the whole selection.
 */
package com.syremex.keyboard.sdk.theme

import android.R
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.en.g
import com.syremex.keyboard.sdk.j2.x0
import com.syremex.keyboard.sdk.registry.c
import com.syremex.keyboard.sdk.ui.m0
import com.syremex.keyboard.sdk.ui.n
import com.syremex.keyboard.sdk.ui.n0
import com.syremex.keyboard.sdk.ui.p0

/**
 * Handles theme and theme values, such as [lightColors], [darkColors], [lightBorderGradient], [lightShadow], [darkShadow]
 */
object AppTheme {
    /**
     * Called with all defaults, isDark follows the system setting, high contrast is off and
     * isDynamic is true, so the system-colour route is skipped: in light mode the result is
     * lightColors with lightBorderGradient and a 0.dp shadow coloured from lightColors.n.
     */
    @Composable
    fun AnyWriteTheme(
        isDark: Boolean = isSystemInDarkTheme(),
        isHighContrast: Boolean = false,
        isDynamic: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // Declared without a value, so each branch of the when below must assign it exactly once;
        // Kotlin refuses to compile if a branch leaves it unset.
        val colors: n0
        // Branches are tried top to bottom and the first true one assigns colors, so this order
        // decides which flag wins.
        when {
            // Checked first, so high contrast beats everything else: isHighContrast true with
            // isDynamic false on SDK 34 still yields a fixed high-contrast set, not system
            // colours.
            isHighContrast -> {
                // Here only isDark matters; isDynamic is ignored once high contrast is on.
                colors = if (isDark) highContrastDarkColors else highContrastLightColors
            }

            // System colors are only taken when isDynamic is false
            !isDynamic && Build.VERSION.SDK_INT >= 31 -> {
                // No remember wraps this branch, so the context read and every colour lookup below
                // run again on each composition that reaches it.
                val context = x0.b.current
                // Every framework colour resource below goes through dynamicColors.a with this
                // same context, one call per argument.
                val dynamicColors = m0.a
                // Light or dark is decided before the SDK level, and each side then splits at SDK
                // 34.
                colors = when {
                    isDark -> {
                        when {
                            // SDK 34 and above read the framework colour resources one by one;
                            // since the mode is dark, the inverse positions (fifth, twenty-first
                            // and twenty-second) take the light resources, while the four
                            // positions the fixed sets fill with error tokens and the scrim
                            // position get 0L.
                            Build.VERSION.SDK_INT >= 34 -> p0.c(
                                dynamicColors.a(context, R.color.system_primary_dark),
                                dynamicColors.a(context, R.color.system_on_primary_dark),
                                dynamicColors.a(context, R.color.system_primary_container_dark),
                                dynamicColors.a(context, R.color.system_on_primary_container_dark),
                                dynamicColors.a(context, R.color.system_primary_light),
                                dynamicColors.a(context, R.color.system_secondary_dark),
                                dynamicColors.a(context, R.color.system_on_secondary_dark),
                                dynamicColors.a(context, R.color.system_secondary_container_dark),
                                dynamicColors.a(context, R.color.system_on_secondary_container_dark),
                                dynamicColors.a(context, R.color.system_tertiary_dark),
                                dynamicColors.a(context, R.color.system_on_tertiary_dark),
                                dynamicColors.a(context, R.color.system_tertiary_container_dark),
                                dynamicColors.a(context, R.color.system_on_tertiary_container_dark),
                                dynamicColors.a(context, R.color.system_background_dark),
                                dynamicColors.a(context, R.color.system_on_background_dark),
                                dynamicColors.a(context, R.color.system_surface_dark),
                                dynamicColors.a(context, R.color.system_on_surface_dark),
                                dynamicColors.a(context, R.color.system_surface_variant_dark),
                                dynamicColors.a(context, R.color.system_on_surface_variant_dark),
                                dynamicColors.a(context, R.color.system_primary_dark),
                                dynamicColors.a(context, R.color.system_surface_light),
                                dynamicColors.a(context, R.color.system_on_surface_light),
                                0L, 0L, 0L, 0L,
                                dynamicColors.a(context, R.color.system_outline_dark),
                                dynamicColors.a(context, R.color.system_outline_variant_dark),
                                0L,
                                dynamicColors.a(context, R.color.system_surface_bright_dark),
                                dynamicColors.a(context, R.color.system_surface_container_dark),
                                dynamicColors.a(context, R.color.system_surface_container_high_dark),
                                dynamicColors.a(context, R.color.system_surface_container_highest_dark),
                                dynamicColors.a(context, R.color.system_surface_container_low_dark),
                                dynamicColors.a(context, R.color.system_surface_container_lowest_dark),
                                dynamicColors.a(context, R.color.system_surface_dim_dark),
                                // the last two arguments flag the parameters left at their defaults
                                331350016, 0
                            )

                            else -> {
                                // SDK 31 to 33 take their values from fields of the object g.E
                                // returns for the same context, not from resources.
                                val source = g.E(context)
                                // Several fields repeat: s and g fill both the background and the
                                // surface positions (fourteenth to seventeenth), x serves both the
                                // first and the twentieth, and the scrim position receives u where
                                // the SDK 34 call passes 0L.
                                p0.c(
                                    source.x,
                                    source.A,
                                    source.z,
                                    source.w,
                                    source.y,
                                    source.E,
                                    source.H,
                                    source.G,
                                    source.D,
                                    source.L,
                                    source.O,
                                    source.N,
                                    source.K,
                                    source.s,
                                    source.g,
                                    source.s,
                                    source.g,
                                    source.l,
                                    source.i,
                                    source.x,
                                    source.g,
                                    source.o,
                                    0L, 0L, 0L, 0L,
                                    source.j,
                                    source.l,
                                    source.u,
                                    source.m,
                                    source.q,
                                    source.p,
                                    source.n,
                                    source.r,
                                    source.t,
                                    source.s,
                                    62914560, 0
                                )
                            }
                        }
                    }

                    else -> {
                        when {
                            // Mirror of the dark SDK 34 call for light mode: here the inverse
                            // positions take the dark resources, and the error and scrim positions
                            // again get 0L.
                            Build.VERSION.SDK_INT >= 34 -> p0.f(
                                dynamicColors.a(context, R.color.system_primary_light),
                                dynamicColors.a(context, R.color.system_on_primary_light),
                                dynamicColors.a(context, R.color.system_primary_container_light),
                                dynamicColors.a(context, R.color.system_on_primary_container_light),
                                dynamicColors.a(context, R.color.system_primary_dark),
                                dynamicColors.a(context, R.color.system_secondary_light),
                                dynamicColors.a(context, R.color.system_on_secondary_light),
                                dynamicColors.a(context, R.color.system_secondary_container_light),
                                dynamicColors.a(context, R.color.system_on_secondary_container_light),
                                dynamicColors.a(context, R.color.system_tertiary_light),
                                dynamicColors.a(context, R.color.system_on_tertiary_light),
                                dynamicColors.a(context, R.color.system_tertiary_container_light),
                                dynamicColors.a(context, R.color.system_on_tertiary_container_light),
                                dynamicColors.a(context, R.color.system_background_light),
                                dynamicColors.a(context, R.color.system_on_background_light),
                                dynamicColors.a(context, R.color.system_surface_light),
                                dynamicColors.a(context, R.color.system_on_surface_light),
                                dynamicColors.a(context, R.color.system_surface_variant_light),
                                dynamicColors.a(context, R.color.system_on_surface_variant_light),
                                dynamicColors.a(context, R.color.system_primary_light),
                                dynamicColors.a(context, R.color.system_surface_dark),
                                dynamicColors.a(context, R.color.system_on_surface_dark),
                                0L, 0L, 0L, 0L,
                                dynamicColors.a(context, R.color.system_outline_light),
                                dynamicColors.a(context, R.color.system_outline_variant_light),
                                0L,
                                dynamicColors.a(context, R.color.system_surface_bright_light),
                                dynamicColors.a(context, R.color.system_surface_container_light),
                                dynamicColors.a(context, R.color.system_surface_container_high_light),
                                dynamicColors.a(context, R.color.system_surface_container_highest_light),
                                dynamicColors.a(context, R.color.system_surface_container_low_light),
                                dynamicColors.a(context, R.color.system_surface_container_lowest_light),
                                dynamicColors.a(context, R.color.system_surface_dim_light),
                                331350016, 0
                            )

                            else -> {
                                // Light-mode counterpart of the g.E path above, again for SDK 31
                                // to 33 and again reading a fresh g.E result on each composition.
                                val source = g.E(context)
                                // As in the dark call, fields repeat: b and r fill both the
                                // background and the surface positions, y serves the first and the
                                // twentieth, and b reappears at the thirtieth.
                                p0.f(
                                    source.y,
                                    source.v,
                                    source.w,
                                    source.B,
                                    source.x,
                                    source.F,
                                    source.C,
                                    source.D,
                                    source.I,
                                    source.M,
                                    source.J,
                                    source.K,
                                    source.P,
                                    source.b,
                                    source.r,
                                    source.b,
                                    source.r,
                                    source.g,
                                    source.l,
                                    source.y,
                                    source.o,
                                    source.d,
                                    0L, 0L, 0L, 0L,
                                    source.k,
                                    source.i,
                                    source.u,
                                    source.b,
                                    source.e,
                                    source.f,
                                    source.g,
                                    source.c,
                                    source.a,
                                    source.h,
                                    62914560, 0
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Default route, also taken when isDynamic is false below SDK 31; it hands out the
                // fixed sets built once with the object, so every call on this route shares the
                // same instances.
                colors = if (isDark) darkColors else lightColors
            }
        }

        // Only a light, non-high-contrast call outside the system-colour route gets
        // lightBorderGradient, and every other case gets a default BorderGradient. For example
        // isDark false and isDynamic false on SDK 30 fails the SDK check, so it gets
        // lightBorderGradient together with lightColors.
        val borderGradient = when {
            isHighContrast -> BorderGradient()
            !isDynamic && Build.VERSION.SDK_INT >= 31 -> BorderGradient()
            !isDark -> lightBorderGradient
            else -> BorderGradient()
        }

        // High contrast uses the fixed shadow for its mode; every other case builds a new Shadow
        // on each composition from field n of the chosen colour set, with elevation fixed at 0.dp.
        val shadow = when {
            isHighContrast -> {
                when {
                    isDark -> darkShadow
                    else -> lightShadow
                }
            }

            else -> Shadow(color = colors.n, elevation = 0.dp)
        }

        // content runs only inside the lambda passed to c, after the border gradient, the shadow
        // and the background have been handed over, under the chosen scheme and the app's typography.
        c(
            BorderGradientProvider.local.b(borderGradient),
            ShadowProvider.local.b(shadow),
            ShapeTokens.KEY.b(BackgroundTheme(colors.background.value.toLong(), 0))
        ) {
            // The BackgroundTheme above receives the background colour's packed ULong value
            // through toLong, which keeps the bits, so values with the top bit set arrive as
            // negative numbers.
            MaterialTheme(colorScheme = colors, typography = AppTypography.TYPOGRAPHY, content = content)
        }
    }


    // the last two arguments flag the parameters left at their defaults
    val lightColors: n0 = p0.f(
        ColorTokens.primaryLight,
        ColorTokens.onPrimaryLight,
        ColorTokens.primaryContainerLight,
        ColorTokens.onPrimaryContainerLight,
        ColorTokens.inversePrimaryLight,
        ColorTokens.secondaryLight,
        ColorTokens.onSecondaryLight,
        ColorTokens.secondaryContainerLight,
        ColorTokens.onSecondaryContainerLight,
        ColorTokens.tertiaryLight,
        ColorTokens.onTertiaryLight,
        ColorTokens.tertiaryContainerLight,
        ColorTokens.onTertiaryContainerLight,
        ColorTokens.backgroundLight,
        ColorTokens.onBackgroundLight,
        ColorTokens.surfaceLight,
        ColorTokens.onSurfaceLight,
        ColorTokens.surfaceVariantLight,
        ColorTokens.onSurfaceVariantLight,
        ColorTokens.surfaceTintLight,
        ColorTokens.inverseSurfaceLight,
        ColorTokens.inverseOnSurfaceLight,
        ColorTokens.errorLight,
        ColorTokens.onErrorLight,
        ColorTokens.errorContainerLight,
        ColorTokens.onErrorContainerLight,
        ColorTokens.outlineLight,
        ColorTokens.outlineVariantLight,
        ColorTokens.scrimLight,
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -536870912, 15
    )


    /**
     * Built once when AppTheme is initialised, in the same token order as lightColors but with the
     * Dark tokens; the seven positions after scrim, which the SDK 34 route fills with surface
     * bright, container and dim resources, get 0L here.
     */
    val darkColors: n0 = p0.c(
        ColorTokens.primaryDark,
        ColorTokens.onPrimaryDark,
        ColorTokens.primaryContainerDark,
        ColorTokens.onPrimaryContainerDark,
        ColorTokens.inversePrimaryDark,
        ColorTokens.secondaryDark,
        ColorTokens.onSecondaryDark,
        ColorTokens.secondaryContainerDark,
        ColorTokens.onSecondaryContainerDark,
        ColorTokens.tertiaryDark,
        ColorTokens.onTertiaryDark,
        ColorTokens.tertiaryContainerDark,
        ColorTokens.onTertiaryContainerDark,
        ColorTokens.backgroundDark,
        ColorTokens.onBackgroundDark,
        ColorTokens.surfaceDark,
        ColorTokens.onSurfaceDark,
        ColorTokens.surfaceVariantDark,
        ColorTokens.onSurfaceVariantDark,
        ColorTokens.surfaceTintDark,
        ColorTokens.inverseSurfaceDark,
        ColorTokens.inverseOnSurfaceDark,
        ColorTokens.errorDark,
        ColorTokens.onErrorDark,
        ColorTokens.errorContainerDark,
        ColorTokens.onErrorContainerDark,
        ColorTokens.outlineDark,
        ColorTokens.outlineVariantDark,
        ColorTokens.scrimDark,
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -536870912, 15
    )

    /**
     * Built from exactly the same arguments as lightColors; in AnyWriteTheme the high-contrast
     * route also differs from the default route through the border gradient and shadow it picks.
     */
    val highContrastLightColors: n0 = p0.f(
        ColorTokens.primaryLight,
        ColorTokens.onPrimaryLight,
        ColorTokens.primaryContainerLight,
        ColorTokens.onPrimaryContainerLight,
        ColorTokens.inversePrimaryLight,
        ColorTokens.secondaryLight,
        ColorTokens.onSecondaryLight,
        ColorTokens.secondaryContainerLight,
        ColorTokens.onSecondaryContainerLight,
        ColorTokens.tertiaryLight,
        ColorTokens.onTertiaryLight,
        ColorTokens.tertiaryContainerLight,
        ColorTokens.onTertiaryContainerLight,
        ColorTokens.backgroundLight,
        ColorTokens.onBackgroundLight,
        ColorTokens.surfaceLight,
        ColorTokens.onSurfaceLight,
        ColorTokens.surfaceVariantLight,
        ColorTokens.onSurfaceVariantLight,
        ColorTokens.surfaceTintLight,
        ColorTokens.inverseSurfaceLight,
        ColorTokens.inverseOnSurfaceLight,
        ColorTokens.errorLight,
        ColorTokens.onErrorLight,
        ColorTokens.errorContainerLight,
        ColorTokens.onErrorContainerLight,
        ColorTokens.outlineLight,
        ColorTokens.outlineVariantLight,
        ColorTokens.scrimLight,
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -536870912, 15
    )


    /**
     * Built from exactly the same arguments as darkColors.
     */
    val highContrastDarkColors: n0 = p0.c(
        ColorTokens.primaryDark,
        ColorTokens.onPrimaryDark,
        ColorTokens.primaryContainerDark,
        ColorTokens.onPrimaryContainerDark,
        ColorTokens.inversePrimaryDark,
        ColorTokens.secondaryDark,
        ColorTokens.onSecondaryDark,
        ColorTokens.secondaryContainerDark,
        ColorTokens.onSecondaryContainerDark,
        ColorTokens.tertiaryDark,
        ColorTokens.onTertiaryDark,
        ColorTokens.tertiaryContainerDark,
        ColorTokens.onTertiaryContainerDark,
        ColorTokens.backgroundDark,
        ColorTokens.onBackgroundDark,
        ColorTokens.surfaceDark,
        ColorTokens.onSurfaceDark,
        ColorTokens.surfaceVariantDark,
        ColorTokens.onSurfaceVariantDark,
        ColorTokens.surfaceTintDark,
        ColorTokens.inverseSurfaceDark,
        ColorTokens.inverseOnSurfaceDark,
        ColorTokens.errorDark,
        ColorTokens.onErrorDark,
        ColorTokens.errorContainerDark,
        ColorTokens.onErrorContainerDark,
        ColorTokens.outlineDark,
        ColorTokens.outlineVariantDark,
        ColorTokens.scrimDark,
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -536870912, 15
    )

    /**
     * Used only when AnyWriteTheme runs in light mode, without high contrast and outside the
     * system-colour route; both colours and both alphas come straight from ColorTokens.
     */
    val lightBorderGradient = BorderGradient(
        color1 = ColorTokens.borderGradientColor1,
        color2 = ColorTokens.borderGradientColor2,
        alpha1 = ColorTokens.borderGradientAlpha1,
        alpha2 = ColorTokens.borderGradientAlpha2
    )

    /**
     * Used only for high contrast in light mode, and only its colour is set, to the light surface
     * token.
     */
    val lightShadow = Shadow(
        color = ColorTokens.surfaceLight
    )


    /**
     * Dark counterpart of lightShadow, used only for high contrast in dark mode and coloured with
     * the dark surface token.
     */
    val darkShadow = Shadow(
        color = ColorTokens.surfaceDark
    )

    /** The app's colour roles, for the lowered screens that pass the composer by hand. */
    fun colors(composer: androidx.compose.runtime.Composer): AnyWriteColors = appColors(composer)

    /** The app's text roles, for the lowered screens that pass the composer by hand. */
    fun typography(composer: androidx.compose.runtime.Composer, changed: Int): AnyWriteTypography = appTypography(composer)
}

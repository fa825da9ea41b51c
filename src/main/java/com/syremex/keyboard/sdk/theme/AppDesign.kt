/*
 * Maps the Material theme's colour scheme and typography onto the app's own colour and text roles.
 * appColors and appTypography read these roles during composition. Colours are kept as Color's
 * packed value widened to Long. The Composer overloads run those readers inside composer.compose
 * and return what the block captured.
 */
package com.syremex.keyboard.sdk.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.syremex.keyboard.sdk.compose.bridge.compose

/** The app's colour roles, as packed colours, taken from the theme's colour scheme. */
class AnyWriteColors(
    val primary: Long,
    val onPrimary: Long,
    val premium: Long,
    val primaryText: Long,
    val secondaryText: Long,
    val cardBackground: Long,
    val icon: Long,
) {
    companion object {
        /** The premium badge's amber. */
        val PREMIUM: Long = Color(0xFFFFB300).value.toLong()

        /**
         * premium is the only role not taken from the scheme, so it stays the same amber in light
         * and dark themes.
         */
        fun of(scheme: ColorScheme) = AnyWriteColors(
            primary = scheme.primary.value.toLong(),
            onPrimary = scheme.onPrimary.value.toLong(),
            premium = PREMIUM,
            primaryText = scheme.onBackground.value.toLong(),
            secondaryText = scheme.onSurfaceVariant.value.toLong(),
            cardBackground = scheme.surfaceVariant.value.toLong(),
            icon = scheme.onSurface.value.toLong(),
        )
    }
}

/** The app's text roles, taken from the theme's typography. */
class AnyWriteTypography(
    val title: TextStyle,
    val body: TextStyle,
    val button: TextStyle,
    val textButton: TextStyle,
    val caption: TextStyle,
) {
    companion object {
        /**
         * button and textButton both use labelLarge, so changing that one style changes both
         * roles.
         */
        fun of(typography: Typography) = AnyWriteTypography(
            title = typography.titleLarge,
            body = typography.bodyMedium,
            button = typography.labelLarge,
            textButton = typography.labelLarge,
            caption = typography.bodySmall,
        )
    }
}

/**
 * Reads MaterialTheme.colorScheme, so the result follows the nearest enclosing MaterialTheme.
 */
@Composable
fun appColors(): AnyWriteColors = AnyWriteColors.of(MaterialTheme.colorScheme)

@Composable
fun appTypography(): AnyWriteTypography = AnyWriteTypography.of(MaterialTheme.typography)

/** [appColors] for callers that pass the composer by hand. */
fun appColors(composer: Composer): AnyWriteColors {
    // The value is captured inside the lambda. If compose did not run the block before returning,
    // colors is still null and the !! below throws a NullPointerException.
    var colors: AnyWriteColors? = null
    composer.compose { colors = appColors() }
    return colors!!
}

/** [appTypography] for callers that pass the composer by hand. */
fun appTypography(composer: Composer): AnyWriteTypography {
    // Uses the same capture as appColors(composer): a null result means the block never ran, and
    // the !! throws.
    var typography: AnyWriteTypography? = null
    composer.compose { typography = appTypography() }
    return typography!!
}

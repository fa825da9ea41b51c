/*
 * Holds shared composable lambdas for a language list screen: two section headers for lazy-list
 * items, and a row-scoped upgrade label that pairs a tinted premium icon with text. A plain lambda
 * returns its third argument and ignores a Compose Density and an Int.
 */
package com.syremex.keyboard.sdk.language

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.components.SectionTitle
import androidx.compose.ui.unit.Density as MeasureInfo
import com.syremex.keyboard.sdk.theme.appColors
import com.syremex.keyboard.sdk.theme.appTypography

/**
 * Density is imported under the alias MeasureInfo, so passThroughValue's first parameter is a
 * Compose Density.
 */
internal object KeyboardLanguageComposables {
    /**
     * JvmField exposes each lambda as a static field on the object, with no getter.
     */
    @JvmField
    val languageHeaderItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(id = R.string.your_languages), false)
    }

    /**
     * Unlike the header above, this passes no second argument, so SectionTitle uses its default
     * there.
     */
    @JvmField
    val moreLanguagesItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(id = R.string.more_languages))
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a row-scoped slot.
     */
    @JvmField
    val upgradeButtonItem: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onPrimary is converted to ULong and wrapped in Color, so it must hold a packed
            // Compose color value.
            Image(
                painter = painterResource(id = R.drawable.premium_flash),
                contentDescription = "Premium",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color(appColors().onPrimary.toULong())),
            )
            // The text uses the same onPrimary colour as the icon tint, so both match.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(id = R.string.upgrade),
                style = appTypography().button,
                color = Color(appColors().onPrimary.toULong()),
            )
        }
    }

    // Ignores the first two arguments and returns the last one.
    val passThroughValue: (MeasureInfo, Int, Int) -> Int = { _, _, value -> value }
}

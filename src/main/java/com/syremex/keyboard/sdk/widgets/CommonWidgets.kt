package com.syremex.keyboard.sdk.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.theme.AnyWriteColors

/** Shared screen parts of the lowered setup and language content, called with the composer by hand. */
object CommonWidgets {
    /**
     * The animation in raw resource [res] ([iterations] times); its art is a still placeholder
     * image here. Bit 0 of [defaults] means the default modifier.
     */
    @JvmStatic
    fun RawAnimation(modifier: Modifier?, res: Int, iterations: Int, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        Image(painterResource(res), null, if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
    }

    /** Whether [colors] are the light theme's: dark primary text. */
    @JvmStatic
    fun isLightTheme(colors: AnyWriteColors, composer: Composer): Boolean = Color(colors.primaryText.toULong()).luminance() < 0.5f

    /** A message filling the screen: [title], [message], a button and, when given, a second one. */
    @JvmStatic
    fun MessageScreen(
        title: String, message: String, buttonText: String, onButton: Function0<*>, secondaryText: String?,
        onSecondary: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, textAlign = TextAlign.Center)
            Text(message, textAlign = TextAlign.Center)
            Button({ onButton() }) { Text(buttonText) }
            if (secondaryText != null && onSecondary != null) {
                TextButton({ onSecondary() }) { Text(secondaryText) }
            }
        }
    }
}

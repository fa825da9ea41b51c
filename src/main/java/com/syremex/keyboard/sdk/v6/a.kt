/*
 * Holds one prebuilt composable lambda for the home screen. When called with a composer, it
 * ignores its int argument and emits the settings icon through the compose bridge helper.
 */
package com.syremex.keyboard.sdk.v6

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.syremex.keyboard.sdk.compose.bridge.compose
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The home screen's composable singletons (HomeScreen.kt): [a] the settings icon, tinted primary. */
object a {
    @JvmField
    val a: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose {
            // The tint reads the colour scheme when this runs, so the icon takes whatever primary
            // colour the enclosing MaterialTheme provides.
            Image(painterResource(R.drawable.setting_icon), "Setting", colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary))
        }
    }
}

// Stand-in: MaterialTheme.typography and colorScheme under their R8 names (nh.b.t, nh.b.n), read
// with an explicit composer.
package com.syremex.keyboard.sdk.nh

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import com.syremex.keyboard.sdk.compose.bridge.composeValue

object b {
    @JvmStatic fun t(composer: Composer, changed: Int): Typography = composer.composeValue { MaterialTheme.typography }
    @JvmStatic fun n(composer: Composer): ColorScheme = composer.composeValue { MaterialTheme.colorScheme }
}

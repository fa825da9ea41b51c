// Stand-in: MaterialTheme.typography under its R8 name (nh.b.t), read with an explicit composer.
package com.syremex.keyboard.sdk.nh

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import com.syremex.keyboard.sdk.compose.bridge.composeValue

object b {
    @JvmStatic fun t(composer: Composer, changed: Int): Typography = composer.composeValue { MaterialTheme.typography }
}

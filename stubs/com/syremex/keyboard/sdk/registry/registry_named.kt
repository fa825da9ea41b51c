// Stand-in: CompositionLocalProvider of one value with an explicit composer
// (registry.CompositionProviders), as the lowered material3 code calls it.
package com.syremex.keyboard.sdk.registry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import com.syremex.keyboard.sdk.compose.bridge.compose

object CompositionProviders {
    @JvmStatic
    fun compositionLocalProvider(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composer.compose {
            @Suppress("UNCHECKED_CAST")
            CompositionLocalProvider(value, content = content as @Composable () -> Unit)
        }
}

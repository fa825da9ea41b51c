// Stand-in: the composed-modifier factories of consumeWindowInsets (kind 3) and
// windowInsetsPadding (kind 4) under their R8 name (g0.e).
package com.syremex.keyboard.sdk.g0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class e(private val value: Any, private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        // Any kind other than 3 takes the windowInsetsPadding branch, and the composer and changed
        // arguments go unread.
        3 -> modifier.consumeWindowInsets(value as PaddingValues)
        else -> modifier.windowInsetsPadding(value as WindowInsets)
    }
}

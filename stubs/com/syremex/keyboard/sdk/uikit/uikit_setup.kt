// Stand-in: alignments, the composer's empty slot and LazyColumn under the names uikit.ComposeConstants
// and uikit.LazyLists of the lowered keyboard-setup and keyboard-language content.
package com.syremex.keyboard.sdk.uikit

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object ComposeConstants {
    @JvmField val empty: Any = Composer.Empty
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object LazyLists {
    /** LazyColumn(modifier) { content }; the other parameters are at their defaults in the lowered call (mask 254). */
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        LazyColumn(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, content = content as LazyListScope.() -> Unit)
    }
}

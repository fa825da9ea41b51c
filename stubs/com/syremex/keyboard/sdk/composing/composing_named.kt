// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.composing

import com.syremex.keyboard.sdk.a1.*

object Defaults {
    @JvmField val alignTop = androidx.compose.ui.Alignment.Top
    @JvmField val emptySlot: Any = androidx.compose.runtime.Composer.Empty
}

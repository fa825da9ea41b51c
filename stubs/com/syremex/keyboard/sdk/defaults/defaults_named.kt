// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.defaults

import com.syremex.keyboard.sdk.a1.*

object ComposeDefaults {
    @JvmField val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val centerVertically = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val emptySlot: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val start = androidx.compose.ui.Alignment.Start
}

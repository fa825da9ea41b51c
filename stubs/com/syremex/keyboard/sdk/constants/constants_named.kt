// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.constants

import com.syremex.keyboard.sdk.a1.*

object ComposeConstants {
    @JvmField val bottomStart = androidx.compose.ui.Alignment.BottomStart
    @JvmField val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

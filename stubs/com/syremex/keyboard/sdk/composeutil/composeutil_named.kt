// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.composeutil

import com.syremex.keyboard.sdk.a1.*

object ComposeConstants {
    @JvmField val emptyValue: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val topStart = androidx.compose.ui.Alignment.TopStart
}

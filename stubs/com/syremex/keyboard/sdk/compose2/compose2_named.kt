// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.compose2

import com.syremex.keyboard.sdk.a1.*

object ComposeAlignments {
    @JvmField val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val start = androidx.compose.ui.Alignment.Start
    @JvmField val topStart = androidx.compose.ui.Alignment.TopStart
}

package com.syremex.keyboard.sdk.a

import co.tordara.android.feature.home.HomeClick
import com.syremex.keyboard.sdk.home.HomeResult

/** The home screen's terms-link callback as ui.d4 builds it (kind 23: the state's terms page). */
internal class h0(onEvent: (Any?) -> Unit, kind: Int, state: HomeResult) : () -> Unit by HomeClick(kind, onEvent, state)

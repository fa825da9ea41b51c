package com.syremex.keyboard.sdk.webview

import co.tordara.android.feature.webview.WebViewViewModel
import com.syremex.keyboard.sdk.channel.k
import com.syremex.keyboard.sdk.askai.ui.n

/**
 * Every call starts a separate collection of viewModel.eventFlow, with onLoaded wrapped in
 * EventFlowAction.
 */
internal suspend fun viewModelCollectJob(viewModel: WebViewViewModel, onLoaded: () -> Unit) {
    k.n0(EventFlowAction(onLoaded, null), viewModel.eventFlow).b(n.k)
}

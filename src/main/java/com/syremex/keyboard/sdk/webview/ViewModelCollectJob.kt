package com.syremex.keyboard.sdk.webview

import co.tordara.android.feature.webview.WebViewViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Every call starts a separate collection of viewModel.eventFlow; each OnLoadWebView calls onLoaded.
 */
internal suspend fun viewModelCollectJob(viewModel: WebViewViewModel, onLoaded: () -> Unit) {
    viewModel.eventFlow.onEach { if (it == OnLoadWebView) onLoaded() }.collect()
}

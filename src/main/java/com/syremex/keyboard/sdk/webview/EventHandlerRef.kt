/*
 * Returns a bound reference that forwards each WebViewEvent to viewModel.handleEvents.
 */
package com.syremex.keyboard.sdk.webview

import co.tordara.android.feature.webview.WebViewViewModel

internal fun eventHandlerRef(viewModel: WebViewViewModel): (WebViewEvent) -> Unit {
    return viewModel::handleEvents
}

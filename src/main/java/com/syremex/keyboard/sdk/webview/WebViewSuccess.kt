/*
 * Success WebViewState carrying the WebViewArgsModel; equality and hashing compare only
 * webViewArgs.
 */
package com.syremex.keyboard.sdk.webview

import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

internal data class WebViewSuccess(val webViewArgs: WebViewArgsModel) : WebViewState {
    override fun toString(): String = "Success(webViewArgs=$webViewArgs)"
}

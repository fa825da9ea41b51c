/*
 * Finds the web view destination by route and navigates to it with the link bundled. If the graph
 * lacks that route, nothing happens.
 */
package com.syremex.keyboard.sdk.webview

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

/** Opens the web view screen on [link]. */
fun NavController.navigateToWebView(link: WebViewArgsModel) {
    val destination = graph.findNode("webview") ?: return
    navigate(destination.id, bundleOf("WebviewArg" to link))
}

package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.m0.ScreenContentLambda
import com.syremex.keyboard.sdk.functions2.NavGraphBuilder
import com.syremex.keyboard.sdk.functions2.NavHostController
import com.syremex.keyboard.sdk.lambda.ComposableLambda
import com.syremex.keyboard.sdk.lazylist.LazyItemLambda
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel as WebLink
import com.syremex.keyboard.sdk.navcompose.EmptyMarker
import com.syremex.keyboard.sdk.options.CloseUtils
import com.syremex.keyboard.sdk.paywall.navigateToPaywall
import com.syremex.keyboard.sdk.setup.navigateToKeyboardSetup
import com.syremex.keyboard.sdk.webview.navigateToWebView

/**
 * The routes of [NavGraphBuilderLambda] whose content does not compile or run yet (the lowered screens of lazylist, m0, home2,
 * navigation and keyboardnav); [NavGraphBuilderLambda.invoke] calls
 * this once they do.
 */
fun NavGraphBuilderLambda.registerPendingRoutes(navGraphBuilder: NavGraphBuilder) {
        // Webview Screen
        val webViewContent = ScreenContentLambda(onBackClick, 3)
        // The webview content only gets a back action. The link itself comes through
        // navigateToWebView.
        EmptyMarker.composable(navGraphBuilder, "webview", ComposableLambda(-589370528, webViewContent, true))
}

package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.m0.ScreenContentLambda
import com.syremex.keyboard.sdk.functions2.NavGraphBuilder
import com.syremex.keyboard.sdk.functions2.NavHostController
import com.syremex.keyboard.sdk.lambda.ComposableLambda
import com.syremex.keyboard.sdk.lazylist.LazyItemLambda
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel as WebLink
import com.syremex.keyboard.sdk.navcompose.EmptyMarker
import com.syremex.keyboard.sdk.navigation.ScreenComposable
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
        // Ask AI Screen
        val askAiContent = ScreenComposable(onBackClick, { navController.navigateToPaywall() }, 0)
        // askAi, paywall and writeReply share ScreenComposable, and the last argument (0, 1, 2)
        // picks which screen it renders.
        EmptyMarker.composable(navGraphBuilder, "askAi", ComposableLambda(807525724, askAiContent, true))

        // Write Reply Screen
        val writeReplyContent = ScreenComposable(onBackClick, { navController.navigateToPaywall() }, 2)
        EmptyMarker.composable(navGraphBuilder, "writeReply", ComposableLambda(429631074, writeReplyContent, true))

        // Paywall Screen
        val paywallContent = ScreenComposable(
            { navController.navigate("home", CloseUtils.popCurrentOptions(navController)) },
            { navController.navigateToKeyboardSetup(CloseUtils.popCurrentOptions(navController)) },
            1
        )
        // Both exits from paywall pop the current entry first, so back from home or setup does not
        // return to paywall.
        EmptyMarker.composable(navGraphBuilder, "paywall", ComposableLambda(606496681, paywallContent, true))

        // Webview Screen
        val webViewContent = ScreenContentLambda(onBackClick, 3)
        // The webview content only gets a back action. The link itself comes through
        // navigateToWebView.
        EmptyMarker.composable(navGraphBuilder, "webview", ComposableLambda(-589370528, webViewContent, true))
}

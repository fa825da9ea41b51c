package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.m0.ScreenContentLambda
import com.syremex.keyboard.sdk.functions2.NavGraphBuilder
import com.syremex.keyboard.sdk.functions2.NavHostController
import com.syremex.keyboard.sdk.home2.HomeScreenComposable
import com.syremex.keyboard.sdk.keyboardnav.KeyboardNavigationScreen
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
        // Home Screen
        val homeContent = HomeScreenComposable(
            { navController.navigate("setting", null) },
            { navController.navigateToKeyboardSetup() },
            { navController.navigateToKeyboardSetup(isKeyboardTest = true) },
            { navController.navigateToPaywall() },
            isPremium,
            isKeyboardReady,
            { link: WebLink ->
                navController.navigateToWebView(link)
            },
            { navController.navigate("askAi", null) },
            { navController.navigate("writeReply", null) }
        )
        // The lambdas are positional and all but the link one have the same type. Swapping two of
        // them still compiles but sends buttons to the wrong routes.
        EmptyMarker.composable(navGraphBuilder, "home", ComposableLambda(957340857, homeContent, true))

        // Webview Screen
        val webViewContent = ScreenContentLambda(onBackClick, 3)
        // The webview content only gets a back action. The link itself comes through
        // navigateToWebView.
        EmptyMarker.composable(navGraphBuilder, "webview", ComposableLambda(-589370528, webViewContent, true))

        // Keyboard Settings Screen
        EmptyMarker.composable(
            navGraphBuilder, "keyboardSetting", ComposableLambda(
                -979845783,
                KeyboardNavigationScreen(
                    onBackClick,
                    { navController.navigateToKeyboardSetup() },
                    isPremium,
                    isKeyboardReady,
                    1
                ),
                true
            )
        )

        // Keyboard Languages Screen
        EmptyMarker.composable(
            navGraphBuilder, "keyboardLanguage", ComposableLambda(
                -1583499053,
                KeyboardNavigationScreen(
                    onBackClick,
                    { navController.navigateToKeyboardSetup() },
                    isPremium,
                    isKeyboardReady,
                    0
                ),
                true
            )
        )
}

/*
 * Builds the navigation graph by registering eleven routes on a NavGraphBuilder, each through
 * EmptyMarker.composable with a route string and a ComposableLambda wrapping that screen's
 * content. The class is itself a (NavGraphBuilder) -> Unit, so it can be passed wherever a
 * graph-building function is expected. Screen callbacks close over navController and either
 * navigate to a route string registered here or use the navigateToPaywall, navigateToKeyboardSetup
 * and navigateToWebView helpers. The keyboardSetting and keyboardLanguage routes share
 * KeyboardNavigationScreen and differ only in its last argument, 1 versus 0.
 */
package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.home2.HomeScreenComposable
import com.syremex.keyboard.sdk.keyboardnav.KeyboardNavigationScreen
import com.syremex.keyboard.sdk.keyboardsetup.KeyboardSetupScreen
import com.syremex.keyboard.sdk.lambda.ComposableLambda
import com.syremex.keyboard.sdk.m0.ScreenContentLambda
import com.syremex.keyboard.sdk.lazylist.LazyItemLambda
import com.syremex.keyboard.sdk.navcompose.EmptyMarker
import com.syremex.keyboard.sdk.navigation.ScreenComposable
import com.syremex.keyboard.sdk.options.CloseUtils
import com.syremex.keyboard.sdk.paywall.navigateToPaywall
import com.syremex.keyboard.sdk.settings.SettingScreen
import com.syremex.keyboard.sdk.setup.navigateToKeyboardSetup
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel as WebLink
import com.syremex.keyboard.sdk.webview.navigateToWebView
import com.syremex.keyboard.sdk.functions2.NavGraphBuilder
import com.syremex.keyboard.sdk.functions2.NavHostController

/**
 * isPremium, isKeyboardReady and version are plain vals, so screens get the values held when this
 * object was created; a later change is not seen unless a new instance is built and invoked.
 */
class NavGraphBuilderLambda(
    val onBackClick: () -> Unit,
    val isPremium: Boolean,
    val isKeyboardReady: Boolean,
    val navigateToSupport: () -> Unit,
    val version: String,
    val onEnableKeyboard: () -> Unit,
    val onChooseKeyboard: () -> Unit,
    val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    /**
     * The literal routes passed to navigate below, such as "home" and "keyboardLanguage", are the
     * same literals registered here, so renaming a route means changing both places.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Splash Screen
        val splashContent = LazyItemLambda(
            0,
            { navController.navigate("home", CloseUtils.popCurrentOptions(navController)) },
            { navController.navigate("tutorials", CloseUtils.popCurrentOptions(navController)) },
            { navController.navigateToPaywall(CloseUtils.popCurrentOptions(navController)) }
        )
        // All three splash exits pass CloseUtils.popCurrentOptions(navController), which is
        // evaluated when the callback runs, so it sees the back stack at that moment rather than
        // at registration.
        EmptyMarker.composable(navGraphBuilder, "splash", ComposableLambda(117551162, splashContent, true))

        // Keyboard Setup Screen
        val keyboardSetupContent = KeyboardSetupScreen(
            { navController.navigate("home", CloseUtils.popCurrentOptions(navController)) },
            { navController.navigate("keyboardLanguage", null) },
            onEnableKeyboard,
            onChooseKeyboard,
            isPremium,
            isKeyboardReady
        )
        // Going home from setup passes the pop options, while opening keyboardLanguage passes null
        // options; enabling and choosing the keyboard go to the caller's callbacks.
        EmptyMarker.composable(navGraphBuilder, "keyboardSetup", ComposableLambda(1923577709, keyboardSetupContent, true))

        // Webview Screen
        val webViewContent = ScreenContentLambda(onBackClick, 3)
        // The webview route is wired only to onBackClick and has no navigation callbacks of its
        // own.
        EmptyMarker.composable(navGraphBuilder, "webview", ComposableLambda(-589370528, webViewContent, true))

        // Setting Screen
        EmptyMarker.composable(
            navGraphBuilder, "setting", ComposableLambda(
                -707595604,
                SettingScreen(
                    onBackClick,
                    { link: WebLink -> navController.navigateToWebView(link) },
                    { navController.navigateToKeyboardSetup() },
                    { navController.navigate("keyboardSetting", null) },
                    { navController.navigate("keyboardLanguage", null) },
                    { navController.navigateToPaywall() },
                    navigateToSupport,
                    isPremium,
                    isKeyboardReady,
                    version
                ),
                true
            )
        )

        // Ask AI Screen
        val askAiContent = ScreenComposable(onBackClick, { navController.navigateToPaywall() }, 0)
        // askAi, writeReply and paywall all use ScreenComposable with trailing integers 0, 2 and
        // 1.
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
        // The paywall's first callback goes home rather than back, and both of its exits pass the
        // pop options.
        EmptyMarker.composable(navGraphBuilder, "paywall", ComposableLambda(606496681, paywallContent, true))

        // Tutorials Screen
        val tutorialsContent = LazyItemLambda(
            1,
            {
                navController.navigateToKeyboardSetup(CloseUtils.popCurrentOptions(navController))
            },
            {
                // This is the only paywall call here that passes an extra true argument.
                navController.navigateToPaywall(CloseUtils.popCurrentOptions(navController), true)
            },
            { link: WebLink ->
                navController.navigateToWebView(link)
            }
        )
        // Splash and tutorials share LazyItemLambda with first argument 0 and 1; only the
        // tutorials version's third callback takes a WebLink.
        EmptyMarker.composable(navGraphBuilder, "tutorials", ComposableLambda(859792499, tutorialsContent, true))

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
        // Home's two keyboard-setup callbacks differ only in isKeyboardTest = true, and none of
        // home's navigations pass pop options.
        EmptyMarker.composable(navGraphBuilder, "home", ComposableLambda(957340857, homeContent, true))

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
}

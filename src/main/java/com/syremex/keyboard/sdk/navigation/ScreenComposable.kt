/*
 * Renders one of three feature screens through the given composer, chosen by the integer
 * screenType fixed at construction. invoke hands all four arguments to the screenType function,
 * which picks the route and wires both callbacks into it.
 */
package com.syremex.keyboard.sdk.navigation

import co.tordara.android.feature.askAi.AskAiRoute
import co.tordara.android.feature.writeReply.WriteReplyRoute
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import com.syremex.keyboard.sdk.paywall.PaywallRoute
import com.syremex.keyboard.sdk.functions2.h

class ScreenComposable(
    val onBackClick: () -> Unit,
    val onDoneClick: () -> Unit,
    val screenType: Int,
) : d<o, h, k, Int, Unit> {
    override fun invoke(
        scope: o,
        entry: h,
        composer: k,
        index: Int,
    ) {
        screenType(scope, entry, composer, index)
    }

    fun screenType(scope: o, entry: h, composer: k, index: Int) = composer.compose {
        // Only 0 and 1 are matched; any other value, such as 2 or -1, renders the write-reply
        // screen.
        when (screenType) {
            0 -> {
                // All three routes get the same back and done callbacks and the graph's view model.
                // Only the chosen route differs.
                AskAiRoute(
                    onBackClick = onBackClick,
                    onNavigateToPaywall = onDoneClick,
                )
            }
            1 -> {
                // Here the back callback navigates home and the done callback navigates to
                // keyboard setup rather than to a paywall.
                PaywallRoute(
                    navigateToHome = onBackClick,
                    navigateToKeyBoardSetup = onDoneClick,
                )
            }
            else -> {
                WriteReplyRoute(
                    onBackClick = onBackClick,
                    onNavigateToPaywall = onDoneClick,
                )
            }
        }
    }
}

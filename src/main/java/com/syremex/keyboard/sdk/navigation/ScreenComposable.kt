package com.syremex.keyboard.sdk.navigation

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import com.syremex.keyboard.sdk.paywall.PaywallRoute
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.functions2.h
import com.syremex.keyboard.sdk.writereply.WriteReplyRoute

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

    fun screenType(scope: o, entry: h, composer: k, index: Int) {
        // screenType 0 shows AskAiRoute and 1 shows PaywallRoute. Any other value, including
        // negatives, falls through to WriteReplyRoute.
        when (screenType) {
            0 -> {
                // All three routes get the same back and done callbacks, the same composer and the
                // same trailing arguments. Only the chosen route differs.
                ServiceLoaderUtil.AskAiRoute(
                    null,
                    onBackClick,
                    onDoneClick,
                    composer,
                    0,
                    1,
                )
            }
            1 -> {
                PaywallRoute(
                    null,
                    onBackClick,
                    onDoneClick,
                    composer,
                    0,
                    1,
                )
            }
            else -> {
                WriteReplyRoute(
                    null,
                    onBackClick,
                    onDoneClick,
                    composer,
                    0,
                    1,
                )
            }
        }
    }
}

/*
 * Wires the paywall into navigation and analytics. A coroutine collects the view model's effect
 * flow and turns each effect into a toast or a navigation callback. The screen renders a
 * RevenueCat Paywall. Its listener logs analytics and sends events through onEventSent, which the
 * route binds to the view model's handleEvents. Effects then come back through eventFlow to close
 * the loop.
 */
package com.syremex.keyboard.sdk.paywall

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import co.tordara.android.feature.paywall.PaywallViewModel
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.compose.ComposeHelpers
import com.syremex.keyboard.sdk.fonts.ComposeAlignments
import com.syremex.keyboard.sdk.logging.Logger
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PaywallRoute(
    viewModel: PaywallViewModel = hiltViewModel(),
    navigateToHome: () -> Unit,
    navigateToKeyBoardSetup: () -> Unit,
) {
    val context = LocalContext.current

    // Collection restarts when the context or the flow instance changes, and it is cancelled when
    // the route leaves composition.
    LaunchedEffect(context, viewModel.eventFlow) {
        viewModel.eventFlow
            .onEach { effect ->
                when (effect) {
                    is ErrorEvent ->
                        Toast.makeText(context, effect.msg, Toast.LENGTH_LONG).show()

                    PaywallEffect.NavigateHomeEvent -> navigateToHome()
                    PaywallEffect.NavigateKeyboardSetupEvent -> navigateToKeyBoardSetup()
                }
            }.collect()
    }
    // The screen only receives the event handler, so all navigation stays in the effect collection
    // above.
    PaywallScreen(
        onEventSent = viewModel::handleEvents
    )
}

@Composable
fun PaywallScreen(
    onEventSent: (PaywallEvent) -> Unit,
) {
    // The composer is read during composition so that the remember block can hand it to the
    // helper.
    val composer = currentComposer
    // Dismiss handler that forwards to onEventSent, rebuilt only when onEventSent changes
    val fallbackListener = remember(onEventSent) {
        ComposeHelpers.createAndRegister(16, onEventSent, composer)
    }

    Paywall(
        options =
            PaywallOptions
                .Builder(dismissRequest = fallbackListener)
                .setListener(object : PaywallListener {
                    // A completed purchase is only logged and sends no event, so the view model
                    // does not react to it.
                    override fun onPurchaseCompleted(
                        customerInfo: CustomerInfo,
                        storeTransaction: StoreTransaction
                    ) {
                        Logger.logEvent(AnalyticsEvent.purchase_completed)
                    }

                    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                        Logger.logEvent(AnalyticsEvent.restore_purchase_in_restore_clicked)
                        // A restore both logs an event and notifies the view model, which can then
                        // emit effects back through eventFlow.
                        onEventSent.invoke(PaywallEvent.RestoreCompletedEvent)
                    }

                })
                .setFontProvider(ComposeAlignments())
                .setShouldDisplayDismissButton(true)
                .build()
    )
}

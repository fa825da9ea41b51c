/*
 * Stand-in for RevenueCat's paywall UI (purchases-ui), which is not served: the members the app's
 * paywall screen calls. It shows the premium offer with subscribe, restore and (if asked) close.
 * The store is the billing stand-in, so a purchase answers unpaid; a restore goes through the
 * served RevenueCat SDK when it is configured.
 */
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.ui.revenuecatui.fonts.FontProvider
import com.revenuecat.purchases.ui.revenuecatui.fonts.TypographyType

/** What the paywall reports back; every method is optional. */
interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onPurchaseError(error: PurchasesError) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
    fun onRestoreError(error: PurchasesError) {}
}

class PaywallOptions private constructor(
    val dismissRequest: () -> Unit,
    val listener: PaywallListener?,
    val fontProvider: FontProvider?,
    val shouldDisplayDismissButton: Boolean,
) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var listener: PaywallListener? = null
        private var fontProvider: FontProvider? = null
        private var shouldDisplayDismissButton = false

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }
        fun setFontProvider(fontProvider: FontProvider?) = apply { this.fontProvider = fontProvider }
        fun setShouldDisplayDismissButton(show: Boolean) = apply { shouldDisplayDismissButton = show }
        fun build() = PaywallOptions(dismissRequest, listener, fontProvider, shouldDisplayDismissButton)
    }
}

@Composable
fun Paywall(options: PaywallOptions) {
    var error by remember { mutableStateOf<String?>(null) }
    val report = { e: PurchasesError -> error = e.message }
    // The screen shows fixed text and buttons in this stub, unlike RevenueCat's Paywall, which
    // draws the paywall set up remotely for the current offering and lists its packages.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (options.shouldDisplayDismissButton) TextButton(onClick = options.dismissRequest) { Text("Close") }
        Text("Premium", style = MaterialTheme.typography.headlineSmall, fontFamily = options.fontProvider?.getFont(TypographyType.HEADLINE_SMALL))
        Text("Unlimited AI answers, e-mails and replies", fontFamily = options.fontProvider?.getFont(TypographyType.BODY_LARGE))
        Button(onClick = {
            // The store (billing stand-in) sells nothing: the purchase fails and the user stays unpaid.
            PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available").also(report).also { options.listener?.onPurchaseError(it) }
        }) { Text("Subscribe") }
        TextButton(onClick = {
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.restorePurchasesWith(
                    onError = { report(it); options.listener?.onRestoreError(it) },
                    onSuccess = { options.listener?.onRestoreCompleted(it) },
                )
            } else {
                PurchasesError(PurchasesErrorCode.ConfigurationError, "Purchases is not configured").also(report).also { options.listener?.onRestoreError(it) }
            }
        }) { Text("Restore purchases") }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

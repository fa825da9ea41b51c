package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.textpref.DestinationProvider
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.syderix.valratra.feature.setting.SettingViewModel

class PurchaseCallback(
    val model: SettingViewModel
) : ReceiveCustomerInfoCallback {

    /**
     * The error becomes a kind-0 LazyResolver, which turns its message into a ShowMsg.
     */
    override fun onError(error: PurchasesError) {
        model.sendEvent(LazyResolver(error, 0))
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // The customer info is not inspected; any reply counts as a successful restore.
        model.sendEvent(DestinationProvider.restoreSuccessTask)
    }

}

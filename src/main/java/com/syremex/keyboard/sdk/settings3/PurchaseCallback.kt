/*
 * Reports the result of a RevenueCat customer-info request to the settings model as a ShowMsg. On
 * failure it shows the error's message, and once customer info arrives it shows a fixed success
 * text.
 */
package com.syremex.keyboard.sdk.settings3

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.syderix.valratra.feature.setting.SettingViewModel

class PurchaseCallback(
    val model: SettingViewModel
) : ReceiveCustomerInfoCallback {

    /**
     * The error's message is shown (ShowMsg).
     */
    override fun onError(error: PurchasesError) {
        model.dispatch(ShowMsg(error.message))
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        model.dispatch(ShowMsg("Restore Successful"))
    }

}

/*
 * Handles result states whose success payload is a FastRegisterResponse. Errors are dispatched as
 * ErrorState, and loading is ignored. On success, the hashId is stored and set as the user
 * identifier in the purchase, session recording and support SDKs. The full response is then saved
 * as user settings, and the settings loader is launched in the view model scope. The value the
 * when yields is emitted to the delegate.
 */
package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.splash.preferences
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.cyvazo.android.core.api.Smartlook
import im.crisp.client.Crisp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SplashUserCollector(
    private val delegate: FlowCollector<Any>,
    private val model: SplashViewModel,
): FlowCollector<AskAiResultState> {

    override suspend fun emit(value: AskAiResultState) {
        when (value) {
            is ErrorResult -> model.dispatch(ErrorState(value))

            ReadingState -> Unit

            is SuccessResult -> {
                // The cast throws ClassCastException if the success payload is another type.
                val data = value.data as FastRegisterResponse
                model.preferences.saveIdentifierPreference(data.hashId)

                // Identify the user with the purchase, session recording and support SDKs.
                Purchases.configure(
                    PurchasesConfiguration
                        .Builder(
                            context = model.application,
                            apiKey = "REVENUECAT_API_KEY",
                        )
                        .appUserID(data.hashId)
                        .build(),
                )

                Smartlook
                    .instance
                    .user.identifier = data.hashId

                Crisp.setSessionString("UserHashId", data.hashId)

                model.preferences.saveUserSettings(data)

                // The loader is launched, not awaited, so emit returns before settings finish
                // loading.
                model.viewModelScope.launch { SplashSettingsLoader(model)() }
            }
        }.also { delegate.emit(it) }
    }
}

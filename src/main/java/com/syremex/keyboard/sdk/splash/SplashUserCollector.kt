package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.askai.ui.AskAiFactory
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.LoadingResult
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
): FlowCollector<AskAiResultState<FastRegisterResponse>> {

    /**
     * As in SplashResultCollector, the branch's result, not value, is forwarded to delegate.
     * Errors become an effect, and loading forwards Unit.
     */
    override suspend fun emit(value: AskAiResultState<FastRegisterResponse>) {
        when (value) {
            is ErrorResult -> model.setEffect(AskAiFactory(value, 4))

            LoadingResult -> Unit

            is SuccessResult -> {
                // The hash id is saved before it is handed to the purchase, session recording and
                // support SDKs below.
                model.userDataUseCase.repository.saveUserHashId(value.data.hashId)

                // Identify the user with the purchase, session recording and support SDKs.
                Purchases.configure(
                    PurchasesConfiguration
                        .Builder(
                            context = model.application,
                            apiKey = "REVENUECAT_API_KEY",
                        )
                        .appUserID(value.data.hashId)
                        .build(),
                )

                Smartlook
                    .instance
                    .user.identifier = value.data.hashId

                Crisp.setSessionString("UserHashId", value.data.hashId)

                // The full response is stored only after every SDK has the user id.
                model.userDataUseCase.repository.saveFastRegister(value.data)

                // Settings loading is launched last and is not awaited, so emit returns while it
                // runs.
                model.viewModelScope.launch(
                    block = SplashSettingsLoader(model, null),
                )
            }
        }.also { delegate.emit(it) }
    }
}

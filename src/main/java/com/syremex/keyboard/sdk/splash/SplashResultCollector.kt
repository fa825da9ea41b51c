package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.askai.ui.AskAiFactory
import com.syremex.keyboard.sdk.flow.MappedFlow
import com.syremex.keyboard.sdk.response.SplashSettingsModel
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.LoadingResult
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashResultCollector(
    private val delegate: FlowCollector<Any>,
    private val model: SplashViewModel,
): FlowCollector<AskAiResultState<SplashSettingsModel>> {

    /**
     * The when's own result, not value, goes to delegate, which is why delegate takes Any. Loading
     * forwards Unit and success forwards the launched Job.
     */
    override suspend fun emit(value: AskAiResultState<SplashSettingsModel>) {
        when (value) {
            is ErrorResult -> model.setEffect(AskAiFactory(value, 7))

            LoadingResult -> Unit

            is SuccessResult -> {
                val preferences = model.userDataUseCase.repository.preferences.observe()
                // Only the first mapped preference value is read. True loads settings; false or
                // null prefetches with the server time.
                if (MappedFlow(preferences, 15).first() == true) {
                    model.viewModelScope.launch(
                        block = SplashSettingsLoader(model, null),
                    )
                } else {
                    model.viewModelScope.launch(
                        block = SplashPrefetchAction(model, value.data.serverTime, null),
                    )
                }
            }
        }.also { delegate.emit(it) }
    }
}

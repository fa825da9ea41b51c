package com.syremex.keyboard.sdk.collector

import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.aislandui.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/** Shows the flag's outcome: the server's message becomes the dialog's success state. */
class ViewModelStateCollector(private val viewModel: FlagResultViewModel, private val kind: Int) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.stateFlow.value = SuccessResult(value)
    }
}

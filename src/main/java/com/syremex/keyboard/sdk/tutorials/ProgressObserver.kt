package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ProgressObserver(
    private val viewModel: TutorialsViewModel,
) {
    suspend fun observe() {
        // Without a user on the server (the splash could not register) the terms are not sent, and
        // the function returns at once.
        viewModel.userDataRepository.loadUserHashId() as String? ?: return
        val transport = viewModel.acceptTosUseCase.transport
        // The block runs on the transport's dispatcher, and mode 0 turns each result into a screen
        // state.
        flow { emit(viewModel.acceptTosUseCase.accept()) }
            .flowOn(transport.dispatcher as CoroutineDispatcher)
            .asResult()
            .collect(TutorialsFlowCollector(0, FlowCollector { }, viewModel))
    }
}

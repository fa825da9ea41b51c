package com.syremex.keyboard.sdk.home

import co.tordara.android.feature.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream]'s values run through HomeEventFlowCollector's branch [pointer]; emits what it passes on. */
internal class ChangeFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: HomeViewModel,
    private val pointer: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HomeEventFlowCollector(collector, viewModel, pointer))
    }
}

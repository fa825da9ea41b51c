package com.syremex.keyboard.sdk.repository

import com.syremex.keyboard.sdk.network.NetworkImproveRequest
import com.syremex.keyboard.sdk.valratra.ImproveMeta
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import kotlinx.coroutines.flow.FlowCollector

/** One Improve request for [input] with [functionalityType] (and the tone for Change Tone); emits the result once. */
class ImproveRequestBlock(
    private val repository: ImproveRepository,
    private val input: String,
    private val functionalityType: String,
    private val option: String?,
) : suspend (FlowCollector<ImproveResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ImproveResponse>) {
        val response = repository.network.apiService.improve(NetworkImproveRequest(input, functionalityType, option))
        collector.emit(ImproveResponse(response.value, response.type, response.meta?.let { ImproveMeta(it.id, it.rtl) }))
    }
}

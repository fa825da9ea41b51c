package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.assistant2.NetworkContext
import com.syremex.keyboard.sdk.assistant2.QueryCollector
import com.syremex.keyboard.sdk.valratra.FeedbackResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Rates an answer of the Ask AI chat (good or bad) on the server. */
class NetworkUseCase internal constructor(private val repository: NetworkContext) {

    fun sendFeedback(messageId: String, rating: String): Flow<FeedbackResponse> =
        flow { QueryCollector(repository, messageId, rating)(this) }.flowOn(repository.ioDispatcher)
}

package com.syremex.keyboard.sdk.askai.ui

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.askAi.AskAiViewModel
import com.syremex.keyboard.sdk.actions.AskAiResultCollector
import com.syremex.keyboard.sdk.assistant2.ChatStreamSource
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Sends the query and collects the streamed reply.
class AskAiSendQueryCoroutine(
    @JvmField val model: AskAiViewModel,
    @JvmField val query: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query start is applied first, even when query is null: the state is no longer stable.
        model.updateState(IndexedLambda.resetLoadState)
        val text = query
        // With a null query, no message is added, but the stream is still requested with
        // null text.
        if (text != null) {
            model.viewModelScope.launch(block = AddMessageAction(model, text, false, null) as suspend CoroutineScope.() -> Unit)
        }
        val topic = model.topic
        // This cast throws if transport.api is not the streaming transport.
        val repository = model.transport.api as MessagingTransport
        val source = ChatStreamSource(repository, text, topic)
        val flow = flow<Any?> { source(this) }.flowOn(repository.dispatcher).asResult()
        // The collector gets the same text that was sent.
        val collector = AskAiResultCollector(model, text)
        flow.collect(collector)
    }
}

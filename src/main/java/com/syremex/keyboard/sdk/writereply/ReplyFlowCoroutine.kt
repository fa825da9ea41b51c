/*
 * Streams a reply request into the view model: a WriteStreamProducer built from the transport and
 * the arguments runs in a flow moved to the transport's contextHolder, with asResult wrapping each
 * emission.
 */
package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.assistant2.WriteStreamProducer
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun WriteReplyViewModel.replyFlowCoroutine(
    text: String,
    language: String,
    writingTone: String,
    emailLength : String,
    outputLanguage : String,
) {

    // The cast throws ClassCastException if the delegate is not a MessagingTransport.
    val transport = getWriteReplyUseCase.delegate as MessagingTransport
    val contextHolder = transport.contextHolder

    val producer = WriteStreamProducer(
        transport,
        text,
        language,
        writingTone,
        emailLength,
        outputLanguage
    )

    // Runs the request on the transport's dispatcher and forwards each emission to the view model.
    val eventFlow = flow<Any?> { producer(this) }
        .flowOn(contextHolder)
        .asResult()

    // Suspends until the stream ends; tag 1 marks this path, while writeRequestCoroutine passes 0.
    eventFlow.collect(ReplyEventCollector(viewModel = this, 1))

}

/*
 * Streams a write request into the view model the same way the reply path does, but through a
 * ReplyNewStreamSource that also receives tone and context.
 */
package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.assistant2.ReplyNewStreamSource
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun WriteReplyViewModel.writeRequestCoroutine(
    text: String,
    tone: String,
    context: String,
    language: String,
    writingTone: String,
    emailLength: String,
    outputLanguage: String
) {

    // Throws ClassCastException when the delegate is not a MessagingTransport.
    val transport = getWriteReplyUseCase.delegate as MessagingTransport
    val contextHolder = transport.contextHolder

    // Argument order matters here: every parameter is a String, so swapping two of them still
    // compiles.
    val producer = ReplyNewStreamSource(
        transport,
        text,
        tone,
        context,
        language,
        writingTone,
        emailLength,
        outputLanguage
    )

    // Runs the request on the transport's dispatcher and forwards each emission to the view model.
    val eventFlow = flow<Any?> { producer(this) }
        .flowOn(contextHolder)
        .asResult()

    // Tag 0 marks this path; the call suspends until the stream completes.
    eventFlow.collect(ReplyEventCollector(viewModel = this, 0))
}

package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.assistant2.ReplyNewStreamSource
import com.syremex.keyboard.sdk.flow.FlowBuilder
import com.syremex.keyboard.sdk.flowutils.asCollectable
import com.syremex.keyboard.sdk.flowutils.flowOn
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.support.wrap

/**
 * Suspends until the reply stream finishes, forwarding each event to this view model.
 */
internal suspend fun WriteReplyViewModel.writeRequestCoroutine(
    inputText: String,
    userAction: String,
    userContext: String,
    textType: String,
    textTone: String,
    textLength: String,
    outputLanguage: String
) {

    // Throws ClassCastException if the use case's delegate is any other transport type.
    val transport = getWriteReplyUseCase.delegate as MessagingTransport
    val contextHolder = transport.contextHolder

    val producer = ReplyNewStreamSource(
        transport,
        inputText,
        userAction,
        userContext,
        textType,
        textTone,
        textLength,
        outputLanguage,
        null
    )

    // Runs the request on the transport's dispatcher and forwards each emission to the view model.
    val eventFlow = FlowBuilder(producer)
        .flowOn(contextHolder)
        .asCollectable()
        .wrap()

    // Passes 0 to the collector, where replyFlowCoroutine passes 1.
    eventFlow.collect(ReplyEventCollector(viewModel = this, 0))
}

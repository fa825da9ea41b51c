package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.assistant2.WriteStreamProducer
import com.syremex.keyboard.sdk.flow.FlowBuilder
import com.syremex.keyboard.sdk.flowutils.asCollectable
import com.syremex.keyboard.sdk.flowutils.flowOn
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.support.wrap

/**
 * Suspends until the write stream finishes, forwarding each event to this view model.
 */
internal suspend fun WriteReplyViewModel.replyFlowCoroutine(
    emailResponse: String,
    selectedTextType: String,
    selectedTextTone: String,
    selectedTextLength : String,
    selectedOutputLanguage : String,
) {

    // Throws ClassCastException if the use case's delegate is any other transport type.
    val transport = getWriteReplyUseCase.delegate as MessagingTransport
    val contextHolder = transport.contextHolder

    val producer = WriteStreamProducer(
        transport,
        emailResponse,
        selectedTextType,
        selectedTextTone,
        selectedTextLength,
        selectedOutputLanguage,
        null
    )

    // Runs the request on the transport's dispatcher and forwards each emission to the view model.
    val eventFlow = FlowBuilder(producer)
        .flowOn(contextHolder)
        .asCollectable()
        .wrap()

    // Passes 1 to the collector, where writeRequestCoroutine passes 0.
    eventFlow.collect(ReplyEventCollector(viewModel = this, 1))

}

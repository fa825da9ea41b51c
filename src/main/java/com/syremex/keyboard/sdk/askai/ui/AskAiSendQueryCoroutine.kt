package com.syremex.keyboard.sdk.askai.ui

import co.tordara.android.feature.askAi.AskAiViewModel
import com.syremex.keyboard.sdk.actions.AiActionHandler
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.repository.AskAiRepository
import com.syremex.keyboard.sdk.assistant2.ChatStreamSource

// Sends the query and collects the streamed reply.
class AskAiSendQueryCoroutine(
    @JvmField val model: AskAiViewModel,
    @JvmField val query: String?,
    completion: com.syremex.keyboard.sdk.ap.a?,
) : com.syremex.keyboard.sdk.cp.j(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: com.syremex.keyboard.sdk.ap.a): com.syremex.keyboard.sdk.ap.a =
        AskAiSendQueryCoroutine(model, query, completion)

    override fun invoke(coroutineScope: Any?, completion: Any?): Any? =
        (create(coroutineScope, completion as com.syremex.keyboard.sdk.ap.a) as AskAiSendQueryCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.syremex.keyboard.sdk.wo.r.b(result)
                // queryStarted is applied first, even when query is null.
                model.reduce(IndexedLambda.queryStarted)
                val text = query
                // With a null query, no message is added, but the stream is still requested with
                // null text.
                if (text != null) {
                    com.syremex.keyboard.sdk.pk.a.k0(
                        com.syremex.keyboard.sdk.mk.a.X(model), null, null,
                        AddMessageAction(model, text, false, null), 3,
                    )
                }
                val topic = model.topic
                // This cast throws if transport.api is not an AskAiRepository. The dispatcher cast
                // below throws the same way if it is not a vp.z.
                val repository = model.transport.api as AskAiRepository
                val source = ChatStreamSource(repository, text, topic, null)
                val flow = com.syremex.keyboard.sdk.di.n0.q(
                    com.syremex.keyboard.sdk.fn.k.I(
                        com.syremex.keyboard.sdk.fn.k.P(
                            com.syremex.keyboard.sdk.yp.i(source),
                            repository.dispatcher as com.syremex.keyboard.sdk.vp.z,
                        ),
                    ),
                )
                // The collector gets the same text that was sent, together with the fixed 10.
                val collector = AiActionHandler(model, 10, text)
                // label is set before collecting, so a resume lands in branch 1, which only checks
                // the result.
                label = 1
                if (flow.b(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> com.syremex.keyboard.sdk.wo.r.b(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/*
 * Bound function reference of arity 1 that casts each argument to WriteReplyEvent, forwards it to
 * the receiving WriteReplyViewModel's handleEvent and returns Unit.
 */
package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import kotlin.jvm.functions.Function1

class WriteReplyEventFunction(model: WriteReplyViewModel) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, model, WriteReplyViewModel::class.java, "handleEvents",
    "handleEvents(Lco/tordara/android/feature/writeReply/WriteReplyContract\$Event;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Unit {
        val event = p1
        (receiver as WriteReplyViewModel).handleEvent(event as WriteReplyEvent)
    }

}

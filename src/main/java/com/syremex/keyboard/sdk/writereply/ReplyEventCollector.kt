/*
 * Turns a flow of AI result states into view-model state updates. emit hands each value to
 * handleEvent, which chooses its branch from the type field fixed at construction: 0 is the reply
 * path and any other value is the write path. On both paths, an error whose button action is
 * UPGRADE logs a paywall analytics event before the error state is set. ReadingState shows the
 * loading window. Success chunks are passed to ReplyStateReducer with an operation code, and the
 * write path's codes are the reply path's codes plus 3.
 */
package com.syremex.keyboard.sdk.writereply

import android.os.Bundle
import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.valratra.WriteResponse
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * type 0 uses reducer codes 0, 1 and 2 with the "reply_email" action; any other value uses codes
 * 3, 4 and 5 with "write_email".
 */
internal class ReplyEventCollector(private val viewModel: WriteReplyViewModel, private val type: Int) :
    FlowCollector<AskAiResultState> {

    override suspend fun emit(value: AskAiResultState) {
        handleEvent(value)
    }
    fun handleEvent(d1: AskAiResultState) {
        if (type == 0) {
            when (d1) {
                is ErrorResult -> {
                    // Only the UPGRADE button action logs the event; the Failure state below is
                    // set for every error.
                    if (ButtonActions.fromValue(d1.buttonAction) == ButtonActions.UPGRADE) {
                        val bundle = Bundle().apply {
                            putString("action", "reply_email")
                        }
                        Logger.logEvent(AnalyticsEvent.daily_limit_reached_paywall_shown, bundle)
                    }
                    viewModel.setState(ReplyStateReducer(d1,0))
                }

                ReadingState -> {
                    viewModel.setState { LoadingWindowState }
                }

                is SuccessResult -> {
                    // A payload that is not a WriteResponse throws ClassCastException here.
                    val response = d1.data as WriteResponse

                    // A response type other than "start" or "streaming" matches neither case, so
                    // the state stays unchanged.
                    when (response.type){
                        "start" -> viewModel.setState(ReplyStateReducer(d1,1))
                        "streaming" ->  viewModel.setState(ReplyStateReducer(d1,2))
                    }
                }
            }
        } else {
            when (d1) {
                is ErrorResult -> {
                    // Same check as the reply path, but the logged action is "write_email".
                    if (ButtonActions.fromValue(d1.buttonAction) == ButtonActions.UPGRADE) {
                        val bundle = Bundle().apply {
                            putString("action", "write_email")
                        }
                        Logger.logEvent(AnalyticsEvent.daily_limit_reached_paywall_shown, bundle)
                    }
                    viewModel.setState(ReplyStateReducer(d1,3))
                }

                ReadingState -> {
                    viewModel.setState { LoadingWindowState }
                }

                is SuccessResult -> {
                    // Same cast as the reply path; a payload of another type throws.
                    val response = d1.data as WriteResponse

                    // Code 4 starts an empty Success and code 5 appends to it, so "start" must
                    // come before any "streaming" chunk.
                    when (response.type){
                        "start" -> viewModel.setState(ReplyStateReducer(d1,4))
                        "streaming" ->  viewModel.setState(ReplyStateReducer(d1,5))
                    }
                }
            }
        }
    }

}

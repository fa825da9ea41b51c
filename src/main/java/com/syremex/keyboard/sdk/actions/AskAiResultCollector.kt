/*
 * Routes each result of the Ask AI chat stream into the view model held as delegate. An error
 * clears the history, may send one UI event picked by its button action, and sets the error load
 * state. A success carries a WriteResponse whose type decides the step: "start" records the
 * response id and opens a message, "end" sets the retry load state, and any other type updates the
 * message and counter. The view model's ignoreNextError flag suppresses the event for one error
 * and is reset after it.
 */
package com.syremex.keyboard.sdk.actions

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.askAi.AskAiViewModel
import com.syremex.keyboard.sdk.askai.ui.AddMessageAction
import com.syremex.keyboard.sdk.askai.ui.AskAiCounterUpdate
import com.syremex.keyboard.sdk.askai.ui.AskAiFactory
import com.syremex.keyboard.sdk.askai.ui.ClearAndAddEmptyAction
import com.syremex.keyboard.sdk.askai.ui.ClearHistoryAction
import com.syremex.keyboard.sdk.askai.ui.ConfirmEvent
import com.syremex.keyboard.sdk.askai.ui.UpdateMessageAction
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.valratra.WriteResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The Ask AI chat's stream collector (the role R8 merged into AiActionHandler as kind 10): each
 * result of the chat stream asked with [context] goes into [delegate]'s chat.
 */
class AskAiResultCollector(
    @JvmField val delegate: Any?,
    @JvmField val context: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The casts throw ClassCastException if delegate is not an AskAiViewModel or the value is
        // not an AskAiResultState.
        val askAiViewModel = delegate as AskAiViewModel
        // A null value matches no branch and falls to the empty else.
        val state = value as AskAiResultState?
        when (state) {
            is ErrorResult -> {
                askAiViewModel.viewModelScope.launch(block = ClearHistoryAction(askAiViewModel, null) as suspend CoroutineScope.() -> Unit)
                // A skipped error still clears history and sets the error load state below.
                if (!askAiViewModel.ignoreNextError) {
                    // UPGRADE asks for the upgrade and RETRY shows the error dialog. Every
                    // other button action, including unrecognised ones, shows the message.
                    val uiEvent = ButtonActions.fromValue(state.buttonAction)
                    when (uiEvent) {
                        ButtonActions.UPGRADE -> {
                            askAiViewModel.sendEvent(ConfirmEvent)
                        }
                        ButtonActions.RETRY -> {
                            askAiViewModel.sendEvent(AskAiFactory(state, 0).invoke() as UiEvent)
                        }
                        else -> {
                           askAiViewModel.sendEvent(AskAiFactory(state, 1).invoke() as UiEvent)
                        }
                    }
                } else {
                    askAiViewModel.ignoreNextError = false
                }
                // The history clear above is only launched, so this state update can run before it
                // finishes.
                askAiViewModel.updateState(IndexedLambda.setLoadStateError)
            }

            // Nothing changes while the stream is reading.
            ReadingState -> {}

            is SuccessResult -> {
                val responseBody = state.data as WriteResponse

                // Any type other than these two literals, null included, counts as a content
                // chunk.
                if (responseBody.type == "start") {

                    // A missing meta stores a null response id.
                    askAiViewModel.responseId = responseBody.meta?.id

                    askAiViewModel.let {
                        // The context is the asked text; null or empty text clears and adds an
                        // empty entry, otherwise an empty message is added.
                        val text = context as String?
                        if (text.isNullOrEmpty()) {
                            askAiViewModel.viewModelScope.launch(block = ClearAndAddEmptyAction(askAiViewModel, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            askAiViewModel.viewModelScope.launch(block = AddMessageAction(askAiViewModel, "", true, null) as suspend CoroutineScope.() -> Unit)
                        }
                        it.updateState(AskAiCounterUpdate(askAiViewModel, 0))
                    }
                } else if (responseBody.type == "end") {
                    askAiViewModel.updateState(IndexedLambda.setLoadStateRetry)
                } else {
                    // Launched asynchronously, so the counter update below may run before the
                    // message text changes.
                    askAiViewModel.viewModelScope.launch(block = UpdateMessageAction(askAiViewModel, responseBody, null) as suspend CoroutineScope.() -> Unit)
                    askAiViewModel.updateState(AskAiCounterUpdate(askAiViewModel, 1))
                }
            }
            else -> {}
        }
    }
}

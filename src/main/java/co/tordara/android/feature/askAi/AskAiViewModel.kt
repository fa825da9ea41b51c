package co.tordara.android.feature.askAi

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.askai.ui.AskAiEvent
import com.syremex.keyboard.sdk.askai.ui.AskAiSendQueryCoroutine
import com.syremex.keyboard.sdk.askai.ui.AskAiFactory
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.NavigateToPayWall
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.usecase.AskUseCase
import com.syremex.keyboard.sdk.usecase.NetworkUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The Ask AI chat: each question is added to the chat and its answer streamed into a new AI
 * message (AskAiSendQueryCoroutine, collected by AiActionHandler kind 10); answers can be rated.
 */
class AskAiViewModel(
    val transport: AskUseCase,
    val networkUseCase: NetworkUseCase,
) : BaseStore<AskAiEvent>() {

    /** The chat's session id, from the last answer's start event; the next question continues it. */
    var responseId: String? = null

    val topic: String? get() = responseId

    /** Drops the next stream error without telling the user. */
    var ignoreNextError = false

    val effects: Flow<UiEvent> get() = effectFlow

    fun sendEvent(effect: UiEvent) = dispatch(effect)

    /** [reducer] gets the current chat state and returns the next (the keyboard's shared reducers return Any?). */
    fun updateState(reducer: (UiState) -> Any?) = reduce { reducer(this as UiState) as UiState }

    /** Not receiving (-1), stable, and an empty chat that the chat tasks fill in place (a snapshot list, so the screen sees it change). */
    override fun initialState(): UiCommand = UiState(-1, true, mutableStateListOf())

    override fun handleEvent(event: AskAiEvent) {
        when (event) {
            is SendMsg -> viewModelScope.launch(block = AskAiSendQueryCoroutine(this, event.input))
            // The server's answer to a rating (AskAiFactory kind 3) or its error (kind 2) is shown as a toast.
            is Feedback -> viewModelScope.launch {
                networkUseCase.sendFeedback(event.id, event.rate).asResult().collect { result ->
                    when (result) {
                        is SuccessResult -> dispatch(AskAiFactory(result, 3).invoke() as UiEvent)
                        is ErrorResult -> dispatch(AskAiFactory(result, 2).invoke() as UiEvent)
                        else -> {}
                    }
                }
            }
            is NavigateToPayWall -> dispatch(event)
        }
    }
}

/*
 * Drives a two-tab Write/Reply screen. Tab selection lives in its own TabState flow, separate from
 * the store state, which holds Init with the preferences and output language. Write and reply
 * requests first record lastApiCall and then launch replyFlowCoroutine or writeRequestCoroutine
 * (through generateEmail); OnReGenerate replays them from that record. Preference events log an
 * analytics bundle and reduce Init. Creation launches LoadReplyEffect, which OnViewAction reruns
 * after resetting the transport.
 */
package co.tordara.android.feature.writeReply

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.anywrite.TabState
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.usecase.GetWriteReplyUseCase
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.writereply.LoadReplyEffect
import com.syremex.keyboard.sdk.writereply.OnClose
import com.syremex.keyboard.sdk.writereply.OnRetry
import com.syremex.keyboard.sdk.writereply.OnCopyAction
import com.syremex.keyboard.sdk.writereply.OnLoadUpComplete
import com.syremex.keyboard.sdk.writereply.OnOpenPaywall
import com.syremex.keyboard.sdk.writereply.OnOpenTransformSetting
import com.syremex.keyboard.sdk.writereply.OnReGenerate
import com.syremex.keyboard.sdk.writereply.OnTextSelectedEvent
import com.syremex.keyboard.sdk.writereply.OnViewAction
import com.syremex.keyboard.sdk.writereply.ReplyApi
import com.syremex.keyboard.sdk.writereply.SelectedOutputLanguage
import com.syremex.keyboard.sdk.writereply.SelectedPref
import com.syremex.keyboard.sdk.writereply.ShowDialog
import com.syremex.keyboard.sdk.writereply.ShowSheet
import com.syremex.keyboard.sdk.writereply.WindowStateIdle
import com.syremex.keyboard.sdk.writereply.WriteApi
import com.syremex.keyboard.sdk.writereply.WriteReplyEvent
import com.syremex.keyboard.sdk.writereply.replyFlowCoroutine
import com.syremex.keyboard.sdk.writereply.writeRequestCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WriteReplyViewModel @Inject constructor(
    val userDataRepository: UserDataRepository,
    val getWriteReplyUseCase: GetWriteReplyUseCase,
): BaseStore<WriteReplyEvent>() {

    // Kind of the last request, the state it was made in and its (text, tone, context)
    lateinit var lastApiCall: Triple<String, Init, Triple<String, String?, String?>>

    /**
     * Reading lastApiCall before any WriteApi or ReplyApi event throws
     * UninitializedPropertyAccessException. This property checks for that without reading the
     * value.
     */
    val hasLastApiCall: Boolean get() = this::lastApiCall.isInitialized

    /**
     * Public and mutable. It starts with the "Write" tab selected (index 0).
     */
    val uiState = MutableStateFlow(
        TabState(
            titles = listOf("Write", "Reply"),
            currentIndex = 0
        )
    )
    /**
     * Read-only view of the same flow, used for the index comparison in OnTextSelectedEvent.
     */
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // LoadReplyEffect receives this ViewModel; OnViewAction launches it the same way.
            LoadReplyEffect(this@WriteReplyViewModel).run()
        }
    }

    override fun handleEvent(event: WriteReplyEvent) {
        // The when is used as an expression. Branches yielding ShowSheet, OnClose, ShowDialog or
        // OnRetry reach the final dispatch, while every other branch returns first.
        when (event) {
            OnOpenTransformSetting -> ShowSheet
            // The transport must be a MessagingTransport, or the cast throws. It is reset before
            // OnClose is dispatched.
            OnOpenPaywall -> {
                (getWriteReplyUseCase.transport as MessagingTransport).reset()
                OnClose
            }
            OnCopyAction -> ShowDialog
            is OnTextSelectedEvent -> {
                // Selecting the tab that is already current does nothing. For example, tapping
                // index 1 while currentIndex is 1 skips the copy.
                if (event.index != uiStateFlow.value.currentIndex) {
                    uiState.update {
                        it.copy(currentIndex = event.index)
                    }
                }
                return
            }
            is WriteApi -> {
                Logger.trackEvent(AnalyticsEvent.submit_write_email)
                // Requires the store state to be Init. Any other state, such as the starting
                // WindowStateIdle, makes the cast throw.
                val init = state.value as Init
                // A write record keeps only the text, with tone and context null. The Init
                // snapshot stores the preferences of this moment, so later preference changes do
                // not affect a regeneration.
                lastApiCall = Triple("write", init, Triple(event.text, null, null))
                val text = event.text
                // selectedPref.first is sent as language, .third as writingTone and .second as
                // emailLength; the triple's order differs from the parameter order.
                val language = lastApiCall.second.selectedPref.first.type
                val writingTone = lastApiCall.second.selectedPref.third.type
                val emailLength = lastApiCall.second.selectedPref.second.type
                // Comes from Init.language, which is set by SelectedOutputLanguage.
                val outputLanguage = lastApiCall.second.language.type
                viewModelScope.launch {
                    replyFlowCoroutine(
                        text = text,
                        language = language,
                        writingTone = writingTone,
                        emailLength = emailLength,
                        outputLanguage = outputLanguage
                    )
                }
                return
            }

            is ReplyApi -> {
                Logger.trackEvent(AnalyticsEvent.submit_reply_email)
                val init = state.value as Init
                // A reply record stores the received email as text, the sent email as tone and the
                // context. All three are non-null here because generateEmail takes them as String.
                lastApiCall = Triple("reply", init, Triple(event.emailReceive, event.emailSend, event.emailContext))
                generateEmail(
                    text = event.emailReceive,
                    tone = event.emailSend,
                    context = event.emailContext,
                    language = lastApiCall.second.selectedPref.first.type,
                    writingTone = lastApiCall.second.selectedPref.third.type,
                    emailLength = lastApiCall.second.selectedPref.second.type,
                    outputLanguage = lastApiCall.second.language.type
                )
                return
            }

            is SelectedOutputLanguage -> {
                // The analytics bundle carries only the chosen value's name.
                val bundle = Bundle()
                bundle.putString("output_language", event.data.name)
                Logger.logEvent(AnalyticsEvent.text_preferences_changed, bundle)
                // The reducer casts the current state to Init and replaces only language. Every
                // other Init field is kept.
                val command: (UiCommand) -> UiCommand = { writeReplyUiState ->
                    val init = (writeReplyUiState as Init)
                    init.copy(
                        language = event.data
                    )
                }
                reduceState(command)
                return
            }

            is SelectedPref -> {
                // Each part of the preference triple is logged under its own key: first as
                // text_type, second as text_length, third as writing_tone.
                val bundle = Bundle()
                bundle.putString("text_type", event.data.first.name)
                bundle.putString("text_length", event.data.second.name)
                bundle.putString("writing_tone", event.data.third.name)
                Logger.logEvent(AnalyticsEvent.text_preferences_changed, bundle)
                // Replaces the whole selectedPref triple at once.
                val command: (UiCommand) -> UiCommand = { writeReplyUiState ->
                    val init = (writeReplyUiState as Init)
                    init.copy(
                        selectedPref = event.data
                    )
                }
                reduceState(command)
                return
            }

            // Resets the transport as OnOpenPaywall does, then reruns the same LoadReplyEffect as
            // creation.
            OnViewAction -> {
                (getWriteReplyUseCase.transport as MessagingTransport).reset()
                viewModelScope.launch {
                    LoadReplyEffect(this@WriteReplyViewModel).run()
                }
                return
            }

            OnReGenerate -> {
                // "write" replays through replyFlowCoroutine, and any other record ("reply") goes
                // through generateEmail. Both use the stored Init snapshot, not the current state.
                if (lastApiCall.first == "write") {
                    Logger.trackEvent(AnalyticsEvent.regenerate_write_email)
                    val text = lastApiCall.third.first
                    val language = lastApiCall.second.selectedPref.first.type
                    val writingTone = lastApiCall.second.selectedPref.third.type
                    val emailLength = lastApiCall.second.selectedPref.second.type
                    val outputLanguage = lastApiCall.second.language.type
                    viewModelScope.launch {
                        replyFlowCoroutine(
                            text = text,
                            language = language,
                            writingTone = writingTone,
                            emailLength = emailLength,
                            outputLanguage = outputLanguage
                        )
                    }
                } else {
                    Logger.trackEvent(AnalyticsEvent.regenerate_reply_email)
                    // The !! assertions hold because the ReplyApi branch stores non-null tone and
                    // context. A write record never reaches this branch.
                    generateEmail(
                        text = lastApiCall.third.first,
                        tone = lastApiCall.third.second!!,
                        context = lastApiCall.third.third!!,
                        language = lastApiCall.second.selectedPref.first.type,
                        writingTone = lastApiCall.second.selectedPref.third.type,
                        emailLength = lastApiCall.second.selectedPref.second.type,
                        outputLanguage = lastApiCall.second.language.type
                    )
                }
                return
            }
            // The only branch besides the three command branches at the top that dispatches. It
            // maps to OnRetry.
            OnLoadUpComplete -> OnRetry
        }.let { dispatch(it) }
    }

    /**
     * Launches writeRequestCoroutine in viewModelScope and returns without waiting for it. The
     * request is cancelled if the ViewModel is cleared. Note that tone, context and text are
     * passed to the coroutine in a different order than they are declared.
     */
    fun generateEmail(
        text: String,
        tone: String,
        context: String,
        language: String,
        writingTone: String,
        emailLength: String,
        outputLanguage: String,
    ) {
        viewModelScope.launch {
            writeRequestCoroutine(
                tone = tone,
                context = context,
                text = text,
                language = language,
                writingTone = writingTone,
                emailLength = emailLength,
                outputLanguage = outputLanguage
            )
        }
    }

    /**
     * Because the store starts as WindowStateIdle, WriteApi, ReplyApi and the preference events
     * need the state to have become Init first.
     */
    override fun initialState(): UiCommand = WindowStateIdle
}

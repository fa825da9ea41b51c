package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveContinueResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveEmojifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveRePhraseResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.net.Uri
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.askAi.AskAiViewModel
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse
import com.syremex.keyboard.sdk.askai.ui.AddMessageAction
import com.syremex.keyboard.sdk.askai.ui.AskAiCounterUpdate
import com.syremex.keyboard.sdk.askai.ui.ClearAndAddEmptyAction
import com.syremex.keyboard.sdk.askai.ui.ClearHistoryAction
import com.syremex.keyboard.sdk.askai.ui.ConfirmEvent
import com.syremex.keyboard.sdk.askai.ui.Error
import com.syremex.keyboard.sdk.askai.ui.ErrorDialog
import com.syremex.keyboard.sdk.askai.ui.UpdateMessageAction
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.prefs.PreferenceKeys
import com.syremex.keyboard.sdk.prefs.PreferenceValue
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.u0.j0
import com.syremex.keyboard.sdk.w0.h
import com.syremex.keyboard.sdk.w0.u
import com.syremex.keyboard.sdk.w0.v
import com.syremex.keyboard.sdk.w0.y
import com.syremex.keyboard.sdk.w0.z
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is chosen by [kind]; [delegate] and [context]
 * hold the objects that behaviour works on.
 */
class AiActionHandler(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
    @JvmField val context: Any?,
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] downstream once the first positive count arrives. */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<*>) : this(collector, 13, started)

    /**
     * Each kind expects its own value, delegate and context types. A mismatched pairing fails with
     * ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val pair = value as Pair<*, *>?
                if ((pair?.second as String?) == (context as AiAction).value) {
                    collector.emit(value)
                }
            }
            1 -> {
                // Kinds 1 to 6 all go through handleResult, which switches on kind again to pick
                // the binding type.
                handleResult(value as Pair<*, *>?)

            }
            2 -> {
                handleResult(value as Pair<*, *>?)

            }
            3 -> {
                handleResult(value as Pair<*, *>?)

            }
            4 -> {
                handleResult(value as Pair<*, *>?)
            }
            5 -> {
                handleResult(value as Pair<*, *>?)
            }
            6 -> {
                handleResult(value as Pair<*, *>?)

            }
            7 -> {
                val text = value as String?
                if (text != null) {
                    val binding = delegate as ReplyTopBarBinding
                    val view = context as KeyboardService
                    text.let {
                        // Only the "content" prefix is checked. Such strings are parsed as a URI
                        // and shown as the screenshot, and everything else is shown as reply text.
                        if (it.startsWith("content")) {
                            binding.apply {
                                screenShot.setImageURI(Uri.parse(it))
                            }
                        } else {
                            binding.apply {
                                copyTextReply.text = it
                            }
                        }
                    }
                    // Reset only after a non-null update, so a null text leaves isEndIconClicked
                    // as it was.
                    view.viewModel.isEndIconClicked.value = null
                }
            }

            8 -> {
                val targetValue = value as Offset
                val animatable = delegate as Animatable<Offset, *>
                // Animation runs only when both offsets are specified and the y values differ. A
                // change in x alone, or any unspecified offset, snaps straight to the target.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    val syremexEditorScope = context as CoroutineScope
                    syremexEditorScope.launch(block = j0(animatable, targetValue, null))
                } else {
                    animatable.snapTo(targetValue)
                }
            }
            9 -> {
                val interaction = value as Interaction
                // A press goes to d, while a release and a cancel go to g with the press they end.
                // This keeps press and release paired on the same Press object.
                if (interaction is PressInteraction.Press) {
                    val phoneStatePainter = delegate as u
                    phoneStatePainter.d(interaction, context as CoroutineScope)
                } else {
                    val phoneStatePainter = delegate as u
                    if (interaction is PressInteraction.Release) {
                        phoneStatePainter.g(interaction.press)
                    } else {
                        if (interaction !is PressInteraction.Cancel) {
                            val syremexKeyboardScope = context as CoroutineScope
                            val stateLayer = phoneStatePainter.d_3
                            val isHover = interaction is HoverInteraction.Enter
                            // The list works as a stack. Hover enter, focus and drag start are
                            // pushed, and each matching exit, unfocus, stop or cancel removes the
                            // interaction that began it.
                            val interactions = stateLayer.d as MutableList<Interaction>
                            if (!isHover) {
                                when (interaction) {
                                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                                    is FocusInteraction.Focus -> interactions.add(interaction)
                                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                                    is DragInteraction.Start -> interactions.add(interaction)
                                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                                    else -> return
                                }
                            } else interactions.add(interaction)
                            val last = interactions.lastOrNull()
                            // The layer re-animates only when the topmost interaction changes. Two
                            // overlapping hovers, for example, start one animation, not two.
                            if (stateLayer.e_2 != last) {
                                if (last != null) {
                                    // Alpha is chosen from the incoming interaction, not from the
                                    // new top. An exit, unfocus or stop that still leaves an entry
                                    // on the stack takes 0f.
                                    val targetAlpha = when {
                                        isHover -> ((stateLayer.b as State<*>).value as h).c
                                        interaction is FocusInteraction.Focus -> ((stateLayer.b as State<*>).value as h).b
                                        interaction is DragInteraction.Start -> ((stateLayer.b as State<*>).value as h).a_3
                                        else -> 0f
                                    }
                                    // The animation spec comes from the new top. Focus and drag
                                    // start use a 45 ms linear tween, and every other case uses
                                    // v.a_3.
                                    val spring = when (last) {
                                        is HoverInteraction.Enter -> v.a_3
                                        is FocusInteraction.Focus -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                                        is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                                        else -> v.a_3
                                    }
                                    syremexKeyboardScope.launch(block = y(stateLayer, targetAlpha, spring, null))
                                } else {
                                    // With the stack empty, the exit spec depends on the
                                    // interaction being left. Leaving a drag uses a 150 ms linear
                                    // tween, and all others use v.a_3.
                                    val spring = when (stateLayer.e_2) {
                                        is HoverInteraction.Enter, is FocusInteraction.Focus -> v.a_3
                                        is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                                        else -> v.a_3
                                    }
                                    syremexKeyboardScope.launch(block = z(stateLayer, spring, null))
                                }
                                // The new top is recorded after the launch so the next event
                                // compares against it. A null top is stored as well.
                                stateLayer.e_2 = last
                            }
                        } else phoneStatePainter.g(interaction.press)
                    }
                }
            }
            10 -> {
                val askAiViewModel = delegate as AskAiViewModel
                val state = value as AskAiResultState?
                when (state) {
                    is ErrorResult -> {
                        // The error task is launched for every error, whether or not the event
                        // below is suppressed.
                        askAiViewModel.viewModelScope.launch(block = ClearHistoryAction(askAiViewModel, null) as suspend CoroutineScope.() -> Unit)
                        // ignoreNextError swallows exactly one error event and is cleared here.
                        // The afterError state update is applied in both cases.
                        if (!askAiViewModel.ignoreNextError) {
                            // UPGRADE maps to the upgrade event and RETRY to ErrorEvent code 0.
                            // Every other button action, including unrecognised ones, maps to code
                            // 1.
                            val uiEvent = ButtonActions.fromValue(state.buttonAction)
                            when (uiEvent) {
                                ButtonActions.UPGRADE -> {
                                    askAiViewModel.sendEvent(ConfirmEvent)
                                }
                                ButtonActions.RETRY -> {
                                    askAiViewModel.sendEvent(ErrorDialog(state))
                                }
                                else -> {
                                   askAiViewModel.sendEvent(Error(state.message))
                                }
                            }
                        } else {
                            askAiViewModel.ignoreNextError = false
                        }
                        askAiViewModel.updateState(IndexedLambda.setLoadStateError)
                    }

                    // Loading and null states leave the view model unchanged.
                    ReadingState -> {}

                    is SuccessResult -> {
                        val responseBody = state.data as WriteResponse

                        // The response type drives a small stream protocol. "start" opens the
                        // stream, "end" closes it, and every other type, unknown ones included, is
                        // handled as a text chunk.
                        if (responseBody.type == "start") {

                            // A start event without meta stores a null response id, which
                            // overwrites any earlier id.
                            askAiViewModel.responseId = responseBody.meta?.id

                            askAiViewModel.let {
                                // Context holds the text the request was made with. When it is
                                // null or empty, the start-without-text path runs, and otherwise
                                // the text is set to "".
                                val text = context as String?
                                if (text.isNullOrEmpty()) {
                                    askAiViewModel.viewModelScope.launch(block = ClearAndAddEmptyAction(askAiViewModel, null) as suspend CoroutineScope.() -> Unit)
                                } else {
                                    askAiViewModel.viewModelScope.launch(block = AddMessageAction(askAiViewModel, "", true, null) as suspend CoroutineScope.() -> Unit)
                                }
                                // The state update is made directly while the tasks above are only
                                // launched, so it is not ordered after them.
                                it.updateState(AskAiCounterUpdate(askAiViewModel, 0))
                            }
                        } else if (responseBody.type == "end") {
                            askAiViewModel.updateState(IndexedLambda.setLoadStateRetry)
                        } else {
                            // Each chunk is handed to AppendChunkTask as a whole response, and the
                            // state is then updated with code 1.
                            askAiViewModel.viewModelScope.launch(block = UpdateMessageAction(askAiViewModel, responseBody, null) as suspend CoroutineScope.() -> Unit)
                            askAiViewModel.updateState(AskAiCounterUpdate(askAiViewModel, 1))
                        }
                    }
                    else -> {}
                }
            }
            11 -> {
                val collector = delegate as FlowCollector<Any?>
                val preferences = value as Preferences
                // A missing key yields a PreferenceValue holding null. Downstream therefore
                // receives one item for every preferences change, whether or not the key is set.
                val pair2 = PreferenceValue(preferences[PreferenceKeys.VALUE] as String?)

                collector.emit(pair2)
            }
            12 -> {
                val collector = delegate as FlowCollector<Any?>
                (context as suspend (Any?) -> Unit).invoke(value)

                collector.emit(value)
            }
            else -> {
                // The secondary constructor passes kind 13, which lands here. Any other kind not
                // matched above also lands here, and its value must be a Number or the cast
                // throws.
                emitStart((value as Number).toInt())
            }
        }
    }

    /** Shows the loading, error or result view of an improve binding for the result held in the pair's first element. */
    fun handleResult(value: Pair<*, *>?) {
        // A null pair gives a null state, and no branch below touches the views.
        val state = value?.first as AskAiResultState?
        when (kind) {
            1 -> {
                // Loading is hidden and the error view shown before bindApiError fills it. The
                // retry lambda code is one more than kind, so kinds 1 to 6 pass 2 to 7.
                if (state is ErrorResult) {
                    val binding = delegate as ImproveContinueResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 2)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveContinueResultBinding

                    // The paste listener is replaced on every success, so pasting always uses the
                    // latest result. The listener code matches kind.
                    binding.improveContinueResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            1
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.improveContinueResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            // Success data must be an ImproveResponse, or the cast throws before
                            // the text is set.
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    // A non-null pair whose first element is neither error nor success, including
                    // a null first element, shows loading and hides the error.
                    val binding = delegate as ImproveContinueResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 3)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.emojiResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            2
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.emojiResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            3 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 4)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.fixGrammarResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            3
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.fixGrammarResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            4 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveRePhraseResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 5)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveRePhraseResultBinding

                    binding.rephraseResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            4
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.rephraseResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveRePhraseResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            5 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveSummarizeResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 6)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveSummarizeResultBinding

                    binding.summarizeResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            5
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.summarizeResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveSummarizeResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            else -> {
                // This branch serves kind 6 and any kind not matched above, so every such kind is
                // treated as a versify binding.
                if (state is ErrorResult) {
                    val binding = delegate as ImproveVersifyResultBinding

                    binding.loading.visibility = View.GONE
                    binding.error.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    view.bindApiError(
                        binding.error,
                        errorResult,
                        AiActionLambda(view, 7)
                    )
                } else if (state is SuccessResult<*>) {
                    val successResult = state
                    val binding = delegate as ImproveVersifyResultBinding

                    binding.versifyResultSecond.pasteButton.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            6
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    with(binding.versifyResultSecond) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveVersifyResultBinding

                    binding.error.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(latestValue: Int) {
        // Counts of zero or below never start sharing. With counts 0, 2, 5 the flag is still false
        // at 0, so START goes out once, at 2. The 5 is dropped because the flag was already set.
        if (latestValue <= 0) return
        val context = context as Ref.BooleanRef
        if (context.element) return
        // The flag is set before emitting. Any later positive count, even one arriving while this
        // emit is suspended, returns early instead of sending a second START.
        context.element = true
        (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}

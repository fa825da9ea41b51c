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
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.prefs.PreferenceKeys
import com.syremex.keyboard.sdk.prefs.PreferenceValue
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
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
 * The roles R8 merged into AiActionHandler besides the keyboard's (kinds 8 to 11): a Compose
 * magnifier offset animation (8), a Compose ripple state layer (9) and a preferences value mapping
 * (11); the companion app's Ask AI stream (10) is AskAiResultCollector. Out of the build: their
 * Compose internals and the preference keys they use are not in the tree.
 */
class AiActionHandlerRoles(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
    @JvmField val context: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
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
            11 -> {
                val collector = delegate as FlowCollector<Any?>
                val preferences = value as Preferences
                // A missing key yields a PreferenceValue holding null. Downstream therefore
                // receives one item for every preferences change, whether or not the key is set.
                val pair2 = PreferenceValue(preferences[PreferenceKeys.VALUE] as String?)

                collector.emit(pair2)
            }
        }
    }
}

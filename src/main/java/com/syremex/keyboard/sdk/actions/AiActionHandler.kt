/*
 * Routes values from several flows in the keyboard through one collector type, and the integer
 * kind decides what each value does. Kind 0 keeps only result pairs for one action and passes them
 * to another collector. Kinds 1 to 6 draw a result pair into one of six improve-result bindings
 * through handleResult. Kind 7 fills the reply top bar with an image or text, and kind 12 runs a
 * suspend callback and then passes the value on. Every other kind reads values as counts and emits
 * SharingCommand.START once, guarded by a shared BooleanRef. The objects in delegate and context
 * must be the types the kind casts them to, or emit fails with a cast error.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveContinueResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveEmojifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveRePhraseResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService.Companion.showApiError
import android.net.Uri
import android.view.View
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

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
     * Each branch casts delegate and context to the types its kind expects, and the casts to
     * generic FlowCollector types are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A pair is emitted unchanged only when its second element equals the action's value,
            // and any other pair is dropped. A null pair compares as null, so it is dropped unless
            // that value is itself null.
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val pair = value as Pair<*, *>?
                if ((pair?.second as String?) == (context as AiAction).value) {
                    collector.emit(value)
                }
            }
            // Kinds 1 to 6 all pass the pair to handleResult, which switches on kind again to pick
            // the binding type.
            1 -> {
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
                // A null string is ignored, so neither view changes and the end-icon state is left
                // as it was.
                val text = value as String?
                if (text != null) {
                    val binding = delegate as ReplyTopBarBinding
                    val view = context as KeyboardService
                    text.let {
                        // A string that starts with content is parsed as a content URI and shown
                        // as the screenshot image. Any other string becomes the reply text.
                        // Neither path clears the other view.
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
                    // Clears the view model's end-icon value after the top bar has been updated,
                    // for either kind of content.
                    view.viewModel.isEndIconClicked.value = null
                }
            }

            // The callback held in context runs to completion before the value is forwarded, so
            // downstream sees each value only after that side effect. If the callback throws, the
            // value is not forwarded.
            12 -> {
                val collector = delegate as FlowCollector<Any?>
                (context as suspend (Any?) -> Unit).invoke(value)

                collector.emit(value)
            }
            else -> {
                // Every unlisted kind, including the 13 used by the secondary constructor, expects
                // a Number and passes it on as an Int count. A value that is not a number fails
                // the cast.
                emitStart((value as Number).toInt())
            }
        }
    }

    /** Shows the loading, error or result view of an improve binding for the result held in the pair's first element. */
    fun handleResult(value: Pair<*, *>?) {
        // A null pair gives a null state and a null value, so it falls through every branch below
        // without touching any view.
        val state = value?.first as AskAiResultState?
        when (kind) {
            // Each kind follows one pattern. An error hides the spinner and shows the error panel
            // with a retry. A success wires the flag button and shows the text. Any other non-null
            // pair shows the spinner and hides the error panel.
            1 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveContinueResultBinding

                    binding.loading.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    // The retry lambda asks the service to run this same action again with a null
                    // second argument, so each branch must name its own action here.
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.CONTINUE, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveContinueResultBinding

                    // The flag listener gets the success result, the service and this action's
                    // number, which ties a flag press to this particular result.
                    binding.response.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            1
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.response) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            // The success payload is cast to ImproveResponse only after the panels
                            // have been switched. Any other payload type throws here and leaves
                            // the response panel visible with its old text.
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    // Reached for a non-null pair whose first element is neither an error nor a
                    // success, which is shown as loading. The response panel keeps whatever
                    // visibility it had.
                    val binding = delegate as ImproveContinueResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.loading.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.EMOJIFY, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.response.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            2
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.response) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveEmojifyResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            3 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.loading.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.FIX_GRAMMAR, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.response.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            3
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.response) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveFixGrammarResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            4 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveRePhraseResultBinding

                    // The rephrase binding calls its spinner loadingView and its result panel
                    // responseView, where the others use loading and response.
                    binding.loadingView.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.REPHRASE, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveRePhraseResultBinding

                    binding.responseView.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            4
                        )
                    )

                    binding.loadingView.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.responseView) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveRePhraseResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                }
            }
            5 -> {
                if (state is ErrorResult) {
                    val binding = delegate as ImproveSummarizeResultBinding

                    binding.loading.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.SUMMARIZE, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveSummarizeResultBinding

                    // The summarize binding holds its result panel under improveResponse.
                    binding.improveResponse.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            5
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.improveResponse) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveSummarizeResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
            else -> {
                // This else catches kind 6 and any other kind outside 1 to 5 that reaches
                // handleResult, and it always treats delegate as the versify binding.
                if (state is ErrorResult) {
                    val binding = delegate as ImproveVersifyResultBinding

                    binding.loading.visibility = View.GONE
                    binding.apiError.apply {
                        root.visibility = View.VISIBLE
                    }
                    val view = context as KeyboardService
                    val errorResult = state
                    showApiError(view, 
                        binding.apiError,
                        errorResult,
                        { view.requestAiFunction(AiAction.VERSIFY, null) }
                    )
                } else if (state is SuccessResult) {
                    val successResult = state
                    val binding = delegate as ImproveVersifyResultBinding

                    // Passes a fixed 6 rather than kind, so the flag code stays 6 whatever kind
                    // entered this branch.
                    binding.response.flagIcon.setOnClickListener(
                        FlagResultClickListener(
                            successResult,
                            context as KeyboardService,
                            6
                        )
                    )

                    binding.loading.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    with(binding.response) {
                        root.visibility = View.VISIBLE
                        with(resultText) {
                            text = (successResult.data as ImproveResponse).value
                        }
                    }
                } else if (value != null) {
                    val binding = delegate as ImproveVersifyResultBinding

                    binding.apiError.root.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Emits START at most once per BooleanRef and ignores counts of zero or less. For counts 0, 1,
     * 3 it emits nothing, then START, then nothing, because the flag is already set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(latestValue: Int) {
        if (latestValue <= 0) return
        val context = context as Ref.BooleanRef
        if (context.element) return
        // The flag is set before the suspending emit, so a call made while that emit is suspended
        // also returns early. If the emit throws, the flag stays set and START is not sent again.
        context.element = true
        (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}

package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

import android.app.Activity
import android.view.View

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseAdvertiseDto
import co.quavinia.syremex.core.keyboard.inapp.SyremexKeyboardProvider
import co.quavinia.syremex.core.prediction.strategy.PredictionListener

import com.syremex.keyboard.sdk.ads.AdsAdapter
import com.syremex.keyboard.sdk.recycler.ItemViewHolder
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.decoration.ColumnsPredictionStrategy
import com.syremex.keyboard.sdk.session.AskAiSession
import com.syremex.keyboard.sdk.functions2.KeyboardUtils


/**
 * Click listener shared by several screens: [kind] selects the action that runs on [target] with [argument].
 */
class ActionClickListener(val target: Any, val kind: Int, val argument: Any) :
    View.OnClickListener {

    /**
     * Each kind fixes the runtime types of target and argument; a wrong pair throws
     * ClassCastException only when clicked, not at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as AskAiSuggestionViewHolder).onItemClicked
                .invoke(argument as AskAiData)
            1 -> (target as ChangeToneCategoryViewHolder).onItemClicked
                .invoke(argument as ChangeToneCategory)
            2 -> (target as ImproveCategoryViewHolder).onItemClicked
                .invoke(argument as ImproveCategory)
            3 -> (target as KeyboardService).apply {
                animateAskAiInput(argument as AskAiTopBarBinding, (argument as AskAiTopBarBinding).askAiText)
            }
            4 -> (target as AskAiSession).apply {
                // No dialog is shown until the session has an id.
                sessionId?.let {
                    KeyboardUtils.showFlagResultDialog(argument as KeyboardService, it)
                }
            }
            5 -> (target as ReplyTopBarBinding).apply {
                // Tapping does nothing while the field holds exactly this prompt text; the
                // comparison is exact, so the text must match the prompt shown.
                if (copyTextReply.text.toString() != "first, “Copy” the content you’d like an AI-suggested reply for.") {
                    (argument as KeyboardService).showReplyResultPanel(copyTextReply.text.toString())
                }
            }
            6 -> (target as KeyboardService).apply {
                animateReplyInput(argument as ReplyEditTopBarBinding, (argument as ReplyEditTopBarBinding).replyText)
            }
            7 -> SyremexKeyboardProvider.d(
                target as SyremexKeyboardProvider, argument as Activity, view
            )
            8 -> SyremexKeyboardProvider.g(
                target as SyremexKeyboardProvider, argument as androidx.fragment.app.i, view
            )
            // contentRef is cast unchecked to a callback taking the ad DTO.
            9 -> ((target as AdsAdapter).contentRef as Function1<AdsTilesResponseAdvertiseDto, Unit>)
                .invoke(argument as AdsTilesResponseAdvertiseDto)
            10 -> (target as ItemViewHolder).apply {
                // adapterPosition is read at click time, so it follows the holder's current
                // position and can be -1 once the holder is detached.
                bindAction.invoke(argument as KeyboardApp, adapterPosition)
            }
            11 -> (target as ColumnsPredictionStrategy).apply {
                // The listener is told to change the panel first, then the strategy's own hook
                // runs.
                if (expanded) {
                    (argument as PredictionListener)
                        .collapsePanel()
                    onPanelCollapsed()
                } else {
                    (argument as PredictionListener)
                        .expandPanel()
                    onPanelExpanded()
                }
            }
            else -> im.crisp.client.internal.q.b.a(
                target as im.crisp.client.internal.q.b,
                argument as im.crisp.client.internal.h.c.a,
                view
            )
        }
    }
}

/*
 * Handles clicks on keyboard panel controls, with the action fixed by the constructor mode. Modes
 * 0–2 open the Improve, Ask AI or Reply Help tab, and 3 plays a scale-in on the neuro button. Mode
 * 5 swaps in the reply top bar, and 9 cancels the write transport. Every other mode, including 4,
 * 6, 7, 8 and 10, dismisses the neuro panel.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import android.view.animation.AnimationUtils
import co.quavinia.syremex.core.keyboard.PanelHelper
import com.syremex.keyboard.sdk.anim.AnimationEndListener
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.assistant.ActionClickListener
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PanelClickListener(private val service: KeyboardService, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> service.onIslandTabTapped(AssistMode.Improve)
            1 -> service.onIslandTabTapped(AssistMode.AskAi)
            2 -> service.onIslandTabTapped(AssistMode.ReplyHelp)
            3 -> {
                // Scale-in animation on the neuro button; the end action runs once it finishes
                val neuroButton = service.neuroButton
                val onEnd = KeyboardServiceCallback(service, 8)
                val animation = AnimationUtils.loadAnimation(neuroButton.context, R.anim.scale_in)
                neuroButton.startAnimation(animation)
                // The listener is attached to the animation the view holds right after
                // startAnimation, so the mode-8 service callback runs when the scale-in ends.
                neuroButton.animation.setAnimationListener(AnimationEndListener(neuroButton, onEnd))
            }
            5 -> {
                service.attachIslandToTopBar(PanelHelper)
                val binding = ReplyTopBarBinding.inflate(service.layoutInflater)
                // Existing top bar views are cleared first, so the container holds only the reply
                // bar.
                service.topBarViewBinding.topBarContainer.removeAllViews()
                service.topBarViewBinding.topBarContainer.addView(binding.root)
                // Mode 10 falls to the else branch, so closing the reply bar dismisses the neuro
                // panel.
                binding.close.setOnClickListener(PanelClickListener(service, 10))

                // The observer runs on the main dispatcher with the service's job as parent, so
                // cancelling that job stops it.
                CoroutineScope(Dispatchers.Main).launch(service.getJob()) { ObserveTopBarCoroutine(service, binding).observe() }
                binding.copyTextReply.setOnClickListener(ActionClickListener(binding, 5, service))
            }

            9 -> {
                (service.viewModel.getWriteUseCase.transport as MessagingTransport).cancel()
            }
            else -> service.dismissNeuroPanel()
        }
    }
}

package com.syremex.keyboard.sdk.actions

import android.view.View
import android.view.animation.AnimationUtils
import com.syremex.keyboard.sdk.ai.AssistMode
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

/**
 * End actions of the keyboard's AI animations: 8 after the dot's tap animation opens the island,
 * 9 shows the island once the top bar has grown, 10 selects the Improve tab once the tabs are lit.
 */
class KeyboardServiceCallback(private val service: KeyboardService, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                service.neuroButton.visibility = View.GONE
                service.onAppsButtonClicked()
            }
            9 -> {
                val island: View = service.dynamicIsland
                island.visibility = View.VISIBLE
                island.startAnimation(AnimationUtils.loadAnimation(island.context, R.anim.fade_in_anim))
            }
            else -> {
                if (service.dynamicIsland.currentTab == null) {
                    service.onIslandTabTapped(AssistMode.Improve)
                }
            }
        }
    }
}

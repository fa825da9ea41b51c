/*
 * Runs one of three panel actions, chosen by the mode given at construction. Mode 0 hides the
 * frame view, and mode 1 selects the Improve tab on the dynamic island with a service callback of
 * kind 2. Any other mode calls updateTab(false) on both the Ask AI and Reply tabs.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import co.quavinia.syremex.core.keyboard.PanelHelper
import com.syremex.keyboard.sdk.ai.AssistMode

class PanelActionTask(val service: KeyboardService, val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                PanelHelper.hideFrameView()
            } 1 -> {
                val island = service.dynamicIsland
                island.selectTab(AssistMode.Improve, KeyboardServiceValueCallback(service, 2))
            } else -> {
                val island = service.dynamicIsland
                island.askAi.updateTab(false)
                island.reply.updateTab(false)
            }
        }
    }
}

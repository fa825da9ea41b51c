package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import co.quavinia.syremex.core.keyboard.PanelHelper
import com.syremex.keyboard.sdk.assistant.IslandTab
import com.syremex.keyboard.sdk.island.IslandCallback

class PanelActionTask(val service: KeyboardService, val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                PanelHelper.hideFrameView()
            } 1 -> {
                val island = service.dynamicIsland
                val onEnd = KeyboardServiceTask(service, 2)
                island.selectedTab = IslandTab.Improve
                island.improve.expand(true, false, IslandCallback(onEnd, island, 0))
            } else -> {
                val island = service.dynamicIsland
                island.askAi.hide(null, false)
                island.reply.hide(null, false)
            }
        }
    }
}

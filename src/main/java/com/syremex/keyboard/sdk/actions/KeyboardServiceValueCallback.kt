/*
 * Handles callback values for the keyboard service, with caseIndex choosing what invoke does: 0
 * rebuilds the language list, 1 opens the Improve full view, 2 switches tab, and 3 or any other
 * index passes a ReplyData to onActionResult. Each branch casts p1 to the type it expects, so a
 * value of another type throws ClassCastException.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.os.Handler
import co.quavinia.syremex.core.keyboard.InputHelper
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.bi.ComposeUtils
import android.os.Looper
import com.syremex.keyboard.sdk.assistant.ImproveCategory
import com.syremex.keyboard.sdk.assistant.ImproveCategoryAdapter
import com.syremex.keyboard.sdk.assistant.ReplyData
import java.util.ArrayList

class KeyboardServiceValueCallback(
    @JvmField val keyboardService: KeyboardService,
    @JvmField val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A null map gives an empty list. Each entry becomes a KeyboardLanguage built from
                // its key and its resource's defaultLayout, and distinct() drops repeats, keeping
                // the first of each.
                val map = p1 as Map<*, *>?
                var list: List<KeyboardLanguage> = ArrayList()
                if (map != null) {
                    val languages = ArrayList<KeyboardLanguage>(map.size)
                    for (entry in map.entries) {
                        languages.add(
                            KeyboardLanguage(
                                entry.key as String,
                                (entry.value as LanguageResource).defaultLayout
                            )
                        )
                    }
                    list = languages.distinct()
                }
                // The list is replaced only when it differs by equality, but the configuration is
                // reloaded in both cases.
                if (list != keyboardService.languageList) {
                    keyboardService.languageList = list
                }
                keyboardService.reloadConfiguration()
            }

            1 -> {
                val improveCategory = p1 as ImproveCategory
                keyboardService.showIslandInFullView()

                val binding = ImproveFullViewBinding.inflate(keyboardService.layoutInflater)

                // Old views are removed first, so the container holds only the new Improve panel.
                keyboardService.fullViewBinding.fullViewContainer.removeAllViews()
                keyboardService.fullViewBinding.fullViewContainer.addView(binding.root)

                // lateinit lets the click lambda refer to the adapter it is being passed to, so a
                // tapped category reruns updateImproveResult with that same adapter.
                lateinit var menuAdapter: ImproveCategoryAdapter
                menuAdapter = ImproveCategoryAdapter { category ->
                    keyboardService.updateImproveResult(binding, category, menuAdapter)
                }

                val topBar = binding.topBar
                topBar.improveCategoryList.adapter = menuAdapter
                topBar.close.setOnClickListener(PanelClickListener(keyboardService, 11))

                menuAdapter.submitList(keyboardService.viewModel.actionItems)

                keyboardService.updateImproveResult(binding, improveCategory, menuAdapter)
            }

            2 -> {
                val type = p1 as AssistMode
                KeyboardService.showTabContent(keyboardService, type)

                // Follow-up step runs after a short delay.
                Handler(Looper.getMainLooper()).postDelayed({ KeyboardService.showTabPanel(keyboardService, type) }, 100L)
            }

            3 -> onActionResult(p1 as ReplyData)

            else -> onActionResult(p1 as ReplyData)
        }
    }

    fun onActionResult(action: ReplyData) {
        // Index 3 copies the reply to the clipboard under the label AskAi. Any other index clears
        // the text through InputHelper, inserts the reply at 0 and dismisses the panel. A null
        // value does nothing in either case.
        when (caseIndex) {
            3 -> {
                val text = action.value
                if (text != null) {
                    ComposeUtils.copyToClipboard(keyboardService, "AskAi", text)
                }
            }

            else -> {
                val text = action.value
                if (text != null) {
                    InputHelper.clearText()
                    InputHelper.insertText(0, text)
                    keyboardService.dismissNeuroPanel()
                }
            }
        }
    }
}

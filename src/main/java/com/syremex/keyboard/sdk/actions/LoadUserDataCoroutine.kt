/*
 * Fetches the remote config and turns its suggestions, improve categories and tone categories into
 * view-model lists. Each list is replaced only when its field in the response is non-null. Any
 * exception stops the load where it happens, so lists assigned before the failure keep their new
 * values and later ones keep their old values.
 */
package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.assistant.AskAiData
import com.syremex.keyboard.sdk.assistant.ChangeToneCategory
import com.syremex.keyboard.sdk.assistant.ImproveCategory
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.ai.ToneCategory

class LoadUserDataCoroutine(private val viewModel: AssistantViewModel) {
    suspend fun load() {
        try {
            val data = viewModel.userDataRepository.fetchData() as ConfigResponse

            val askSuggestions = data.askSuggestions
            if (askSuggestions != null) {
                val sampleItems = askSuggestions.map { AskAiData(it.text, 0) }.toMutableList()
                // One divider instance is reused at every gap, and type 1 sets it apart from
                // suggestions, which use 0.
                val divider = AskAiData("", 1)
                // Put a divider between neighbouring suggestions
                var index = 1
                // Each insert shifts later items, so stepping by 2 reaches the next gap. For
                // example, A,B,C becomes A,div,B,C at index 1, then A,div,B,div,C at index 3, and
                // the loop stops at 5. Zero or one suggestion gets no divider.
                while (index < sampleItems.size) {
                    sampleItems.add(index, divider)
                    index += 2
                }
                viewModel.sampleItems = sampleItems
            }

            val improveCategories = data.improveCategories
            if (improveCategories != null) {
                val actionItems = improveCategories.map {
                    // valueOf throws IllegalArgumentException for an unknown type name, which
                    // skips the tone categories as well.
                    ImproveCategory(it.name, AiAction.valueOf(it.type))
                }.toMutableList()
                viewModel.actionItems = actionItems
            }

            val toneChangeCategories = data.toneChangeCategories
            if (toneChangeCategories != null) {
                val toneItems = toneChangeCategories.map {
                    ChangeToneCategory(it.name, ToneCategory.valueOf(it.type))
                }.toMutableList()
                viewModel.toneItems = toneItems
            }
        } catch (e: Exception) {
            // A failed config load leaves the current items as they are
        }
    }
}

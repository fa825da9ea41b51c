package com.syremex.keyboard.sdk.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.askai.BubbleContent
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.copy
import com.syremex.keyboard.sdk.askai.share
import com.syremex.keyboard.sdk.askai.ui.AskAiEvent
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.valratra.ChatResponse
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The Ask AI screen's parts that its lowered body calls with an explicit composer. */
object AskAiComponents {
    /** The chat: questions and streamed answers, each finished answer with its actions. */
    @JvmStatic
    fun AskAiContent(
        modifier: Modifier, state: UiState, listState: LazyListState, onEvent: (Any) -> Unit, composer: Composer, changed: Int,
    ) = composer.compose { ChatContent(modifier, state, listState, onEvent) }

    /** The suggestions above the query field; a tap sends one. */
    @JvmStatic
    fun AskAiSuggestions(onSend: (String) -> Unit, composer: Composer, changed: Int) = composer.compose {
        val suggestions = stringArrayResource(R.array.ask_ai_suggestions).toList()
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(suggestions) { text ->
                SuggestionChip(onClick = { onSend(text) }, label = { Text(text) })
            }
        }
    }
}

@Composable
private fun ChatContent(modifier: Modifier, state: UiState, listState: LazyListState, onEvent: (Any) -> Unit) {
    val context = LocalContext.current
    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(state.chat) { index, item ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                // The chat tasks change a message's text in place: keyed on the text, the
                // bubble is composed again for every streamed chunk.
                key(item.value) {
                    Card(Modifier.align(if (item.isAi) Alignment.Start else Alignment.End)) {
                        BubbleContent(item, if (item.isAi) 0 else 1)
                    }
                }
                // Actions show under an answer once it is complete.
                if (item.isAi && (state.isStable || index != state.chat.lastIndex)) {
                    val question = state.chat.getOrNull(index - 1)?.value
                    ResponseActions(item, question, context, onEvent)
                }
            }
        }
    }
}

@Composable
private fun ResponseActions(item: ChatResponse, question: String?, context: Context, onEvent: (AskAiEvent) -> Unit) {
    LazyRow {
        items(ResponseAction.values().size) { i ->
            val action = ResponseAction.values()[i]
            TextButton(onClick = {
                when (action) {
                    ResponseAction.ReGenerate -> question?.let { onEvent(SendMsg(it)) }
                    ResponseAction.Good -> item.meta?.msgId?.let { onEvent(Feedback(it, "good")) }
                    ResponseAction.Bad -> item.meta?.msgId?.let { onEvent(Feedback(it, "bad")) }
                    ResponseAction.Share -> share(item, context)
                    ResponseAction.Copy -> copy(item, context)
                }
            }) { Text(stringResource(action.title)) }
        }
    }
}

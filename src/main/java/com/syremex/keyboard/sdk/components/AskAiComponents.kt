package com.syremex.keyboard.sdk.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.askai.ItemsIndexedContent
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import com.syremex.keyboard.sdk.compose.bridge.compose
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

/**
 * The chat: a row for each message (the lowered ItemsIndexedContent: answers and questions with
 * their drop-down, sharing one drop-down state), then the spacer item.
 */
@Composable
private fun ChatContent(modifier: Modifier, state: UiState, listState: LazyListState, onEvent: (Any) -> Unit) {
    val context = LocalContext.current
    val itemState = remember { mutableStateOf(false to ShowDropDown()) }
    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val row = ItemsIndexedContent(state.chat, state, itemState, context, onEvent)
        items(state.chat.size) { index -> row.invoke(this, index, currentComposer, 0) }
        item { ComposableLambdaSingleton.chatContentSpacerItem.invoke(this, currentComposer, 0) }
    }
}

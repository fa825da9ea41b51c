package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syderix.valratra.core.designsystem.component.AnyWriteDialog
import com.syremex.keyboard.sdk.textpref.TextPrefDialogContent
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The text-preference dialog: the text types, lengths and writing tones of [preferences]
 * (TextPrefDialogContent 0 to 2) in a 320 dp list, starting from [selected]; Done hands the three
 * choices (type, length, tone) to [onSelect].
 */
@Composable
fun TextPrefDialog(
    preferences: TextPreferences,
    selected: Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>,
    onDismiss: () -> Unit,
    onSelect: (Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>) -> Unit,
) {
    val type = remember { mutableStateOf(selected.first) }
    val length = remember { mutableStateOf(selected.second) }
    val tone = remember { mutableStateOf(selected.third) }
    AnyWriteDialog(
        title = stringResource(R.string.text_preferences), message = null, confirmText = stringResource(R.string.done),
        onConfirm = { onSelect(Triple(type.value, length.value, tone.value)) }, onDismiss = onDismiss,
    ) {
        LazyColumn(Modifier.fillMaxWidth().height(320.dp).padding(horizontal = 10.dp)) {
            item { TextPrefDialogContent(preferences, type, 0)(this) }
            item { TextPrefDialogContent(preferences, length, 1)(this) }
            item { TextPrefDialogContent(preferences, tone, 2)(this) }
        }
    }
}

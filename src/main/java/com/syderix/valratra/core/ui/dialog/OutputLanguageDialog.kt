package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syderix.valratra.core.designsystem.component.AnyWriteDialog
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The output-language dialog: a 260 dp column with one radio row per language of [languages],
 * [selected] checked; a tap hands the language to [onSelect].
 */
@Composable
fun OutputLanguageDialog(
    languages: List<TextPreferencesData>,
    selected: TextPreferencesData,
    onDismiss: () -> Unit,
    onSelect: (TextPreferencesData) -> Unit,
) {
    AnyWriteDialog(
        title = stringResource(R.string.output_language), message = null, confirmText = stringResource(R.string.cancel),
        onConfirm = onDismiss, onDismiss = onDismiss,
    ) {
        Column(Modifier.fillMaxWidth().height(260.dp).padding(horizontal = 10.dp)) {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(languages) { language ->
                    Row(Modifier.fillMaxWidth().clickable { onSelect(language) }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = language == selected, onClick = { onSelect(language) })
                        Text(language.name)
                    }
                }
            }
        }
    }
}

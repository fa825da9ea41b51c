package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The how-to-use dialog, as the lowered HowToUseDialog singletons draw it: start writing in an app
 * (the app icons), long press on the globe key, select the AI keyboard.
 */
@Composable
fun HowToUseDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp)) {
                Spacer(Modifier.height(16.dp))
                StepText(stringResource(R.string.start_writing_with_your_favorite_apps))
                Image(painterResource(R.drawable.icons), "App Icons", Modifier.fillMaxWidth().padding(top = 4.dp))
                Spacer(Modifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    StepText(stringResource(R.string.long_press_on))
                    Image(
                        painterResource(R.drawable.languages_icon), "globe icon", Modifier.padding(start = 8.dp).size(24.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
                Spacer(Modifier.height(10.dp))
                StepText(stringResource(R.string.select), stringResource(R.string.valratra_ai_keyboard))
            }
        }
    }
}

/** A step's text, with its [bold] part (the key or keyboard to look for) after it. */
@Composable
private fun StepText(text: String, bold: String? = null) {
    Text(buildAnnotatedString {
        append(text)
        if (bold != null) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" $bold") }
    })
}

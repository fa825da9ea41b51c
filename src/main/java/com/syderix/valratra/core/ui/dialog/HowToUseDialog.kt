package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.syremex.keyboard.sdk.textpref.IconComposables

/**
 * The how-to-use dialog: its content is the lowered HowToUseDialog singleton (IconComposables.iconLambda:
 * start writing in an app, long press on the globe key, select the AI keyboard).
 */
@Composable
fun HowToUseDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Box(Modifier.padding(24.dp)) { IconComposables.iconLambda.invoke(currentComposer, 0) }
        }
    }
}

/** A step's text, with its [bold] part (the key or keyboard to look for) after it. */
@Composable
fun HowToUseStep(text: String, bold: String? = null, modifier: Modifier = Modifier) {
    Text(buildAnnotatedString {
        append(text)
        if (bold != null) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" $bold") }
    }, modifier)
}

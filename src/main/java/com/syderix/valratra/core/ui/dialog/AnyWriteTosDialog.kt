package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material3.Button
import com.syremex.keyboard.sdk.textpref.DialogComposables
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The updated-terms dialog (title and button label: the lowered singletons DialogComposables.secondaryLambda
 * and primaryLambda): it stays until the terms are accepted ([onAccept]); the link opens the terms page
 * ([onOpenTerms]).
 */
@Composable
fun AnyWriteTosDialog(onAccept: () -> Unit, onOpenTerms: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { Button(onClick = onAccept) { DialogComposables.primaryLambda.invoke(this, currentComposer, 0) } },
        title = { DialogComposables.secondaryLambda.invoke(currentComposer, 0) },
        text = {
            Column {
                Text(
                    stringResource(R.string.terms_of_service),
                    Modifier.clickable(onClick = onOpenTerms),
                    style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                )
            }
        },
    )
}

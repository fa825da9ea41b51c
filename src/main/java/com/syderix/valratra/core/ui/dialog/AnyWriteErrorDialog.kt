package com.syderix.valratra.core.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.syremex.keyboard.sdk.anywrite.AlertDialogLambda
import com.syremex.keyboard.sdk.result.ErrorResult

/**
 * A server error's dialog: its title and message, and its button (AlertDialogLambda 3, the
 * error's button title) that runs [onButton]; dismissing it runs [onDismiss].
 */
@Composable
fun AnyWriteErrorDialog(error: ErrorResult, onButton: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AlertDialogLambda(onButton, error.buttonTitle, 3).invoke(currentComposer, 0) },
        title = { Text(error.title) },
        text = { Text(error.message) },
    )
}

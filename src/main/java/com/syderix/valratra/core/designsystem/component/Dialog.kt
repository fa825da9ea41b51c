package com.syderix.valratra.core.designsystem.component

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import com.syremex.keyboard.sdk.anywrite.AlertDialogLambda
import com.syremex.keyboard.sdk.anywrite.AnyWriteDialogContent
import com.syremex.keyboard.sdk.anywrite.AnyWriteTextLambda

/**
 * The design system's dialog: its surface (AnyWriteDialogContent variant 1) holds the title, the
 * message, [content] and a row with the dismiss button (only with [dismissText]) and the confirm
 * button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnyWriteDialog(
    title: String,
    message: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissText: String? = null,
    compact: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    Dialog(onDismissRequest = onDismiss) {
        AnyWriteDialogContent(
            compact, title, message, content as Function2<Any?, Any?, Any?>?, dismissText, onConfirm, onDismiss, confirmText, 1
        ).invoke(currentComposer, 0)
    }
}

/** The design system's alert dialog: title and text (AnyWriteTextLambda 0 and 1), the confirm and the dismiss button (AlertDialogLambda 0 and 1). */
@Composable
fun AnyWriteAlertDialog(
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AlertDialogLambda(onConfirm, confirmText, 0).invoke(currentComposer, 0) },
        dismissButton = { AlertDialogLambda(onDismiss, dismissText, 1).invoke(currentComposer, 0) },
        title = { AnyWriteTextLambda(title, 0).invoke(currentComposer, 0) },
        text = { AnyWriteTextLambda(text, 1).invoke(currentComposer, 0) },
    )
}

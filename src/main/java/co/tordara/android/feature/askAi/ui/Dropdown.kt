package co.tordara.android.feature.askAi.ui

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpOffset
import com.syremex.keyboard.sdk.askai.DropdownItemContent
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.ResponseActionItem
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown

/**
 * The drop-down of chat row [index]: open while [state] (shown, ShowDropDown) shows it for this
 * row, at the pressed point; an answer's actions (AiDropDownItems, off while it streams) or a
 * question's (RequestDropDownItems). A chosen action runs, then the drop-down closes.
 */
@Composable
fun Dropdown(
    state: Pair<*, *>,
    index: Int,
    isLoading: Boolean,
    isAi: Boolean,
    onDismiss: () -> Unit,
    onAiAction: ((ResponseAction) -> Unit)? = null,
    onRequestAction: ((MenuAction) -> Unit)? = null,
) {
    val shown = state.second as ShowDropDown
    DropdownMenu(
        expanded = state.first == true && shown.index == index,
        onDismissRequest = onDismiss,
        offset = DpOffset(shown.x, shown.y),
    ) {
        if (isAi) {
            AiDropDownItems(!isLoading) { action -> onAiAction?.invoke(action); onDismiss() }
        } else {
            RequestDropDownItems { action -> onRequestAction?.invoke(action); onDismiss() }
        }
    }
}

/** An answer's actions: each ResponseAction with its title and icon (ResponseActionItem 0 and 1). */
@Composable
private fun AiDropDownItems(enabled: Boolean, onClick: (ResponseAction) -> Unit) {
    ResponseAction.entries.forEach { action ->
        DropdownMenuItem(
            text = { ResponseActionItem(action, 0).invoke(currentComposer, 0) },
            onClick = { onClick(action) },
            leadingIcon = { ResponseActionItem(action, 1).invoke(currentComposer, 0) },
            enabled = enabled,
        )
    }
}

/** A question's actions: each MenuAction with its title and icon (DropdownItemContent 0 and 1). */
@Composable
private fun RequestDropDownItems(onClick: (MenuAction) -> Unit) {
    MenuAction.entries.forEach { action ->
        DropdownMenuItem(
            text = { DropdownItemContent(action, 0).invoke(currentComposer, 0) },
            onClick = { onClick(action) },
            leadingIcon = { DropdownItemContent(action, 1).invoke(currentComposer, 0) },
        )
    }
}

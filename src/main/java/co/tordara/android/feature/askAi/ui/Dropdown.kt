package co.tordara.android.feature.askAi.ui

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpOffset
import com.syremex.keyboard.sdk.askai.KeyboardScreenLambda
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown

/**
 * The drop-down of chat row [index]: open while [state] (shown, ShowDropDown) shows it for this
 * row, at the pressed point. Its content is the lowered KeyboardScreenLambda kind 0: an answer's
 * actions (off while it streams) or a question's; a chosen action runs, then the drop-down closes.
 */
@Composable
fun Dropdown(
    state: Pair<*, *>,
    index: Int,
    isLoading: Boolean,
    isAi: Boolean,
    onDismiss: () -> Unit,
    onAiAction: (ResponseAction) -> Unit = {},
    onRequestAction: (MenuAction) -> Unit = {},
) {
    val shown = state.second as ShowDropDown
    DropdownMenu(
        expanded = state.first == true && shown.index == index,
        onDismissRequest = onDismiss,
        offset = DpOffset(shown.x, shown.y),
    ) {
        KeyboardScreenLambda(isAi, !isLoading, onAiAction, onDismiss, onRequestAction).invoke(this, currentComposer, 0)
    }
}

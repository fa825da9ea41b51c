/*
 * Builds the Ask AI dropdown's rows inside the caller's composition. Each function walks one
 * enum's values in declaration order and emits one DropdownMenuItem per value. The row's text and
 * leading icon come from the same content composable, given 0 for the text and 1 for the icon. A
 * row's click hands its enum value back through the untyped onClick via click.
 */
package com.syremex.keyboard.sdk.feature

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.syremex.keyboard.sdk.askai.DropdownItemContent
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.ResponseActionItem
import com.syremex.keyboard.sdk.compose.bridge.compose

/**
 * The Ask AI dropdown's items: an answer's actions (AiDropDownItems: ResponseActionItem's title and
 * icon, off while the answer streams) or a request's (RequestDropDownItems: DropdownItemContent's).
 */
object DropdownMenus {
    @JvmStatic
    fun ToggleMenuItems(enabled: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
        // One enabled flag covers every row of this menu at once.
        ResponseAction.values().forEach {
            DropdownMenuItem(
                text = { ResponseActionItem(it, 0).invoke(currentComposer, 0) },
                onClick = { click(onClick, it) },
                leadingIcon = { ResponseActionItem(it, 1).invoke(currentComposer, 0) },
                enabled = enabled,
            )
        }
    }

    @JvmStatic
    fun DefaultMenuItems(onClick: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
        MenuAction.values().forEach {
            DropdownMenuItem(
                text = { DropdownItemContent(it, 0).invoke(currentComposer, 0) },
                onClick = { click(onClick, it) },
                leadingIcon = { DropdownItemContent(it, 1).invoke(currentComposer, 0) },
            )
        }
    }

    /**
     * Unchecked cast: onClick must take the enum value it is handed here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun click(onClick: Function1<*, *>, item: Any) = (onClick as (Any) -> Unit)(item)
}

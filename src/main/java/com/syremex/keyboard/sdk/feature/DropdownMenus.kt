package com.syremex.keyboard.sdk.feature

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.compose.bridge.compose

/** The Ask AI dropdown's items: an answer's actions (AiDropDownItems) or a request's (RequestDropDownItems). */
object DropdownMenus {
    @JvmStatic
    fun ToggleMenuItems(enabled: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
        ResponseAction.values().forEach { Item(it.title, it.icon, enabled) { click(onClick, it) } }
    }

    @JvmStatic
    fun DefaultMenuItems(onClick: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
        MenuAction.values().forEach { Item(it.title, it.icon, true) { click(onClick, it) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(onClick: Function1<*, *>, item: Any) = (onClick as (Any) -> Unit)(item)

    @Composable
    private fun Item(title: Int, icon: Int, enabled: Boolean, onClick: () -> Unit) {
        DropdownMenuItem(
            text = { Text(stringResource(title)) },
            onClick = onClick,
            leadingIcon = { Icon(painterResource(icon), null) },
            enabled = enabled,
        )
    }
}

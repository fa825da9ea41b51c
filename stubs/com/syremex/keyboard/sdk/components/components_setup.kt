// Stand-in: material3 TextButton under the name components.VideoPlayer of the keyboard-setup
// screen's lowered content (its content slot named playerEvents there).
package com.syremex.keyboard.sdk.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VideoPlayer(onClick: () -> Unit, modifier: Modifier, playerEvents: @Composable RowScope.() -> Unit) =
    TextButton(onClick, modifier, content = playerEvents)

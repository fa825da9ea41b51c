// Stand-in: foundation's interaction sources under the names interaction.*.
package com.syremex.keyboard.sdk.interaction

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

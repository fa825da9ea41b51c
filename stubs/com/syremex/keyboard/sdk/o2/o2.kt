// Stand-in: the semantics Role value class under its R8 name (o2.f), built from its raw value.
package com.syremex.keyboard.sdk.o2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics

fun f(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    else -> Role.DropdownList
}

/** Modifier.semantics(mergeDescendants, properties) (o2.k.a) */
object k {
    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier,
        mergeDescendants: Boolean,
        properties: (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit,
    ): androidx.compose.ui.Modifier = modifier.semantics(mergeDescendants, properties)
}

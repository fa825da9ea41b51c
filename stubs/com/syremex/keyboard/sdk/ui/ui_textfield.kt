// Stand-in: material3's text-field label colour inputs under the R8 names of the merged
// CommonDecorationBox branch (ui.d4 id 0): ui.d1 the input phase the lambda receives (a
// Kotlin-internal material3 enum, only cast), ui.w3 TextFieldColors with its label colours
// (x focused, y unfocused, z disabled, A error) as packed values.
package com.syremex.keyboard.sdk.ui

import androidx.compose.material3.TextFieldColors

typealias d1 = Any

typealias w3 = TextFieldColors

val TextFieldColors.x: Long get() = focusedLabelColor.value.toLong()
val TextFieldColors.y: Long get() = unfocusedLabelColor.value.toLong()
val TextFieldColors.z: Long get() = disabledLabelColor.value.toLong()
val TextFieldColors.A: Long get() = errorLabelColor.value.toLong()

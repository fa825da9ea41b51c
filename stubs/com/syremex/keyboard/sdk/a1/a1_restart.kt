// Stand-in: the Composer's restart-group members and changed(Boolean) under their R8 names
// (a1.o.V startRestartGroup, v endRestartGroup, h changed), and ColorScheme.outline under its R8
// field name (A, the next role after onErrorContainer in constructor order).
package com.syremex.keyboard.sdk.a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.V(key: Int): Composer = startRestartGroup(key)
fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
fun Composer.h(value: Boolean): Boolean = changed(value)

val androidx.compose.material3.ColorScheme.A: Long get() = outline.value.toLong()

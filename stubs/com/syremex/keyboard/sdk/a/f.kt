// Stand-in: the typeface dirty-tracker list under its R8 name (a.f): one resolved result (its
// typeface read at creation, g_2) linked to the one before it.
package com.syremex.keyboard.sdk.a

import androidx.compose.runtime.State

class f(@JvmField val resolveResult: State<Any>, @JvmField val next: f?) {
    @JvmField val g_2: Any = resolveResult.value
}

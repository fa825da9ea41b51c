// Stand-in: the node-update calls of the Compose runtime under their R8 names (a1.o.s, a1.o.c),
// as the R8 outlines in callbacks/CommonHelpers call them; each hands on to the public Composer API.
package com.syremex.keyboard.sdk.a1

import androidx.compose.runtime.Composer

/** enableReusing, after a node's updater has run */
fun Composer.s() = enableReusing()

/** apply: runs the setter [block] on the current node with [value] */
@Suppress("UNCHECKED_CAST")
fun Composer.c(value: Any?, block: Function2<*, *, *>) = apply(value, block as Any?.(Any?) -> Unit)

// Stand-in: kotlin.Triple under its R8 name (wo.u), with its second component under its R8 field
// name (e), as the lowered selection handler builds and reads it.
package com.syremex.keyboard.sdk.wo

typealias u = Triple<Any?, Any?, Any?>

val Triple<*, *, *>.e: Any? get() = second

// Stand-in: kotlinx.coroutines' CoroutineScope under its R8 name (vp.c0).
package com.syremex.keyboard.sdk.vp

typealias c0 = kotlinx.coroutines.CoroutineScope

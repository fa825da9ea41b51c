// Stand-in: the materializer lambda type under its R8 name (i1.c).
package com.syremex.keyboard.sdk.i1

typealias c = Function3<Any?, Any?, Any?, Any?>

// Stand-in: the node factory and setter function types under their R8 names (i2.z, i2.f).
package com.syremex.keyboard.sdk.i2

typealias z = Function0<Any?>
typealias f = Function2<*, *, *>

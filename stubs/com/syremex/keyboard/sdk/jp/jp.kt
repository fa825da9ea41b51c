// Stand-in: Kotlin function types under their R8 names (jp.c, jp.d).
package com.syremex.keyboard.sdk.jp

typealias c<P1, P2, P3, R> = Function3<P1, P2, P3, R>
typealias d<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>

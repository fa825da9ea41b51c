// Stand-in: Kotlin function types under the names the lowered code uses (package functions).
package com.syremex.keyboard.sdk.functions

typealias d<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>

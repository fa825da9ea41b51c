// Stand-in: Kotlin's Function3 under the name functions.Function3 of the lowered keyboard-setup content.
package com.syremex.keyboard.sdk.functions

typealias Function3<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>

// Stand-in: kotlin's Function4 under the name functions.Function4.
package com.syremex.keyboard.sdk.functions

typealias Function4<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>

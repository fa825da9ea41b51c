// Stand-in: kotlin.jvm.internal.Lambda under the R8 name the lowered Ask AI screen extends (kp.p).
package com.syremex.keyboard.sdk.kp

typealias p<R> = kotlin.jvm.internal.Lambda<R>

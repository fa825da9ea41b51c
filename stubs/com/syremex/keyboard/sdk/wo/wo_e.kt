// Stand-in: kotlin.Function under its R8 name (wo.e), the type of the event handler that the
// lowered write/reply screen hands on as a Function1 or a Function0.
package com.syremex.keyboard.sdk.wo

typealias e = kotlin.Function<*>

// Stand-in: kotlin.reflect.KFunction under its R8 name (rp.f).
package com.syremex.keyboard.sdk.rp

typealias f = kotlin.reflect.KFunction<*>

// Stand-in: kotlin.reflect.KFunction (rp.f) and KClass (rp.c) under their R8 names.
package com.syremex.keyboard.sdk.rp

typealias f = kotlin.reflect.KFunction<*>
typealias c<T> = kotlin.reflect.KClass<T>

// Stand-in: kotlin.jvm.internal.FunctionReference under its R8 name (kp.m), the view model's
// bound handleEvents that the write/reply selection handler forwards to.
package com.syremex.keyboard.sdk.kp

typealias m = kotlin.jvm.internal.FunctionReference

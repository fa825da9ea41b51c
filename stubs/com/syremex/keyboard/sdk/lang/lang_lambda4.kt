// Stand-in: kotlin.jvm.internal.Lambda under the name lang.LambdaBase (compose4.ComposeLambda's base).
package com.syremex.keyboard.sdk.lang

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>

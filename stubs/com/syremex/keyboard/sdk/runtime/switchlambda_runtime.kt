// Stand-in: Kotlin's Lazy under the name actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.runtime

typealias LazyValue<T> = Lazy<T>

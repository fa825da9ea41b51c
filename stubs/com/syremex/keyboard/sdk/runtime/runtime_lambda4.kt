// Stand-in: runtime types under the names runtime.* that compose4.ComposeLambda uses: the
// untyped MutableState, the SkippableUpdater of a composer, and the remembered holder of a
// composition's coroutine scope (cancelled when the composition forgets it).
package com.syremex.keyboard.sdk.runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

fun SkippableUpdater(composer: androidx.compose.runtime.Composer) = androidx.compose.runtime.SkippableUpdater<Any?>(composer)

class CoroutineScopeHolder(val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = coroutineScope.cancel()
    override fun onAbandoned() = coroutineScope.cancel()
}

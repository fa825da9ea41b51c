// Stand-in: runtime's effects under the name effects.Effects, callable with an explicit composer.
package com.syremex.keyboard.sdk.effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.syremex.keyboard.sdk.compose.bridge.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object Effects {
    /** A scope on the composition's main dispatcher plus [context]; its holder cancels it. */
    @JvmStatic fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        CoroutineScope(AndroidUiDispatcher.Main + SupervisorJob() + context)

    /**
     * Here and in launchedEffect the changed argument goes unread, and only the key and the cast
     * lambda reach the runtime effect.
     */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
    }

    @JvmStatic fun launchedEffect(key: Any?, block: Any, composer: Composer, changed: Int) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }
}

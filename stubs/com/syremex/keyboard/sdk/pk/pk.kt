// Stand-in: the R8 class pk.a as the home screen calls it: b is one in-app feature's item
// (co.tordara.android.feature.home.views.FeatureItem) with an explicit composer; k0 is
// kotlinx.coroutines' launch with its default mask (bit 0 context, bit 1 start).
package com.syremex.keyboard.sdk.pk

import androidx.compose.runtime.Composer
import co.tordara.android.feature.home.views.FeatureItem
import com.syremex.keyboard.sdk.compose.bridge.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object a {
    @JvmStatic
    fun b(title: String, subtitle: String, icon: Int, color: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { FeatureItem(title, subtitle, icon, color, onClick) }

    @JvmStatic
    fun k0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
    }
}

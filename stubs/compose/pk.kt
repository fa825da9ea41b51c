// Stand-in: the R8 class pk.a as the home screen calls it: b is one in-app feature's item
// (co.tordara.android.feature.home.views.FeatureItem) with an explicit composer.
package com.syremex.keyboard.sdk.pk

import androidx.compose.runtime.Composer
import co.tordara.android.feature.home.views.FeatureItem
import com.syremex.keyboard.sdk.compose.bridge.compose

object a {
    @JvmStatic
    fun b(title: String, subtitle: String, icon: Int, color: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { FeatureItem(title, subtitle, icon, color, onClick) }
}

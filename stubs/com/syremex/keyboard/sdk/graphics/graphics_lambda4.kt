// Stand-in: ui-graphics' BlendModeColorFilter and its API-29 helper under the names
// graphics.BlendModeColorFilter(Helper); colours arrive packed, blend modes raw.
package com.syremex.keyboard.sdk.graphics

import androidx.compose.ui.graphics.ColorFilter
import com.syremex.keyboard.sdk.compose.bridge.Ui

/** The tint of [color] in [blendMode]; [nativeFilter] is its platform form, which the tint builds again. */
fun BlendModeColorFilter(color: Long, blendMode: Int, nativeFilter: android.graphics.ColorFilter): ColorFilter = Ui.tint(color, blendMode)

class BlendModeColorFilterHelper private constructor() {
    fun create(color: Long, blendMode: Int): android.graphics.ColorFilter = Ui.nativeTint(color, blendMode)

    companion object {
        @JvmField val INSTANCE = BlendModeColorFilterHelper()
    }
}

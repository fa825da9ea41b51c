package com.syremex.keyboard.sdk.u0

import androidx.compose.runtime.Composer
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingItem
import com.syremex.keyboard.sdk.dots.FeatureSetting

/** Restart lambda of KeyboardSettingItem: composes the row again with the arguments it was given. */
class e(
    @JvmField val item: FeatureSetting,
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: Function1<*, *>,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        KeyboardSettingItem(item, checked, onCheckedChange, composer, changed or 1)
    }
}

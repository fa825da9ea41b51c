/*
 * Stores one feature switch when run as a coroutine body: the preference holder behind the view
 * model's repository is cast to AnyWritePreferences and the value saved under the setting's name.
 */
package com.syremex.keyboard.sdk.settings2

import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.dots.FeatureSetting
import kotlinx.coroutines.CoroutineScope

/** Stores a feature's switch, where the keyboard reads it (the feature's KeyboardFeature namesake). */
class UpdateFeatureCoroutine(
    private val model: KeyboardSettingViewModel,
    private val setting: FeatureSetting,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The key is setting.name, so renaming a setting stores the value under a
     * new key; the holder must be an AnyWritePreferences or the cast fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (model.userDataRepository.holder as AnyWritePreferences).saveNamedOptionPreference(setting.name, value)
    }
}

package com.syremex.keyboard.sdk.setup2

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences

class ShowKeyboardCoroutine(
    private val model: KeyboardSetupViewModel,
) {
    /**
     * The cast throws ClassCastException if the repository's holder is not an AnyWritePreferences.
     */
    suspend fun run() {
        (model.preferences.holder as AnyWritePreferences).saveBooleanPreference(true)
    }
}

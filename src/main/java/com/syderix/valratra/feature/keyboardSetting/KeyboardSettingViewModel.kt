/*
 * Exposes keyboard settings as a state flow built from stored user preferences, and turns settings
 * actions into preference writes or navigation. Null preference snapshots are skipped before
 * mapping, and the flow starts as IdleSettings. ToggleFeature launches a coroutine that writes the
 * new value, which then comes back through the same preferences flow.
 */
package com.syderix.valratra.feature.keyboardSetting

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.navigation.NavigationHooks
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.settings2.IdleSettings
import com.syremex.keyboard.sdk.settings2.mapSettings
import com.syremex.keyboard.sdk.settings2.SettingsAction
import com.syremex.keyboard.sdk.settings2.ToKeyboardSetup
import com.syremex.keyboard.sdk.settings2.ToggleFeature
import com.syremex.keyboard.sdk.settings2.UpdateFeatureCoroutine
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class KeyboardSettingViewModel(val userDataRepository: SocketPacketParser): BaseStore<UiAction>() {
    /**
     * Throws if the repository's holder is not an AnyWritePreferences. Upstream collection stays
     * alive for 500 ms after the last subscriber leaves, so a quick resubscribe does not restart
     * it.
     */
    override val state = (userDataRepository.holder as AnyWritePreferences).userPreferences.data
        .filterNotNull()
        .mapSettings()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(500),
            initialValue = IdleSettings
        )

    /**
     * Any action that is not a SettingsAction throws ClassCastException here.
     */
    override fun handleEvent(event: UiAction) = handleEvent(event as SettingsAction)

    override fun initialState(): UiCommand {
        return IdleSettings
    }

    fun handleEvent(event: SettingsAction) {
        when (event) {
            is ToggleFeature -> {
                val setting = event.setting
                // The write runs in viewModelScope and is cancelled if the store is cleared.
                viewModelScope.launch(block = UpdateFeatureCoroutine(this, setting, event.value))
            }

            ToKeyboardSetup -> {
                dispatch(NavigationHooks.KeyboardSetupHook)
            }
        }
    }

}

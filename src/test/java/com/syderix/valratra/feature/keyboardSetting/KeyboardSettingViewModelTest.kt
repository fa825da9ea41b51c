package com.syderix.valratra.feature.keyboardSetting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.settings2.ConfigHolder
import com.syremex.keyboard.sdk.settings2.ToggleFeature
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C7: a keyboard feature's switch lands in the DataStore the keyboard reads, and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSettingViewModelTest {
    @Test
    fun toggleIsStoredAndShown() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = KeyboardSettingViewModel(app.appComponent.createNetworkClient())
        val scope = MainScope()
        scope.launch { viewModel.state.collect { } }
        // the screen shows the stored switches before the user flips one
        awaitMain { viewModel.state.value is ConfigHolder }
        viewModel.handleEvents(ToggleFeature(FeatureSetting.Haptic, false))
        val preferences = app.appComponent.createRepository()
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { !preferences.userPreferences.data.first().hasHaptic() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(runBlocking { preferences.userPreferences.data.first().haptic.value })
        // the screen's state follows the store on the store's own thread
        awaitMain { (viewModel.state.value as? ConfigHolder)?.toggles?.haptic == false }
        val toggles = (viewModel.state.value as ConfigHolder).toggles
        assertFalse(toggles.haptic)
        assertFalse(toggles.autoCorrection) // unset: off, as the first commit's settings mapping says
        assertTrue(toggles.suggestion)
        scope.cancel()
    }
}

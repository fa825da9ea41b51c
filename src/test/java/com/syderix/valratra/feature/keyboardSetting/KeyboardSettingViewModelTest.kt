/*
 * Follows keyboard feature switches through three paths. A view-model toggle is written to the
 * DataStore and the view model's state follows it. Stored named options and a dark theme come out
 * of KeyboardService.createConfiguration. A switch the keyboard engine reads through its legacy
 * parameters takes effect only after the input view is finished and started again. Asynchronous
 * results are awaited with awaitMain or a hand-written poll of the main looper.
 */
package com.syderix.valratra.feature.keyboardSetting

import android.os.Looper
import co.quavinia.syremex.core.feedback.VibrationMode
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.themes.SystemThemes
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.settings2.ConfigHolder
import com.syremex.keyboard.sdk.settings2.ToggleFeature
import com.syremex.keyboard.sdk.settings4.copy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.KeyboardOnEditor
import testing.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

/** C7: a keyboard feature's switch lands in the DataStore the keyboard reads, the screen shows it and the keyboard takes it. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSettingViewModelTest {
    @Test
    fun toggleIsStoredAndShown() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = KeyboardSettingViewModel(app.appComponent.createNetworkClient())
        val scope = MainScope()
        // An empty collector keeps a subscriber on state for the whole test; scope.cancel ends it.
        scope.launch { viewModel.state.collect { } }
        // the screen shows the stored switches before the user flips one
        awaitMain { viewModel.state.value is ConfigHolder }
        // Turns haptic feedback off.
        viewModel.handleEvents(ToggleFeature(FeatureSetting.Haptic, false))
        val preferences = app.appComponent.createRepository()
        // Waits up to 10 s for the haptic field to be present at all, not for its value; the next
        // assert then checks that the stored value is false.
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
        // Suggestion was never set here and still reads as on.
        assertTrue(toggles.suggestion)
        scope.cancel()
    }

    @Test
    fun storedSwitchesAndThemeComeOutInTheKeyboardsConfiguration() {
        val preferences = ApplicationProvider.getApplicationContext<AnyWriteApplication>().appComponent.createRepository()
        runBlocking {
            // Named options are stored under their string names: AutoCorrection on, Suggestion
            // off, Haptic off.
            preferences.saveNamedOptionPreference("AutoCorrection", true)
            preferences.saveNamedOptionPreference("Suggestion", false)
            preferences.saveNamedOptionPreference("Haptic", false)
            preferences.userPreferences.updateData { it.copy { darkThemeConfig = DarkThemeConfig.DARK_THEME_CONFIG_DARK } }
        }
        // The configuration is built directly from the started service, reading what was stored
        // above.
        val configuration = KeyboardOnEditor(KeyboardService::class.java).service.createConfiguration()
        assertTrue(configuration.typing.autoCorrect)
        // Suggestion off leaves the prediction types empty.
        assertEquals(emptyList<Any>(), configuration.predictions.predictionTypes)
        // Haptic off maps to no vibration.
        assertEquals(VibrationMode.None, configuration.feedback.vibrationMode)
        // unset: on
        assertTrue(configuration.typing.autoCapsBox && configuration.typing.swipeTyping && configuration.typing.swipeRightToAddSpace)
        // The stored dark-theme setting forces the system dark theme.
        assertEquals(SystemThemes.darkTheme.key, configuration.style.forceTheme?.key)
    }

    @Test
    fun aSwitchOnlyTheEngineAppliesReachesTheEngineWhenTheKeyboardShowsAgain() {
        val preferences = ApplicationProvider.getApplicationContext<AnyWriteApplication>().appComponent.createRepository()
        val started = KeyboardOnEditor(KeyboardService::class.java)
        // The session comes from the live KeyboardManager started by KeyboardOnEditor.
        val session = KeyboardManager.instance!!.apiManager.session
        // Reads the parameter from the session's current configuration on each call, so it
        // reflects the restart below.
        fun doubleSpace() = session.apiLoader.buildLegacyParameters(session.currentConfiguration)["doubleSpaceTapAddsPunct"]
        // The engine starts with double-space punctuation on.
        awaitMain { doubleSpace() == true }
        assertEquals(true, doubleSpace())
        // Only the DataStore changes here; nothing touches the engine until the input view
        // restarts.
        runBlocking { preferences.saveNamedOptionPreference("SpacePeriod", false) }
        // the user leaves the field and comes back to it: the keyboard shows again
        started.service.onFinishInputView(false)
        // The same EditorInfo is passed back, with restarting false.
        started.service.onStartInputView(started.service.currentInputEditorInfo, false)
        // After the restart the engine's parameter follows the stored false.
        awaitMain { doubleSpace() == false }
        assertEquals(false, doubleSpace())
    }
}

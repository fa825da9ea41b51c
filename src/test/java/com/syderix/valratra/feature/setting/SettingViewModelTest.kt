/*
 * Checks that the settings view model, built from the application's own component graph, stores a
 * dark theme choice in the user preferences and turns a terms row event into a Terms effect.
 * Effects are collected on a main-thread scope and the two events are sent. The test then pumps
 * the Robolectric main looper until both outcomes appear or ten seconds pass.
 */
package com.syderix.valratra.feature.setting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig
import com.syremex.keyboard.sdk.settings3.SetTheme
import com.syremex.keyboard.sdk.settings3.Terms
import com.syremex.keyboard.sdk.settings3.TermsEvent
import com.syremex.keyboard.sdk.settings5.ThemeMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C6: the chosen theme is stored for the app and the keyboard; the terms row opens its web view. */
@RunWith(RobolectricTestRunner::class)
class SettingViewModelTest {
    @Test
    fun themeIsStoredAndTermsOpenTheirPage() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        val effects = mutableListOf<UiEvent>()
        val scope = MainScope()
        // Collection starts before any event is handled so the Terms effect is not missed. It runs
        // on the main looper, so it only advances when the loop below idles that looper.
        scope.launch { viewModel.effectFlow.collect { effects += it } }
        viewModel.handleEvents(SetTheme(ThemeMode.DARK))
        viewModel.handleEvents(TermsEvent(1, "https://terms.example/"))
        val preferences = app.appComponent.createRepository()
        // The polling loop stops at this deadline, ten seconds from now, even if neither outcome
        // has appeared.
        val end = System.currentTimeMillis() + 10_000
        // Keeps idling while no effect has arrived or the stored theme is not yet dark. Each pass
        // reads a fresh preferences snapshot with first().
        while ((effects.isEmpty() || runBlocking { preferences.userPreferences.data.first().darkThemeConfig } != DarkThemeConfig.DARK_THEME_CONFIG_DARK) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_DARK, runBlocking { preferences.userPreferences.data.first().darkThemeConfig })
        // Exactly one effect is expected, carrying the same id and URL as the event that was sent.
        assertEquals(listOf(Terms(1, "https://terms.example/")), effects)
        // Cancels the collector so it does not outlive the test.
        scope.cancel()
    }
}

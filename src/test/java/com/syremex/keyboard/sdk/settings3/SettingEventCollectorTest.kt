package com.syremex.keyboard.sdk.settings3

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C6: the setting screen's events reach its routes: the terms row opens its web view, language opens the languages screen. */
@RunWith(RobolectricTestRunner::class)
class SettingEventCollectorTest {
    @Test
    fun termsOpenTheWebViewAndLanguageItsScreen() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        val opened = mutableListOf<Any>()
        val collector = SettingEventCollector(
            viewModel, { opened += "languages" }, { opened += it }, { opened += "setup" },
            { opened += "keyboardSetting" }, { opened += "paywall" }, { opened += "support" },
            app, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false)
        )
        val scope = MainScope()
        scope.launch { collector.collect() }
        val dispatch = SettingEventDispatcher(viewModel)
        dispatch(Terms2(1, "https://terms.example/"))
        dispatch(LanguageRoute.a)
        val end = System.currentTimeMillis() + 10_000
        while (opened.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(WebViewArgsModel(1, "https://terms.example/"), "languages"), opened)
        scope.cancel()
    }
}

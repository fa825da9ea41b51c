/*
 * Checks that AnyWriteApp, set as the content of a freshly created MainActivity, starts its
 * navigation at the given "splash" route and shows the app name. Every callback is a no-op and the
 * keyboard and premium flags are off.
 */
package com.syremex.keyboard.sdk.compose

import android.os.Looper
import androidx.activity.compose.setContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

@RunWith(RobolectricTestRunner::class)
class AppRootTest {

    /** The app root shows its navigation from "splash": the splash content is on screen. */
    @Test
    fun appRootStartsOnTheSplashRoute() {
        // setup() takes the activity through create, start and resume before its content is
        // replaced.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            AnyWriteApp(
                windowSizeClass = null, networkMonitor = null, logout = false, onLogout = {}, clearLogout = {},
                startDestination = "splash", navigateToSupport = {}, onEnableKeyboard = {}, onChooseKeyboard = {},
                isImeEnabled = false, isImeCurrent = false, isPremium = false,
            )
        }
        // Idling the main looper lets composition finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.texts()
        // The collected texts serve as the failure message, showing what was on screen.
        assertTrue(texts.toString(), activity.getString(R.string.app_name) in texts)
    }
}

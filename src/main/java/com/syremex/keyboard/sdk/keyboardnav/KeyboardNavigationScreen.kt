/*
 * Renders one of two keyboard screens for a navigation entry, chosen by the variant fixed at
 * construction. Calls through the d interface arrive at invoke, which hands all four arguments to
 * content. Both branches give their screen the same values: null, the main-dispatcher callback,
 * the dismiss callback, both in-flight flags, the composer, then 0 and 1. Each screen call sits
 * between a g.Z call and a g.Y call, and each of those runs only when g.M() returns true.
 */
package com.syremex.keyboard.sdk.keyboardnav

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import com.syremex.keyboard.sdk.keyboardscreens.KeyboardScreens
import com.syremex.keyboard.sdk.compose.NavActionLambda as NavigationCallback
import com.syremex.keyboard.sdk.functions2.h
import com.syremex.keyboard.sdk.a1.*

/**
 * Navigation content of the keyboard screens: variant 0 shows the keyboard language screen,
 * any other variant the keyboard setting screen.
 */
class KeyboardNavigationScreen(
    private val onMainDispatcher: () -> Unit,
    onDismissKeyboardSetting: NavigationCallback,
    private val inFlightKeyboardLanguageActions: Boolean,
    private val inFlightKeyboardLanguagePersistence: Boolean,
    private val variant: Int
) : d<o, h, k, Int, Unit> {
    // Stored as a plain () -> Unit; this assignment compiles, so NavigationCallback is a subtype
    // of that function type.
    private val onDismissKeyboardSetting: () -> Unit = onDismissKeyboardSetting

    fun content(scope: o, entry: h, composer: k, changed: Int) {
        when (variant) {
            0 -> {
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.keyboardLanguage.navigation.keyboardLanguageScreen.<anonymous> (KeyboardLanguageNavigation.kt:26)")
                }
                KeyboardScreens.KeyboardLanguageScreen(
                    null,
                    onMainDispatcher,
                    onDismissKeyboardSetting,
                    inFlightKeyboardLanguageActions,
                    inFlightKeyboardLanguagePersistence,
                    composer,
                    0,
                    1
                )
                // g.M() is checked again here rather than reusing the first result, so g.Y runs
                // only if g.M() returns true at this point.
                if (g.M()) {
                    g.Y()
                }
            }
            else -> {
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.keyboardSetting.navigation.keyboardSettingScreen.<anonymous> (KeyboardSettingNavigation.kt:26)")
                }
                KeyboardScreens.KeyboardSettingScreen(
                    null,
                    onMainDispatcher,
                    onDismissKeyboardSetting,
                    inFlightKeyboardLanguageActions,
                    inFlightKeyboardLanguagePersistence,
                    composer,
                    0,
                    1
                )
                if (g.M()) {
                    g.Y()
                }
            }
        }
    }

    // Forwards its arguments to content in the same order and returns Unit.
    override fun invoke(p1: o, p2: h, p3: k, p4: Int) {
        content(p1, p2, p3, p4)
    }
}

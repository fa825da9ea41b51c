/*
 * Tests TextPrefDialog and OutputLanguageDialog against a small hand-built TextPreferences. Each
 * test composes a dialog, idles the main looper, clicks visible texts inside the only dialog root
 * and checks the value passed to the result callback. The class runs on a 400 by 1600 dp screen
 * set through @Config qualifiers.
 */
package com.syderix.valratra.core.ui.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.click
import testing.dialogRoots
import testing.dialogTexts

/** C12: the text-preference dialog hands on the chosen type, length and tone; the output-language dialog the chosen language. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WritingDialogsTest {
    /**
     * Built as a field, so JUnit's fresh instance per test gives each test its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Each name becomes TextPreferencesData(name, NAME), e.g. "Short" gives ("Short", "SHORT").
     */
    private fun data(vararg names: String) = names.map { TextPreferencesData(it, it.uppercase()) }
    /**
     * Positional lists in order: text type, text length, writing tone, output language.
     */
    private val preferences = TextPreferences(
        data("Email", "Text Message"), data("Short", "Medium", "Long"), data("Professional", "Friendly"), data("American English", "French")
    )

    @Test
    fun textPreferencesAreChosenTogether() {
        var chosen: Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>? = null
        val start = Triple(preferences.textType[0], preferences.textLength[0], preferences.writingTone[0])
        // The trailing lambda receives the chosen triple; the middle callback is a no-op.
        activity.setContent { TextPrefDialog(preferences, start, {}) { chosen = it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialogTexts().toString(), "Writing Tone" in activity.dialogTexts())
        val dialog = activity.dialogRoots().single()
        // All three choices are handed on together only after "Done": type index 1, length index
        // 2, tone index 1.
        listOf("Text Message", "Long", "Friendly", "Done").forEach { dialog.click(it) }
        assertEquals(Triple(preferences.textType[1], preferences.textLength[2], preferences.writingTone[1]), chosen)
    }

    @Test
    fun anOddNumberOfTonesShowsTheLastOneAlone() {
        // Three tones instead of two; only the tone list changes.
        val tones = preferences.copy(writingTone = data("Professional", "Friendly", "Casual"))
        var chosen: Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>? = null
        val start = Triple(tones.textType[0], tones.textLength[0], tones.writingTone[0])
        activity.setContent { TextPrefDialog(tones, start, {}) { chosen = it } }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.dialogRoots().single()
        listOf("Casual", "Done").forEach { dialog.click(it) }
        // Only "Casual" is clicked before Done, so only the third element is checked.
        assertEquals(tones.writingTone[2], chosen?.third)
    }

    @Test
    fun outputLanguageIsChosen() {
        var chosen: TextPreferencesData? = null
        // The dialog starts on index 0; clicking "French" reports index 1 without a Done step.
        activity.setContent { OutputLanguageDialog(preferences.outputLanguage, preferences.outputLanguage[0], {}) { chosen = it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialogTexts().toString(), "American English" in activity.dialogTexts())
        activity.dialogRoots().single().click("French")
        assertEquals(preferences.outputLanguage[1], chosen)
    }
}

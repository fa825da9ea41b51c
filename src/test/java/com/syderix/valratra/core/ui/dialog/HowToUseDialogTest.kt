/*
 * Composes HowToUseDialog in a bare ComponentActivity and compares all dialog texts, in order,
 * with three strings built from resources.
 */
package com.syderix.valratra.core.ui.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.dialogTexts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C5: the how-to-use dialog shows its three steps, the last naming the AI keyboard. */
@RunWith(RobolectricTestRunner::class)
class HowToUseDialogTest {
    @Test
    fun showsTheSteps() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HowToUseDialog {} }
        shadowOf(Looper.getMainLooper()).idle()
        // The third expected text is R.string.select, a space and R.string.valratra_ai_keyboard,
        // so the dialog must show them joined as one text. assertEquals on the lists also fails on
        // any extra text or a different order.
        val steps = listOf(R.string.start_writing_with_your_favorite_apps, R.string.long_press_on).map { activity.getString(it) } +
            (activity.getString(R.string.select) + " " + activity.getString(R.string.valratra_ai_keyboard))
        assertEquals(steps, activity.dialogTexts())
    }
}

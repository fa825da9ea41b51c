/*
 * Composes AnyWriteTosDialog with a first callback that sets a flag. It checks that the
 * updated-terms title appears and that clicking the accept-terms text inside the only dialog root
 * fires that callback.
 */
package com.syderix.valratra.core.ui.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.dialogRoots
import testing.dialogTexts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C3: the updated-terms dialog shows its lowered title and hands on the acceptance. */
@RunWith(RobolectricTestRunner::class)
class TermsDialogTest {
    @Test
    fun termsAreAccepted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var accepted = false
        // The first lambda must run on acceptance; the second is a no-op here.
        activity.setContent { AnyWriteTosDialog({ accepted = true }, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialogTexts().toString(), activity.getString(R.string.updated_terms_of_service) in activity.dialogTexts())
        // single() fails unless exactly one dialog root exists.
        activity.dialogRoots().single().click(activity.getString(R.string.accept_terms))
        assertTrue(accepted)
    }
}

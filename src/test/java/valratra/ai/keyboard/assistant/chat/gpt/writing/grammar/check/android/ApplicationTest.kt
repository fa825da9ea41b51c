/*
 * Checks under Robolectric that the application context the test gets is an AnyWriteApplication.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the application context that the assertion inspects.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    @Test
    fun manifestStartsTheAppsApplication() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is AnyWriteApplication)
    }
}

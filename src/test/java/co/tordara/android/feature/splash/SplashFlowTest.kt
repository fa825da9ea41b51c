/*
 * Runs the splash view model against the rule's AI server. It checks the first effect on two
 * separate launches, and the identity set after registration. splashEffect builds a new view model
 * on each call, waits for its first effect, cancels the collector and returns that effect, so each
 * call acts as a fresh launch. The first launch gives RetryAction. After the tutorials are skipped
 * and the stored preference changes, a second launch gives ReloadAction.
 */
package co.tordara.android.feature.splash

import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.cyvazo.android.core.api.Smartlook
import com.revenuecat.purchases.Purchases
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.splash.ReloadAction
import com.syremex.keyboard.sdk.splash.RetryAction
import com.syremex.keyboard.sdk.tutorials.Skip
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ai.AiServerRule
import testing.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C2 and C3: splash registers against the stand-in, identifies the user and opens the tutorials; once they are done, it opens the paywall (unpaid). */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    @get:Rule
    val ai = AiServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<AnyWriteApplication>()

    private fun viewModels() = AppViewModels(app)

    private fun splashEffect(): UiEvent {
        val splash = viewModels().splash()
        val effects = mutableListOf<UiEvent>()
        val scope = MainScope()
        scope.launch { splash.eventFlow.collect { effects += it } }
        awaitMain { effects.isNotEmpty() }
        scope.cancel()
        return effects.first()
    }

    @Test
    fun registersThenRoutesToTutorialsAndAfterThemToThePaywall() {
        assertEquals(RetryAction, splashEffect())

        // Skipping the tutorials updates the stored preferences that the next launch reads.
        val tutorials = viewModels().tutorials()
        tutorials.handleEvents(Skip)
        val preferences = app.appComponent.createRepository()
        // The second splash is built only after the stored firstTimeLaunch reads true, because it
        // reads the preferences as it starts.
        awaitMain { runBlocking { preferences.userPreferences.data.first().firstTimeLaunch } }
        assertEquals(ReloadAction, splashEffect())
    }

    @Test
    fun identifiesTheUserAfterRegistration() {
        splashEffect()
        val hashId = runBlocking { app.appComponent.createRepository().userPreferences.data.first().login.hashId }
        assertTrue(hashId.isNotEmpty())
        // The stored hash id must also be the user id in RevenueCat's Purchases and Smartlook's
        // user identifier.
        assertEquals(hashId, Purchases.sharedInstance.appUserID)
        assertEquals(hashId, Smartlook.instance.user.identifier)
    }
}

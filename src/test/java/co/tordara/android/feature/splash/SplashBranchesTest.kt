/*
 * Feeds hand-built server results through SplashStepCollector into a splash view model that has
 * already made its first route, and checks which effects follow. The lazy splash property creates
 * the view model and collects its eventFlow into effects. It then waits for the first RetryAction
 * and clears the list, so each test sees only the effects of its own emit. The FlowCollector given
 * to each step is an empty sink, so only the view model's effects are checked.
 */
package co.tordara.android.feature.splash

import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.splash.LaunchAction
import com.syremex.keyboard.sdk.splash.RetryAction
import com.syremex.keyboard.sdk.splash.SplashStepCollector
import com.syremex.keyboard.sdk.splash.UpdateDialog
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadFreeTrialDuration
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.valratra.LoadSubscription
import com.syremex.keyboard.sdk.valratra.LoadTosStatus
import com.syremex.keyboard.sdk.valratra.LoadUser
import com.syremex.keyboard.sdk.valratra.Links
import com.syremex.keyboard.sdk.valratra.PrivacyPolicy
import com.syremex.keyboard.sdk.valratra.ShareApp
import com.syremex.keyboard.sdk.valratra.TermsOfService
import com.syremex.keyboard.sdk.valratra.Updates
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ai.AiServerRule
import testing.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C2's other branches, after the splash's own first route: a paid user goes home; a required update shows only its dialog. */
@RunWith(RobolectricTestRunner::class)
class SplashBranchesTest {
    @get:Rule
    val ai = AiServerRule()

    private val effects = mutableListOf<UiEvent>()
    /**
     * Being lazy, the view model is created inside the test body, after the rule has run, and only
     * in tests that use it.
     */
    private val splash by lazy {
        AppViewModels(ApplicationProvider.getApplicationContext<AnyWriteApplication>()).splash().also { splash ->
            MainScope().launch { splash.eventFlow.collect { effects += it } }
            awaitMain { RetryAction in effects }
            effects.clear()
        }
    }
    private val sink = FlowCollector<Any> {}

    @Test
    fun paidUserGoesHome() {
        // A user who has accepted the current terms and has an active pro subscription.
        val paid = LoadResponse(LoadUser("h", LoadTosStatus(true)),
            LoadSubscription(true, "pro", "", false, false, LoadFreeTrialDuration(0, "")))
        // Emitting this LoadResponse at step index 2 must produce exactly one effect,
        // LaunchAction.
        runBlocking { SplashStepCollector(sink, splash, 2).emit(SuccessResult(paid)) }
        awaitMain { effects.isNotEmpty() }
        assertEquals(listOf(LaunchAction), effects)
    }

    @Test
    fun requiredUpdateShowsOnlyItsDialog() {
        val links = Links(TermsOfService("", "", 1), PrivacyPolicy("", ""), "https://link.example/app", ShareApp("", "", "", ""), null)
        // Updates(true, false) marks the update as required; the only other non-null field is the
        // links, whose app link becomes the dialog's target.
        val config = ConfigResponse(null, null, links, Updates(true, false), null, null, null, null)
        runBlocking { SplashStepCollector(sink, splash, 0).emit(SuccessResult(config)) }
        // Unlike the first test, this waits 1.5 s rather than for the first effect, so any extra
        // effect after the dialog would also be caught by the exact-list check.
        val end = System.currentTimeMillis() + 1_500
        awaitMain { System.currentTimeMillis() > end }
        assertEquals(listOf(UpdateDialog(true, "https://link.example/app")), effects)
    }

    /** The config the stand-in sends is stored in the form the app reads back, not left for the bundled defaults. */
    @Test
    fun serversConfigIsStoredAndReadBack() {
        // Runs the config use case's set() directly and reads the four tone category names, in
        // order, from the config it returns.
        val config = runBlocking { splash.configUseCase.set() }
        assertEquals(listOf("Casual", "Formal", "Friendly", "Serious"), config.toneChangeCategories!!.map { it.name })
    }
}

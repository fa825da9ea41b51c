/*
 * Drives the home view model under Robolectric after a splash view model has stored a login hash
 * id. Each state from home's state flow is appended to a list by a coroutine on MainScope, so the
 * last item is the newest state. The test reads the first Success, sends TosDismissed, then waits
 * for a later Success whose terms flag is true. The scope is cancelled at the end because
 * MainScope does not stop with the test.
 */
package co.tordara.android.feature.home

import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.Success
import com.syremex.keyboard.sdk.home.TosDismissed
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ai.AiServerRule
import testing.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C4: home shows the user's subscription and terms status from the server; dismissing the terms runs LoadHomeConfig (the config handshake, then the accept of the config's terms version), which loads the status again. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun showsTheUsersStatusAndAcceptsTheTermsOnDismiss() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModels = AppViewModels(app)
        val preferences = app.appComponent.createRepository()
        // Home needs a registered user, so the splash view model is created first, and the test
        // waits until the stored hash id is non-empty.
        viewModels.splash()
        awaitMain { runBlocking { preferences.userPreferences.data.first().login.hashId.isNotEmpty() } }

        val home = viewModels.home()
        val states = mutableListOf<HomeResult>()
        val scope = MainScope()
        scope.launch { home.state.collect { states += it as HomeResult } }
        awaitMain { states.lastOrNull() is Success }
        val first = states.last() as Success
        assertFalse(first.loadResponse.subscription.isActive)
        assertFalse(first.loadResponse.user.tosStatus.hasAcceptedCurrentTos)

        home.handleEvents(TosDismissed)
        // The as? casts let the wait pass over any non-Success state emitted while the status
        // reloads.
        awaitMain { (states.last() as? Success)?.loadResponse?.user?.tosStatus?.hasAcceptedCurrentTos == true }
        assertEquals(true, (states.last() as Success).loadResponse.user.tosStatus.hasAcceptedCurrentTos)
        scope.cancel()
    }
}

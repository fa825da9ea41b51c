package co.tordara.android.feature.home

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.Success
import com.syremex.keyboard.sdk.home.TosDismissed
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C4: home shows the user's subscription and terms status from the server; dismissing the terms accepts them. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private lateinit var server: AiServer

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun awaitMain(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheUsersStatusAndAcceptsTheTermsOnDismiss() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModels = AppViewModels(app)
        val preferences = app.appComponent.createRepository()
        viewModels.splash()
        awaitMain { runBlocking { preferences.userPreferences.data.first().login.hashId.isNotEmpty() } }

        val home = viewModels.home()
        val states = mutableListOf<HomeResult>()
        val scope = MainScope()
        scope.launch { home.uiState.collect { states += it } }
        awaitMain { states.lastOrNull() is Success }
        val first = states.last() as Success
        assertFalse(first.loadResponse.subscription.isActive)
        assertFalse(first.loadResponse.user.tosStatus.hasAcceptedCurrentTos)

        home.handleEvents(TosDismissed)
        awaitMain { (states.last() as? Success)?.loadResponse?.user?.tosStatus?.hasAcceptedCurrentTos == true }
        assertEquals(true, (states.last() as Success).loadResponse.user.tosStatus.hasAcceptedCurrentTos)
        scope.cancel()
    }
}

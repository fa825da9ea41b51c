package co.tordara.android.feature.tutorials

import android.Manifest
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer
import testing.awaitMain
import testing.click
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * C3: the tutorials route accepts the terms of the stored config's version on the AI stand-in and shows the tutorial pages; the
 * button's click (SwitchLambda) goes through them to the keyboard setup; Skip loads the user's
 * state and opens the paywall, or the keyboard setup when that load fails.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialsRouteTest {
    private lateinit var server: AiServer
    private val app get() = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
    private lateinit var activity: ComponentActivity
    private var next = ""

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun stop() {
        runCatching { server.stop() }
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** The splash's view model registers this device, so the terms can be accepted for it. */
    private fun registerDevice() {
        AppViewModels(app).splash()
        val user = app.appComponent.createNetworkClient()
        awaitMain { !runBlocking { user.loadUserHashId() as String? }.isNullOrEmpty() }
        // and stores the stand-in's config, whose terms version the acceptance sends
        awaitMain { runBlocking { app.appComponent.createRepository().userPreferences.data.first() }.config.isNotEmpty() }
    }

    private fun showRoute() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TutorialsRoute(AppViewModels(app).tutorials(), { next = "keyboardSetup" }, { next = "paywall" }, {})
        }
        awaitMain { activity.getString(R.string.terms_of_service) in activity.texts() }
    }

    @Test
    fun acceptShowsThePagesAndSkipOpensThePaywall() {
        registerDevice()
        showRoute()

        activity.click(activity.getString(R.string.next))
        awaitMain { activity.getString(R.string.improve_desc) in activity.texts() }
        assertTrue(activity.getString(R.string.improve_desc) in activity.texts())
        assertEquals(listOf("2"), server.tosVersions)

        activity.click(activity.getString(R.string.skip))
        awaitMain { next.isNotEmpty() }
        assertEquals("paywall", next)
    }

    @Test
    fun theLastPagesButtonOpensTheKeyboardSetup() {
        registerDevice()
        showRoute()
        activity.click(activity.getString(R.string.next))
        awaitMain { activity.getString(R.string.improve_desc) in activity.texts() }
        // The button moves through the four tutorial pages; on the last it ends the tutorials.
        for (label in listOf(R.string.next, R.string.continuee, R.string.next)) {
            activity.click(activity.getString(label))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("", next)
        }
        awaitMain { activity.getString(R.string.walk_keyboard) in activity.texts() }
        activity.click(activity.getString(R.string.next))
        awaitMain { next.isNotEmpty() }
        assertEquals("keyboardSetup", next)
    }

    @Test
    fun skipWithoutTheServerOpensTheKeyboardSetup() {
        showRoute()
        server.stop()
        activity.click(activity.getString(R.string.skip))
        awaitMain { next.isNotEmpty() }
        assertEquals("keyboardSetup", next)
    }
}

package co.tordara.android.feature.tutorials

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.net.ServerAddress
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
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * C3: the tutorials route accepts the terms on the AI stand-in and shows the tutorial pages; the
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

    private fun showRoute() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TutorialsRoute(AppViewModels(app).tutorials(), { next = "keyboardSetup" }, { next = "paywall" }, {})
        }
        awaitMain { activity.getString(R.string.terms_of_service) in texts(root()) }
    }

    @Test
    fun acceptShowsThePagesAndSkipOpensThePaywall() {
        // The splash's view model registers this device, so the terms can be accepted for it.
        AppViewModels(app).splash()
        val user = app.appComponent.createNetworkClient()
        awaitMain { !runBlocking { user.loadUserHashId() as String? }.isNullOrEmpty() }
        showRoute()

        click(activity.getString(R.string.next))
        awaitMain { activity.getString(R.string.improve_desc) in texts(root()) }
        assertTrue(activity.getString(R.string.improve_desc) in texts(root()))

        click(activity.getString(R.string.skip))
        awaitMain { next.isNotEmpty() }
        assertEquals("paywall", next)
    }

    @Test
    fun theLastPagesButtonOpensTheKeyboardSetup() {
        AppViewModels(app).splash()
        val user = app.appComponent.createNetworkClient()
        awaitMain { !runBlocking { user.loadUserHashId() as String? }.isNullOrEmpty() }
        showRoute()
        click(activity.getString(R.string.next))
        awaitMain { activity.getString(R.string.improve_desc) in texts(root()) }
        // The button moves through the four tutorial pages; on the last it ends the tutorials.
        for (label in listOf(R.string.next, R.string.continuee, R.string.next)) {
            click(activity.getString(label))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("", next)
        }
        awaitMain { activity.getString(R.string.walk_keyboard) in texts(root()) }
        click(activity.getString(R.string.next))
        awaitMain { next.isNotEmpty() }
        assertEquals("keyboardSetup", next)
    }

    @Test
    fun skipWithoutTheServerOpensTheKeyboardSetup() {
        showRoute()
        server.stop()
        click(activity.getString(R.string.skip))
        awaitMain { next.isNotEmpty() }
        assertEquals("keyboardSetup", next)
    }

    private fun awaitMain(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun root() = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun click(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { find(it) }
                ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
        find(root())!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}

/*
 * Starts MainActivity under Robolectric against a locally started AiServer, whose URL reaches the
 * app through a system property, and reads the Compose semantics tree to see what the screen
 * shows. Each wait idles the main looper and sleeps 20 ms until a text appears or a stored token
 * is set, then asserts again, so a timeout shows as a failure. Both tests stop the server and
 * clear the property in finally, so later tests start without them.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer
import testing.awaitMain
import testing.click

/** C1/C3: the launcher shows the app root at splash, whose route registers against the AI stand-in, then opens the tutorials. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherStartsAtSplashWhichRegistersThenOpensTheTutorials() {
        val server = AiServer().start()
        // Set before the activity is built, so startup code reading ServerAddress.PROPERTY sees
        // this server.
        System.setProperty(ServerAddress.PROPERTY, server.url)
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        // The permission is granted on the shadow application, so permission checks during startup
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Runs posted work, so the first composition's texts are in the tree.
            shadowOf(Looper.getMainLooper()).idle()
            val name = activity.getString(R.string.app_name)
            assertTrue(name in texts(activity))

            val preferences = app.appComponent.createRepository()
            // One deadline serves both loops: the token wait may take up to 20 s, and the terms
            // wait runs until end + 20_000, so up to 40 s from here.
            val end = System.currentTimeMillis() + 20_000
            // Polls until registration has stored a non-empty access token, reading the config
            // again on each pass.
            while (runBlocking { preferences.fetchRemoteConfigJson() }.accessToken.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(runBlocking { preferences.fetchRemoteConfigJson() }.accessToken.isNotEmpty())

            val accept = activity.getString(R.string.terms_of_service)
            while (accept !in texts(activity) && System.currentTimeMillis() < end + 20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(accept in texts(activity))
        } finally {
            server.stop()
            System.clearProperty(ServerAddress.PROPERTY)
        }
    }

    /** C13: a token refresh refused with a 403 brings the app back to the splash, which signs the device in again, and clears the stored logout flag. */
    @Test
    fun aRefusedRefreshBringsTheAppBackToTheSplashAndClearsTheLogoutFlag() {
        val server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Firebase allows only one default app per process, so it is set up only if no earlier
        // test did.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build())
        }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            awaitMain { activity.getString(R.string.terms_of_service) in texts(activity) }
            val preferences = app.appComponent.createRepository()
            // Kept to show, at the end, that the app signed in again with a new token.
            val before = runBlocking { preferences.fetchRemoteConfigJson() }.accessToken

            // Ends the server's sessions, so the request that the Next click triggers has its
            // refresh refused.
            server.endSessions()
            activity.click(activity.getString(R.string.next))
            awaitMain { activity.getString(R.string.app_name) in texts(activity) }
            // awaitMain returns quietly on timeout, so the splash text is asserted here.
            assertTrue(activity.getString(R.string.app_name) in texts(activity))

            awaitMain { activity.getString(R.string.terms_of_service) in texts(activity) }
            // Reads the first value of the stored preferences flow once the tutorial is shown
            // again.
            val stored = runBlocking { preferences.userPreferences.data.first() }
            assertFalse(stored.logout)
            assertNotEquals(before, stored.login.accessToken)
        } finally {
            server.stop()
            System.clearProperty(ServerAddress.PROPERTY)
        }
    }

    /**
     * Returns an empty list while nothing is composed.
     */
    private fun texts(activity: MainActivity): List<String> {
        val root = findRoot(activity.window.decorView) ?: return emptyList()
        return mutableListOf<String>().also { collect(root.semanticsOwner.unmergedRootSemanticsNode, it) }
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first: a node's own texts come before its children's, in child order.
     */
    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collect(it, into) }
    }
}

/*
 * Starts a local AiServer with a request quota and points ServerAddress at it through a system
 * property. The keyboard service is attached to an EditText via KeyboardOnEditor, and @After stops
 * the server and clears the property. Tests drive the keyboard only through its views: helpers
 * walk the view tree for shown views by id and tap rows by climbing to a clickable ancestor. The
 * until helper polls while advancing the main looper, so posted and streamed work lands. Each test
 * ends by checking the editor's text, KeyboardService.loadingItems or the next started activity.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.net.ServerAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer
import start.KeyTaps
import start.KeyboardOnEditor
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The AI inside the keyboard (A1–A6), through the app's input-method service on the AI stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiKeyboardTest {
    private lateinit var server: AiServer
    private lateinit var service: KeyboardService
    private lateinit var editor: EditText
    private lateinit var screen: LinearLayout

    /**
     * freeRequests is the server's quota. a6 passes 0 so that the first AI request fails with the
     * limit error.
     */
    private fun start(text: String, freeRequests: Int = 20) {
        server = AiServer(freeRequests).start()
        // The property is set before the keyboard is built, so the keyboard created next can find
        // this server.
        System.setProperty(ServerAddress.PROPERTY, server.url)
        val started = KeyboardOnEditor(KeyboardService::class.java, text)
        editor = started.editor
        screen = started.screen
        service = started.service
        // 300 ms of looper time after onWindowShown lets the show-time posted work and animations
        // settle before a test taps anything.
        service.onWindowShown()
        run(300)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** Lets [ms] of time pass on the main looper (animations and posted work run). */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each round sleeps 5 ms of real time and then runs 10 ms of looper time. It gives up after 20
     * s of wall-clock time and names what it waited for.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // the main looper runs posted work (streamed events among it) while we wait
            Thread.sleep(5)
            run(10)
        }
    }

    /**
     * Depth-first, parent before children, hidden views included; callers filter on isShown where
     * it matters.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * isShown needs the view and every ancestor to be visible, so a view inside a hidden panel is
     * skipped even if its own visibility is VISIBLE.
     */
    private fun shown(root: View, id: Int): View? = views(root).firstOrNull { it.id == id && it.isShown }

    /**
     * Gives an empty string when the view is missing or hidden, which lets until conditions use
     * isNotEmpty.
     */
    private fun text(root: View, id: Int) = (shown(root, id) as TextView?)?.text?.toString().orEmpty()

    private fun full() = service.fullViewBinding.root

    /** Taps the AI dot and waits until the island shows its Improve categories. */
    private fun openIsland(): RecyclerView {
        service.neuroButton.performClick()
        until("the island") { service.dynamicIsland.isShown && service.dynamicIsland.currentTab == AssistMode.Improve }
        // Searches only the top bar, where the category list first appears.
        return views(service.topBarViewBinding.root).filterIsInstance<RecyclerView>().first { it.id == R.id.improveCategoryList }
    }

    private fun tapCategory(list: RecyclerView, name: String) {
        // the row may be scrolled out of the bar: bring it in first
        val items = (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
        // Finds the item whose toString holds "=Rephrase," when name is Rephrase. indexOfFirst
        // gives -1 if nothing matches.
        list.scrollToPosition(items.indexOfFirst { it.toString().contains("=$name,") })
        run(100)
        views(list).filterIsInstance<TextView>().first { it.text.toString() == name }.let { row ->
            var v: View = row
            // Climbs from the label to the first ancestor with a click listener, the view a finger
            // tap would reach.
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
        }
    }

    private fun topBar() = service.topBarViewBinding.root

    /**
     * Only a shown list counts, so a list with the same id in a hidden part is passed over.
     */
    private fun categoryList(root: View) = views(root).filterIsInstance<RecyclerView>().first { it.id == R.id.improveCategoryList && it.isShown }

    /** Taps an Improve category and waits for its result (or its error). */
    private fun improve(name: String): String {
        // Uses the full view's list once it is shown, after an earlier result, and the top bar's
        // list otherwise.
        tapCategory(categoryList(if (full().isShown) full() else topBar()), name)
        // Stops on either a result or an error panel. On an error the returned text is empty, and
        // a6 checks the panel instead.
        until("the $name result") { text(full(), R.id.result_text).isNotEmpty() || shown(full(), R.id.error_title) != null }
        return text(full(), R.id.result_text)
    }

    /**
     * Takes the next Intent given to startActivity on the application's shadow, or null if none.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test(timeout = 90_000)
    fun a1a2TheDotOpensTheIslandAndEachImproveActionWorksOnTheFieldsText() {
        start("")
        // typed through the keys, so the last word is still composing when Apply replaces the field
        KeyTaps.type(service, screen, "hello world i am here. you are happy today")
        val input = editor.text.toString()
        // Seven categories: the five looped over below, plus Change Tone and Fix Grammar.
        assertEquals(7, openIsland().adapter!!.itemCount)
        for (name in listOf("Rephrase", "Continue", "Summarize", "Emojify", "Versify")) {
            // name is the failure message. Each action must produce text different from the typed
            // input.
            assertNotEquals(name, input, improve(name))
        }
        // Change Tone opens a second list instead of a result, so it is tapped and waited on
        // separately.
        tapCategory(categoryList(full()), "Change Tone")
        until("the tone list") { shown(full(), R.id.listChangeToneCategory) != null }
        tapCategory(views(full()).filterIsInstance<RecyclerView>().first { it.id == R.id.listChangeToneCategory }, "Formal")
        until("the formal text") { text(full(), R.id.result_text).isNotEmpty() }
        assertNotEquals(input, text(full(), R.id.result_text))
        // Compared exactly: the expected text capitalizes the sentence starts and the lone "i",
        // and adds a closing period.
        assertEquals("Hello world I am here. You are happy today.", improve("Fix Grammar"))
        shown(full(), R.id.apply_button)!!.performClick()
        run(100)
        // Apply replaces the whole field, including the word still composing.
        assertEquals("Hello world I am here. You are happy today.", editor.text.toString())
    }

    @Test(timeout = 60_000)
    fun a1TheDotsPulseBackToTheirColorsWithoutCoveringEachOther() {
        start("")
        // the button's first draw spawns its dots (a device draws it; this host draws nothing)
        service.neuroButton.draw(Canvas())
        // 3 s of looper time lets each pulse animation finish, so each dot's paint is back at its
        // originalColor.
        run(3000)
        val dots = service.neuroButton.dots
        assertEquals(18, dots.size)
        // each dot view fills the button, so a background on one would hide the dots beneath it
        assertTrue(dots.all { it.background == null && it.paint!!.color == it.originalColor })
    }

    @Test(timeout = 60_000)
    fun a2AnEmptyFieldsFixGrammarShowsItsHelpAndNoLoading() {
        start("")
        tapCategory(openIsland(), "Fix Grammar")
        until("the help") { shown(full(), R.id.got_it_button) != null }
        // One more second, so a loading view posted with a delay would be shown by now.
        run(1000)
        assertEquals(null, shown(full(), R.id.loading))
    }

    @Test(timeout = 60_000)
    fun a1ClosingTheIslandWhileATabOpensLeavesTheKeyboardRunning() {
        start("")
        openIsland()
        // the Improve bar's close is still there while the Ask AI tab widens
        service.dynamicIsland.askAi.performClick()
        shown(topBar(), R.id.close)!!.performClick()
        run(1000)
        // A null currentTab means no tab stayed open, and the dot is still VISIBLE.
        assertEquals(null, service.dynamicIsland.currentTab)
        assertEquals(View.VISIBLE, service.neuroButton.visibility)
    }

    @Test(timeout = 60_000)
    fun a3AskAiStreamsAnAnswerThatApplyInserts() {
        start("")
        openIsland()
        service.dynamicIsland.askAi.performClick()
        until("the Ask AI bar") { shown(topBar(), R.id.ask_ai_text) != null }
        (shown(topBar(), R.id.ask_ai_text) as EditText).setText("how do plants grow")
        shown(topBar(), R.id.ask_ai_arrow)!!.performClick()
        // The controller is waited for as well, since the result text is already non-empty
        // mid-stream.
        until("the whole answer") { shown(full(), R.id.controller) != null && text(full(), R.id.result_text).isNotEmpty() }
        val answer = text(full(), R.id.result_text)
        // answer is also the assertion message.
        assertTrue(answer, answer.contains("plants"))
        shown(full(), R.id.apply_button)!!.performClick()
        run(100)
        assertEquals(answer, editor.text.toString())
    }

    @Test(timeout = 60_000)
    fun a4ReplyStreamsFiveRepliesToTheCopiedMessage() {
        start("")
        openIsland()
        val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is set before Reply is tapped, so Reply finds it when the tab opens.
        clipboard.setPrimaryClip(ClipData.newPlainText("message", "Can you send me the report by Friday?"))
        service.dynamicIsland.reply.performClick()
        until("the how-to") { shown(full(), R.id.got_it_button) != null }
        shown(full(), R.id.got_it_button)!!.performClick()
        until("the copied message") { text(topBar(), R.id.copy_text_reply).contains("report") }
        shown(topBar(), R.id.copy_text_reply)!!.performClick()
        // the main thread is held while the replies come in (as on a busy device), so they wait together
        Thread.sleep(1_000)
        // loadingItems is a static list on KeyboardService and is read directly rather than
        // through views.
        until("five replies") { KeyboardService.loadingItems.size == 5 && KeyboardService.loadingItems.all { it.type == 1 } }
        // The first reply is saved now, so the Apply at the end can be checked against it after
        // more replies are added.
        val first = KeyboardService.loadingItems.first().value!!
        assertTrue(first, KeyboardService.loadingItems.any { it.value!!.contains("report") || it.value!!.contains("Friday") })
        run(100)
        // "Suggest more", tapped as a finger would (its nearest clickable view), asks for five more
        until("suggest more") { shown(full(), R.id.suggest_more) != null }
        var more: View? = shown(full(), R.id.suggest_more)
        // Climbs to the nearest clickable ancestor, as a finger tap would reach it.
        while (!more!!.isClickable) more = more.parent as View
        more.performClick()
        // Suggest more appends, so the list grows from 5 to 10 items rather than being replaced.
        until("ten replies") { KeyboardService.loadingItems.size == 10 && KeyboardService.loadingItems.all { it.type == 1 } }
        run(100)
        val list = views(full()).filterIsInstance<RecyclerView>().first { it.id == R.id.list }
        // Child 0 is the top row, and its Apply must insert the text saved as first, which also
        // shows that new replies go below the old ones.
        shown(list.getChildAt(0), R.id.apply_button)!!.performClick()
        run(100)
        assertEquals(first, editor.text.toString())
    }

    @Test(timeout = 60_000)
    fun a5FlagOpensTheFlagDialogForTheResultsSession() {
        start("hello world")
        openIsland()
        improve("Fix Grammar")
        shown(full(), R.id.flag)!!.performClick()
        // Read right after the click with no looper run, so the activity must be started within
        // the click itself.
        val intent = started()
        assertEquals("co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity", intent.component!!.className)
        assertTrue(intent.getStringExtra("SESSION_ID_KEY")!!.isNotEmpty())
    }

    @Test(timeout = 60_000)
    fun a6AServerErrorShowsTheErrorPanelWhoseButtonOpensThePaywall() {
        // A quota of 0 makes the first request fail with the limit error.
        start("hello world", freeRequests = 0)
        openIsland()
        improve("Fix Grammar")
        // improve returned an empty string here, so the error title is what gets checked.
        assertEquals("Daily limit reached", text(full(), R.id.error_title))
        // The title's parent holds the panel's button, so the lookups below are scoped to it.
        val panel = shown(full(), R.id.error_title)!!.parent as View
        assertEquals("Upgrade", text(panel, R.id.button_text))
        shown(panel, R.id.apply_button)!!.performClick()
        // ".MainActivity" is MainActivity in the app's own package.
        assertEquals(".MainActivity", started().component!!.shortClassName)
    }
}

package start

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * The program's start under Robolectric, its host (README, "Start").
 *
 *   -Dstart=app       the launcher activity (from the manifest)
 *   -Dstart=keyboard  the input method service (from the manifest) on an editor
 *   -Dstart=chat      the support chat's ChatActivity
 *   -Dsteps='type:hello;key:delete;tap:idOrText;wait:500'   (key: taps a keyboard key by its label)
 *
 * The stand-in servers (stubs/server) start first, on loopback, and the code's server settings
 * (ai.server.url, crisp.settings.url, crisp.image.url) point at them.
 *
 * After the start and after each step it writes target/start/NN-NAME.png and NN-NAME.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgramStart {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        val mode = System.getProperty("start", "app")
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // the stand-in servers, on loopback; the code's server settings point at them
        // the install-time permissions the manifest asks for, as a device grants them
        Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        val ai = server.ai.AiServer().start()
        System.setProperty("ai.server.url", ai.url)
        server.chat.ChatServer.shared()
        co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper.endpoint = server.languages.LanguagePackServer().start().url
        val root: () -> View = when (mode) {
            "keyboard" -> startKeyboard()
            "chat" -> {
                im.crisp.client.Crisp.configure(context, System.getProperty("chat.website", "website"))
                startActivity(im.crisp.client.ChatActivity::class.java)
            }
            else -> startActivity(launcher())
        }
        settle()
        capture(root(), mode)
        for (step in steps) {
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> tap(root(), arg)
                "type" -> type(root(), arg)
                "key" -> KeyTaps.tapLabel(root(), arg)
                "wait" -> {  // the servers answer in real time, the main looper in Robolectric's;
                    // run in slices, so work that goes back and forth between a worker thread and
                    // the main thread (the splash's start-up) goes on during the wait
                    repeat((arg.toLong() / 20).toInt().coerceAtLeast(1)) {
                        Thread.sleep(20)
                        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                    }
                }
                else -> error("unknown step $step")
            }
            settle()
            capture(root(), verb + "-" + arg.take(20).replace(Regex("[^A-Za-z0-9]"), "_"))
        }
    }

    private fun launcher(): Class<out Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL).firstOrNull()
            ?: error("the manifest declares no launcher activity")
        return Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
    }

    private fun startActivity(type: Class<out Activity>): () -> View {
        val activity = Robolectric.buildActivity(type).setup().get()
        return { activity.window.decorView }
    }

    /** The input method on an editor: the editor above, the keyboard's input view below. */
    private fun startKeyboard(): () -> View {
        val intent = Intent("android.view.InputMethod").setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, PackageManager.MATCH_ALL).firstOrNull()
            ?: error("the manifest declares no input method")
        // the app's service where it is in the build, else the keyboard core's service it extends
        val type = runCatching { Class.forName(info.serviceInfo.name) }
            .getOrElse { co.quavinia.syremex.core.keyboard.KeyboardService::class.java }.asSubclass(Service::class.java)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a device always has an Android id; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(host.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val editor = EditText(host).apply { id = View.generateViewId() }
        val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(editor)
        host.setContentView(screen)
        editor.requestFocus()
        val service = Robolectric.buildService(type).create().get() as InputMethodService
        val info2 = EditorInfo().apply { inputType = android.text.InputType.TYPE_CLASS_TEXT; packageName = context.packageName }
        val connection = editor.onCreateInputConnection(info2)
        editorOf[service] = editor
        InputMethodServiceAccess.attach(service, connection, info2)
        val input = service.onCreateInputView()
        (input.parent as? ViewGroup)?.removeView(input)
        screen.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        service.onStartInputView(info2, false)
        keyboard = service
        return { host.window.decorView }
    }

    private var keyboard: InputMethodService? = null
    private val editorOf = HashMap<InputMethodService, EditText>()

    private fun settle() {
        repeat(5) { Shadows.shadowOf(Looper.getMainLooper()).idle() }
    }

    // ---- finding and acting on views, Android views and Compose nodes alike ----

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(n)
        for (c in n.children) yieldAll(nodes(c))
    }

    private fun composeRoots(root: View) = views(root).filterIsInstance<ViewRootForTest>()

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun tap(root: View, what: String) {
        val byId = context.resources.getIdentifier(what, "id", context.packageName)
        val view = views(root).firstOrNull { byId != 0 && it.id == byId }
            ?: views(root).firstOrNull { it is TextView && it.text.toString() == what && it.isShown }
            ?: views(root).firstOrNull { it.contentDescription?.toString() == what && it.isShown }
        if (view != null) {
            // the clickable view itself or its nearest clickable parent
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
            return
        }
        for (owner in composeRoots(root)) {
            val node = nodes(owner.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { what in texts(it) }
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
            if (click != null) {
                click()
                return
            }
        }
        error("nothing to tap: $what")
    }

    /** Types through the keyboard's own keys where the input method is running, else into the focused field. */
    private fun type(root: View, text: String) {
        val ime = keyboard
        if (ime != null) {
            KeyTaps.type(ime, root, text)
            return
        }
        val field = views(root).filterIsInstance<EditText>().firstOrNull { it.hasFocus() }
            ?: views(root).filterIsInstance<EditText>().firstOrNull() ?: error("no text field")
        field.append(text)
    }

    // ---- output ----

    private fun capture(root: View, name: String) {
        val tag = "%02d-%s".format(shot++, name)
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        File(out, "$tag.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lines = views(root).filter { it.isShown }.mapNotNull { v ->
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (text != null) "${id ?: v.javaClass.simpleName}: $text" else null
        }.toList() + composeRoots(root).flatMap { owner ->
            nodes(owner.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it).asSequence() }
        }.toList()
        keyboard?.let { ime -> editorOf[ime]?.let { File(out, "$tag.editor.txt").writeText(it.text.toString()) } }
        File(out, "$tag.txt").writeText(lines.joinToString("\n") + "\n")
        println("start: wrote ${File(out, tag)}.png/.txt (${lines.size} texts)")
    }
}

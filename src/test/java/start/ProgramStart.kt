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
import android.view.WindowManager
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
import kotlinx.coroutines.flow.first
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
 *   -Dqualifiers=+night   the device's settings, as Robolectric's resource qualifiers (here: night mode)
 *   -Dime=selected    with -Dstart=app: the app's keyboard is enabled and chosen as the device's input method, which the system binds at once
 *   keyboard:         (with -Dime=selected) another app's editor takes focus and the running keyboard shows on it
 *   -Dstart=inapp     an app's window hosting the keyboard through InAppKeyboardSDK, on a focused field
 *   -Dinapp.host=dialog   with -Dstart=inapp: the same field in the app's dialog (a DialogFragment over the window)
 *   -Dsteps='type:hello;key:delete;tap:idOrText;wait:500'   (key: taps a keyboard key by its label)
 *   script:TEXT       CoreTestFramework types TEXT on the keyboard through a screen automator
 *   hold:LABEL:DX     holds a keyboard key, then drags DX dp sideways and lifts; say:TEXT  the recognizer hears TEXT
 *   at:ID:FX,FY       a finger's tap on the view with id ID, at the fractions FX, FY of its width and height
 *   swipe:ID:FX       a finger's swipe across the view with id ID by FX of its width, centred
 *   press:TEXT        a finger held on the Compose node that shows TEXT (a long press)
 *   scroll:TEXT       a finger scrolls the screen's list until it shows TEXT
 *   copy:TEXT         TEXT goes on the device's clipboard, as a user copying in another app
 *   operator:TEXT     the chat stand-in's operator writes TEXT to the visitor (then a second passes)
 *   sessions:end      the AI stand-in ends its sessions: access tokens get a 401, their refresh a 403
 *   back              the device's back key, to the top window that takes keys
 *   -Dai.free=N       the AI stand-in's free requests a day (20 unless told)
 *
 * Every window of the app shows and takes taps: dialogs and pop-ups over their activity, and the app's
 * activities that the program starts (built from the started intent, the one below back when it finishes);
 * an intent that leaves the app is named in the dump.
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
    private var toast: Any? = null

    @Test
    fun start() {
        val mode = System.getProperty("start", "app")
        System.getProperty("qualifiers")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // the stand-in servers, on loopback; the code's server settings point at them
        // the install-time permissions the manifest asks for, as a device grants them
        Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // the device's speech recognizer and English voice (Robolectric's shadows answer for them)
        Shadows.shadowOf(context.packageManager).addResolveInfoForIntent(Intent(android.speech.RecognitionService.SERVICE_INTERFACE),
            android.content.pm.ResolveInfo().apply { serviceInfo = android.content.pm.ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US)
        // the app's Firebase project, which the build's google-services values set up on a device (a refused token refresh deletes the FCM token)
        com.google.firebase.FirebaseApp.initializeApp(context, com.google.firebase.FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("start-key").setProjectId("start").build())
        val ai = server.ai.AiServer(System.getProperty("ai.free", "20").toInt(), System.getProperty("ai.update", "")).start()
        System.setProperty("ai.server.url", ai.url)
        server.chat.ChatServer.shared()
        co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper.endpoint = server.languages.LanguagePackServer().start().url
        // the device's store: its review sheet (the rate dialog's flow) is Play's own window, outside the app
        com.syremex.keyboard.sdk.screens.ComposerTracing.reviewManager = { StoreReview(com.google.android.play.core.review.testing.FakeReviewManager(it)) }
        val licences = server.activation.ActivationServer().start()
        co.quavinia.syremex.services.activations.ActivationsManager.activationsUrl = licences.url
        when (mode) {
            "keyboard" -> startKeyboard()
            "chat" -> {
                im.crisp.client.Crisp.configure(context, System.getProperty("chat.website", "website"))
                startActivity(im.crisp.client.ChatActivity::class.java)
            }
            "inapp" -> startInApp()
            else -> {
                if (System.getProperty("ime") == "selected") {
                    android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
                    // enabled and chosen in the system's settings, as the keyboard setup asks the user to do
                    val service = inputMethod()
                    android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.DEFAULT_INPUT_METHOD,
                        "${context.packageName}/${service.name}")
                    Shadows.shadowOf(context.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
                        .setEnabledInputMethodInfoList(listOf(android.view.inputmethod.InputMethodInfo(context.packageName, service.name, "keyboard", null)))
                    runningKeyboard = Robolectric.buildService(service).create().get() as InputMethodService
                }
                startActivity(launcher())
            }
        }
        settle()
        follow()
        capture(mode)
        for (step in steps) {
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> windows().asReversed().any { tap(it, arg) } || error("nothing to tap: $arg")
                "press" -> press(arg)
                "scroll" -> scroll(arg)
                "type" -> type(arg)
                "key" -> KeyTaps.tapLabel(keyboardWindow(), arg)
                "keyboard" -> startKeyboard(runningKeyboard ?: error("no keyboard runs: start with -Dime=selected"))
                "hold" -> KeyTaps.hold(keyboardWindow(), arg.substringBefore(':'), arg.substringAfter(':', "0").toFloat())
                "at" -> {
                    val (id, fx, fy) = arg.split(':', ',')
                    touch(shownView(id), fx.toFloat(), fy.toFloat())
                }
                "swipe" -> arg.substringAfter(':').toFloat().let { dx -> touch(shownView(arg.substringBefore(':')), 0.5f - dx / 2, 0.5f, dx) }
                "say" -> Shadows.shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).run {
                    triggerOnReadyForSpeech(android.os.Bundle())
                    triggerOnResults(android.os.Bundle().apply { putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(arg)) })
                }
                "script" -> co.quavinia.syremex.core.testframework.CoreTestFramework(
                    ScreenAutomator(views(keyboardWindow()).filterIsInstance<co.quavinia.syremex.core.keyboard.InputView>().first())
                ).typeSentence(arg)
                "wait" -> pass(arg.toLong())
                "copy" -> context.getSystemService(android.content.ClipboardManager::class.java)!!
                    .setPrimaryClip(android.content.ClipData.newPlainText("copied", arg))
                "operator" -> println("start: the operator wrote to ${server.chat.ChatServer.shared().sendOperatorMessage(arg)} visitor(s)").also { pass(1000) }
                "sessions" -> if (arg == "end") ai.endSessions() else error("unknown step $step")
                "back" -> windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
                    .let { w -> listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) } }
                else -> error("unknown step $step")
            }
            settle()
            follow()
            capture(verb + "-" + arg.take(20).replace(Regex("[^A-Za-z0-9]"), "_"))
        }
        if (licences.requests.isNotEmpty()) println("start: the licence server refused ${licences.requests.size} activation request(s)")
        if (ai.flags.isNotEmpty()) println("start: the AI server received the flag of session(s) ${ai.flags.map { it["session_id"] }}")
        if ("sessions:end" in steps) println("start: the stored logout flag is " + kotlinx.coroutines.runBlocking {
            (context as valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication).appComponent.createRepository().userPreferences.data.first().logout
        })
    }

    /** The servers answer in real time, the main looper in Robolectric's: both advance in 50 ms slices, so an answer that starts the next request is served in the same wait. */
    private fun pass(ms: Long) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
        Thread.sleep(50)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }

    /** The app's activities, the start's first at the bottom. */
    private val activities = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()
    /** Intents that left the app since the last dump. */
    private val left = ArrayList<String>()

    /**
     * An activity of this app that the program started comes on screen, built from the started intent, over
     * the one below, which pauses and stops; a finished one goes and the one below comes back. Another app's
     * intent is noted for the dump.
     */
    private fun follow() {
        while (true) {
            val intent = Shadows.shadowOf(context as android.app.Application).nextStartedActivity ?: break
            val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (info?.packageName != context.packageName) {
                left += "left the app: " + describe(intent)
                continue
            }
            activities.lastOrNull()?.pause()?.stop()
            activities += Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
            settle()
        }
        while (activities.size > 1 && activities.last().get().isFinishing) {
            activities.removeAt(activities.size - 1).pause().stop().destroy()
            activities.last().restart().resume()
            settle()
        }
    }

    /** The store's review flow: it answers as Play does, and its sheet (another app's window) is named in the dump. */
    private inner class StoreReview(private val store: com.google.android.play.core.review.testing.FakeReviewManager) :
        com.google.android.play.core.review.ReviewManager by store {
        override fun launchReviewFlow(activity: Activity, info: com.google.android.play.core.review.ReviewInfo) =
            store.launchReviewFlow(activity, info).also { left += "left the app: the store's review sheet" }
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString).joinToString(" ") +
        (intent.extras?.keySet()?.sorted()?.mapNotNull { key ->
            when (val value = intent.extras?.get(key)) {
                is Intent -> "$key=(${describe(value)})"
                is CharSequence -> "$key=$value"
                else -> null
            }
        }?.takeIf { it.isNotEmpty() }?.joinToString(", ", " {", "}") ?: "")

    private fun launcher(): Class<out Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL).firstOrNull()
            ?: error("the manifest declares no launcher activity")
        return Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
    }

    private fun startActivity(type: Class<out Activity>) {
        activities += Robolectric.buildActivity(type).setup()
    }

    /** The input method on an editor: the editor above, the keyboard's input view below. */
    private fun inputMethod(): Class<out Service> {
        val intent = Intent("android.view.InputMethod").setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, PackageManager.MATCH_ALL).firstOrNull()
            ?: error("the manifest declares no input method")
        // the app's service where it is in the build, else the keyboard core's service it extends
        return runCatching { Class.forName(info.serviceInfo.name) }
            .getOrElse { co.quavinia.syremex.core.keyboard.KeyboardService::class.java }.asSubclass(Service::class.java)
    }

    /** The keyboard ([running], else a new one) on another app's editor, as the device shows the running keyboard when the user goes to that app's field. */
    private fun startKeyboard(running: InputMethodService? = null) {
        activities.lastOrNull()?.pause()?.stop()
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { activities += it }.get()
        // a device always has an Android id; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(host.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val service = running ?: Robolectric.buildService(inputMethod()).create().get() as InputMethodService
        val editor = EditText(host).apply { id = View.generateViewId() }
        val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(editor)
        host.setContentView(screen)
        editor.requestFocus()
        val info2 = EditorInfo().apply { inputType = android.text.InputType.TYPE_CLASS_TEXT; packageName = context.packageName }
        val connection = editor.onCreateInputConnection(info2)
        editorOf[service] = editor
        InputMethodServiceAccess.attach(service, connection, info2)
        val input = service.onCreateInputView()
        (input.parent as? ViewGroup)?.removeView(input)
        screen.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        service.onStartInputView(info2, false)
        keyboard = service
    }

    /**
     * An app's own window (an AppCompatActivity), or its dialog with -Dinapp.host=dialog, with a field that fills it and that
     * InAppKeyboardSDK's provider serves: focusing it shows the keyboard; the device's back goes to the provider first.
     */
    private fun startInApp() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().also { activities += it }.get()
        android.provider.Settings.Secure.putString(host.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val field = EditText(host).apply { id = View.generateViewId(); gravity = android.view.Gravity.TOP }
        val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL; addView(field, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        // the app's licence (which the licence stand-in refuses) and its choice of the keyboard's features: voice input on the recognizer, read-aloud, and the top bar's extensions
        co.quavinia.syremex.core.keyboard.inapp.InAppKeyboardSDK.initialise(object : co.quavinia.syremex.core.keyboard.inapp.InAppKeyboardIntegration(host) {
            override fun createConfiguration() = co.quavinia.syremex.core.keyboard.KeyboardConfiguration(
                license = co.quavinia.syremex.core.keyboard.KeyboardConfiguration.LicenseConfiguration("app-licence-key", "app-licence-secret"),
                features = co.quavinia.syremex.core.keyboard.KeyboardConfiguration.FeaturesConfiguration(textToSpeech = true,
                    speechMode = co.quavinia.syremex.core.speech.SpeechMode.Recognizer),
                extensions = co.quavinia.syremex.core.keyboard.KeyboardConfiguration.ExtensionsConfiguration(extensions = listOf(
                    co.quavinia.syremex.core.topbar.extensions.ExtensionBar.Predictions, co.quavinia.syremex.core.topbar.extensions.ExtensionBar.Editor,
                    co.quavinia.syremex.core.topbar.extensions.ExtensionBar.HotKeys(listOf(co.quavinia.syremex.core.topbar.hotkeys.HotKey(0, "", "See you soon"))),
                    co.quavinia.syremex.core.topbar.extensions.ExtensionBar.Numbers())))
        })
        val provider = co.quavinia.syremex.core.keyboard.inapp.SyremexKeyboardProvider()
        fun back(first: () -> Boolean, then: () -> Unit) = object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = if (first()) Unit else then()
        }
        if (System.getProperty("inapp.host") == "dialog") {
            val dialog = androidx.appcompat.app.AppCompatDialogFragment().apply { showNow(host.supportFragmentManager, "inapp") }
            (dialog.requireDialog() as androidx.activity.ComponentDialog).apply {
                setContentView(screen)
                // a sheet as wide as the screen (the keyboard spans the screen's width) under the app window's dimmed top
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window!!.setBackgroundDrawable(android.graphics.drawable.InsetDrawable(android.graphics.drawable.ColorDrawable(Color.WHITE), 0, host.resources.displayMetrics.heightPixels / 8, 0, 0))
                onBackPressedDispatcher.addCallback(dialog, back({ provider.onBackPressed(dialog) }, dialog::dismiss))
            }
            provider.apply { onCreate(dialog); registerEditText(dialog, field) }
        } else {
            host.setContentView(screen)
            host.onBackPressedDispatcher.addCallback(host, back({ provider.onBackPressed(host) }, host::finish))
            provider.apply { onCreate(host); registerEditText(host, field) }
        }
        field.requestFocus()
    }

    private var keyboard: InputMethodService? = null
    /** The app's keyboard that the device runs (-Dime=selected). */
    private var runningKeyboard: InputMethodService? = null
    private val editorOf = HashMap<InputMethodService, EditText>()

    /** Runs what the main looper has due, five times over; an endless animation (a loading spinner) stops it after three seconds of its frames. */
    private fun settle() {
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        val start = android.os.SystemClock.uptimeMillis()  // each frame moves the clock on
        repeat(5) {
            while (!looper.isIdle && android.os.SystemClock.uptimeMillis() - start < 3000) looper.runOneTask()
        }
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

    private fun composeRoots(window: View) = views(window).filterIsInstance<ViewRootForTest>()

    /**
     * The windows the screen shows, bottom first: the top activity that fills the screen (or the one under a
     * floating one), then every window over it (its dialogs, pop-ups, a floating activity).
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val shown = (global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }
        val base = shown.indexOfLast { w ->
            (w.layoutParams as? WindowManager.LayoutParams)?.let {
                it.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && it.width == ViewGroup.LayoutParams.MATCH_PARENT && it.height == ViewGroup.LayoutParams.MATCH_PARENT
            } == true
        }
        return shown.drop(maxOf(base, 0))
    }

    /** The window that holds the keyboard's input view (else the top one). */
    private fun keyboardWindow() = windows().lastOrNull { w -> views(w).any { it is co.quavinia.syremex.core.keyboard.InputView } } ?: windows().last()

    /** A finger held on the Compose node that shows [what], past the long-press timeout (which runs in real time). */
    private fun press(what: String) {
        val (owner, node) = windows().asReversed().asSequence().flatMap { composeRoots(it) }.firstNotNullOfOrNull { owner ->
            nodes(owner.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { n ->
                texts(n).any { what in it } && !n.boundsInWindow.isEmpty && n.boundsInWindow.center.y in 0f..(owner as View).rootView.height.toFloat()
            }?.let { owner to it }
        } ?: error("nothing to press: $what")
        val root = (owner as View).rootView
        // frames come as the clock advances: a pop-up that opens asks for one every frame
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val at = node.boundsInWindow.center
        val down = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        repeat(20) {
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A finger scrolls the top window's list, a screen at a time, until a node shows [what]. */
    private fun scroll(what: String) {
        repeat(30) {
            val owners = composeRoots(windows().last()).toList()
            if (owners.any { o -> nodes(o.semanticsOwner.unmergedRootSemanticsNode).any { what in texts(it) } }) return
            val list = owners.firstNotNullOfOrNull { o -> nodes(o.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsActions.ScrollBy in it.config } }
                ?: error("no list to scroll for $what")
            list.config[SemanticsActions.ScrollBy].action!!(0f, list.size.height * 0.8f)
            settle()
        }
        error("scrolled to the end without $what")
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Taps what the window [root] shows as [what] (an id, a text, a description); false if it shows none. */
    private fun tap(root: View, what: String): Boolean {
        val byId = context.resources.getIdentifier(what, "id", context.packageName)
        val view = views(root).firstOrNull { byId != 0 && it.id == byId && seen(it) } ?: views(root).firstOrNull { byId != 0 && it.id == byId }
            ?: views(root).firstOrNull { it is TextView && it.text.toString() == what && seen(it) }
            ?: views(root).firstOrNull { it.contentDescription?.toString() == what && seen(it) }
        if (view != null) {
            // the clickable view itself or its nearest clickable parent
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            if (v != null) v.performClick() else touch(view)  // views that take touches, not clicks
            return true
        }
        for (owner in composeRoots(root)) {
            // the first node showing it that is clickable itself or in a clickable parent (a dialog's button, not its title)
            val shown = nodes(owner.semanticsOwner.unmergedRootSemanticsNode).filter { what in texts(it) }.toList()
            val click = shown.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            } ?: shown.firstNotNullOfOrNull { node ->  // else the switch beside it (a setting's title)
                nodes(owner.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsProperties.ToggleableState in it.config &&
                    it.boundsInWindow.top < node.boundsInWindow.bottom && node.boundsInWindow.top < it.boundsInWindow.bottom }?.config?.getOrNull(SemanticsActions.OnClick)?.action
            }
            if (click != null) {
                click()
                return true
            }
        }
        return false
    }

    /** Shown and not under an opaque view drawn after it that covers it whole (the AI panel over the top bar). */
    private fun seen(v: View): Boolean {
        if (!v.isShown) return false
        val box = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        var child = v
        var parent = v.parent as? ViewGroup
        while (parent != null) {
            for (i in parent.indexOfChild(child) + 1 until parent.childCount) {
                val area = android.graphics.Rect()
                if (views(parent.getChildAt(i)).any { it.isShown && it.background != null && it.getGlobalVisibleRect(area) && area.contains(box) }) return false
            }
            child = parent
            parent = parent.parent as? ViewGroup
        }
        return true
    }

    private fun shownView(id: String) = windows().asReversed().asSequence().flatMap { views(it) }
        .first { it.id == context.resources.getIdentifier(id, "id", context.packageName) && seen(it) }

    /** A finger's tap on the view (at its centre unless told), through its window; with [dx], a swipe by that much of its width. */
    private fun touch(view: View, fx: Float = 0.5f, fy: Float = 0.5f, dx: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width * fx
        val y = at[1] + view.height * fy
        val down = android.os.SystemClock.uptimeMillis()
        val moves = if (dx == 0f) 0 else 10
        for (i in -1..moves + 1) {
            val action = when (i) { -1 -> android.view.MotionEvent.ACTION_DOWN; moves + 1 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            if (action == android.view.MotionEvent.ACTION_MOVE && moves == 0) continue
            val step = i.coerceIn(0, moves)
            val event = android.view.MotionEvent.obtain(down, down + 20L * (i + 1), action, x + view.width * dx * step / maxOf(moves, 1), y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            if (moves > 0) Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** Types through the keyboard's own keys where the input method is running, else into the focused field of the top window that has one. */
    private fun type(text: String) {
        val ime = keyboard
        val input = keyboardWindow()
        if (ime != null || views(input).any { it is co.quavinia.syremex.core.keyboard.InputView }) {
            KeyTaps.type(ime, input, text)
            return
        }
        // a Compose text field: its semantics take the text as a user's typing sets it
        fun editable(node: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
            node.takeIf { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull(::editable)
        for (root in windows().asReversed()) {
            val field = views(root).filterIsInstance<EditText>().firstOrNull { it.hasFocus() }
                ?: views(root).filterIsInstance<EditText>().firstOrNull()
            if (field != null) return field.append(text).let { }
            val node = views(root).firstNotNullOfOrNull { testing.findRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.let(::editable) ?: continue
            return node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text)).let { }
        }
        error("no text field")
    }

    // ---- output ----

    private fun capture(name: String) {
        val tag = "%02d-%s".format(shot++, name)
        val shown = windows()
        val root = shown.first()
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val lines = ArrayList<String>()
        for (window in shown) {
            // each window in its place, as the window manager puts it by its gravity and offsets; a dialog dims what is under it
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = android.graphics.Rect().also { android.view.Gravity.apply(params.gravity, window.width, window.height, android.graphics.Rect(0, 0, w, h), params.x, params.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
            if (window !== root || activities.size > 1) lines += "window: " + when (params.type) {
                WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> params.title.toString().substringAfterLast('.')
                WindowManager.LayoutParams.TYPE_APPLICATION -> "dialog"
                else -> "pop-up"
            }
            lines += views(window).filter { seen(it) }.mapNotNull { v ->
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? android.webkit.WebView)?.let { "loaded " + Shadows.shadowOf(it).lastLoadedUrl }
                if (text != null) "${id ?: v.javaClass.simpleName}: $text" else null
            } + composeRoots(window).flatMap { owner ->
                nodes(owner.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
                    // a chosen radio button, a switch's state
                    listOfNotNull("[selected]".takeIf { n.config.getOrNull(SemanticsProperties.Selected) == true },
                        n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { "[${it.name.lowercase()}]" }) + texts(n)
                }
            }
        }
        File(out, "$tag.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        lines += left
        left.clear()
        lines += listOfNotNull(org.robolectric.shadows.ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it  // a toast shown since the last dump
            "toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        })
        keyboard?.let { ime -> editorOf[ime]?.let { File(out, "$tag.editor.txt").writeText(it.text.toString()) } }
        File(out, "$tag.txt").writeText(lines.joinToString("\n") + "\n")
        println("start: wrote ${File(out, tag)}.png/.txt (${lines.size} texts)")
    }
}

package com.syremex.keyboard.sdk.inputhost

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.inputmethod.EditorInfoCompat
import co.quavinia.syremex.core.keyboard.InputView
import com.syremex.keyboard.sdk.inappkeyboard.InAppKeyboardProvider
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.max

/**
 * A helper view that manages showing and hiding the Keyboard View. The
 * InputHostView is added to the Activity content view the first time
 * [InputHostView.show] is called and made invisible when [InputHostView.hide]
 * is called.
 */
class InputHostView(context: Context, attrs: AttributeSet?) :
    FrameLayout(
        context, attrs,
        R.attr.keyboardViewStyle,
        0
    ) {

    private lateinit var keyboardView: InputView
    /**
     * Fallback keyboard height in pixels, used until onSizeChanged measures the real keyboard
     * layout.
     */
    private var keyboardHeight = 600
    /**
     * Content view height from before it was shrunk. Non-null means the content is currently
     * shrunk: adjustContentHeight will not shrink it again, and hide puts this height back.
     */
    var savedHeight: Int? = null
    var visible: Boolean = false
    var lastEditText: EditText? = null
    private lateinit var editText: EditText
    private var hostActivity: Activity? = null
    private var initialized: Boolean = false
    var currentEditorInfo = EditorInfo()
    private lateinit var inputConnection: InputConnection
    /** The selection listener of the latest show; the next show replaces it. */
    private var cursorSubscription: Disposable? = null

    val session: InAppKeyboardProvider = InAppKeyboardProvider()

    /**
     * Does nothing unless the keyboard is visible. It restores the content height, hides this view
     * and marks the session inactive.
     */
    fun hide(host: Activity) {
        if (visible) {
            currentEditorInfo = EditorInfo()
            if (visible) {
                // Restore original content view height
                val rootView =
                    host.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
                val content =
                    rootView?.getChildAt(0) as ViewGroup?
                if (savedHeight != null) {
                    val contentView = content?.findViewById<ViewGroup>(android.R.id.content)
                    if (contentView != null) {
                        val params = contentView.layoutParams
                        if (params != null) {
                            params.height = savedHeight!!
                        }
                        contentView.layoutParams = params
                    }
                    // Cleared even when the content view is not found, so the next show measures
                    // and shrinks again.
                    savedHeight = null
                }
            }

            // This view stays attached to the window. Only its visibility changes, so a later show
            // can reuse it.
            visibility = INVISIBLE
            session.integration.serviceController.hide(session.keyboardVisible)
            session.integration.serviceController.notifyFinishInput()
            session.keyboardVisible = false
            visible = false
        }
    }


    /**
     * Shrinks the activity content view by keyboardHeight so the keyboard does not cover it. For
     * example, content 2000 and keyboard 600 gives a height of 1400, and savedHeight becomes 2000.
     */
    private fun adjustContentHeight(activity: Activity?, anchorView: View) {
        if (savedHeight != null) {
            return
        }

        val rootView = activity?.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
        val content = rootView?.getChildAt(0) as ViewGroup?
        val contentView: ViewGroup? = content?.findViewById(android.R.id.content)

        // Location on screen of the reference view
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        if (contentView != null) {
            val params = contentView.layoutParams
            // params.height can be MATCH_PARENT (-1) or WRAP_CONTENT (-2), so the larger of it and
            // the laid-out height is used. For example, max(-1, 2000) = 2000.
            val contentHeight: Int = max(params?.height ?: 0, contentView.height)

            // Hide the area needed for the keyboard at the bottom
            if (params != null) {
                params.height = contentHeight - keyboardHeight
            }
            savedHeight = contentHeight
            contentView.layoutParams = params
        }
    }

    /**
     * Show the keyboard view
     *
     * @param activity the Activity to add the InputHostView to.
     * @param v the EditText whose editor attributes and input connection are used.
     */
    fun show(activity: Activity, v: EditText) {
        // Calls made while the keyboard is already visible are ignored, including calls for a
        // different EditText.
        if (!visible) {
            // Copy the editor attributes of the EditText into a new EditorInfo
            val ei = EditorInfo().apply {
                inputType = v.inputType
                imeOptions = v.imeOptions
                actionLabel = v.imeActionLabel
                actionId = v.imeActionId
                extras = v.getInputExtras(false)
                fieldId = v.id
                initialSelEnd = v.selectionEnd
                initialSelStart = v.selectionStart
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    EditorInfoCompat.setContentMimeTypes(this, v.receiveContentMimeTypes)
                }
                hintLocales = v.imeHintLocales
                privateImeOptions = v.privateImeOptions
                hintText = v.hint
            }
            currentEditorInfo = ei
            lastEditText = v
            // The connection is built from the copied EditorInfo, so keyboard input goes to this
            // EditText.
            inputConnection = v.onCreateInputConnection(ei)
            hostActivity = activity
            editText = v

            cursorSubscription?.dispose()
            cursorSubscription = session.integration.eventBus.activity.subscribe(HostCursorListener(v, this))
            // On the first call the view is only attached and the keyboard created, and it is left
            // invisible. onSizeChanged later measures the keyboard and shows it. Later calls show
            // it directly.
            if (!initialized) {

                // Add this view to the content view to trigger onSizeChanged
                activity.window.addContentView(
                    this,
                    WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_INPUT_METHOD,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                    ).apply {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }.let { FrameLayout.LayoutParams(it.width, it.height, it.gravity) }
                )

                // Keep the host window and enable hardware acceleration on it
                val window: Window? = activity.window
                session.setKeyboardWindow(window)
                window?.addFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                )

                // create the keyboard view
                keyboardView = session.integration.serviceController.create(activity)
                addView(keyboardView)
                // Kept invisible and inactive until the first layout, because keyboardHeight is
                // not known yet.
                visibility = INVISIBLE
                session.integration.serviceController.hide(session.keyboardVisible)
                session.integration.serviceController.notifyFinishInput()
                session.keyboardVisible = false
                visible = false
            } else {
                adjustContentHeight(activity, v)
                visibility = VISIBLE
                session.onStartInput(currentEditorInfo, inputConnection)
                visible = true
            }
        }
    }

    /**
     * Only the first size change after attaching does work. Later resizes leave the height and
     * content alone.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!initialized) {
            // Get the keyboard height
            keyboardHeight = keyboardView.findViewById<ConstraintLayout>(R.id.content)!!.measuredHeight
            // Shrink the content view height. This adds space at the bottom for the keyboard
            // to appear
            adjustContentHeight(hostActivity, editText)
            visibility = VISIBLE

            // Show the keyboard
            session.onStartInput(currentEditorInfo, inputConnection)
            // Set only after the first show, so later show calls take the direct path.
            initialized = true
            visible = true
        }
    }


    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}

/*
 * Hosts an in-app keyboard as an overlay inside a DialogFragment's window, shrinking the dialog
 * content while the keyboard shows and restoring it on hide. The first show builds an EditorInfo
 * and InputConnection from the EditText, attaches this view to the dialog window, and creates the
 * keyboard view, but leaves it invisible. The first onSizeChanged then measures the keyboard,
 * shrinks the content and starts input. Later shows skip attaching and start input directly. The
 * flags visible, attached and initialized, together with savedHeight, decide which path each call
 * takes.
 */
package com.syremex.keyboard.sdk.inputhost

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.fragment.app.DialogFragment
import co.quavinia.syremex.core.keyboard.InputView
import com.syremex.keyboard.sdk.inappkeyboard.InAppKeyboardProvider
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.max

class KeyboardContainerView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(
    context,
    attributeSet,
    R.attr.keyboardViewStyle
) {

    /**
     * Assigned in show's attach branch; onSizeChanged reads it, so it must be set before this
     * view's first size change.
     */
    lateinit var keyboardView: InputView
    val controller = InAppKeyboardProvider()

    /**
     * Dialog from the most recent show; onSizeChanged uses it to shrink that dialog's content.
     */
    var host: DialogFragment? = null
    var visible = false
    var attached = false
    var initialized = false
    /**
     * Set by show and read in onSizeChanged, so show must run before the first layout.
     */
    lateinit var hostText: EditText
    var attachedText: EditText? = null

    /**
     * Created by show from the EditText; passed to controller.onStartInput on every start.
     */
    lateinit var connection: InputConnection
    private var cursorSubscription: Disposable? = null

    /**
     * Pixels subtracted from the dialog content; stays 600 until onSizeChanged replaces it with
     * the measured keyboard height.
     */
    var keyboardHeight = 600

    /**
     * Non-null means the content is currently shrunk, and it holds the height to restore on hide.
     */
    var savedHeight: Int? = null

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Reset to a blank EditorInfo on hide, then rebuilt by each show.
     */
    var currentEditorInfo = EditorInfo()

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Acts only while savedHeight is null, so repeated calls never shrink the content twice; if
     * the content view cannot be found, savedHeight stays null and the next call tries again.
     */
    fun adjustContentHeight(view: View, dialog: DialogFragment?) {
        if (savedHeight == null) {
            val rootView =
                dialog?.dialog?.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
            val contentFrameLayout = rootView?.getChildAt(0) as ViewGroup?
            val contentField = contentFrameLayout?.findViewById<ViewGroup>(android.R.id.content)

            val position = IntArray(2)
            view.getLocationOnScreen(position)

            contentField?.apply {
                val params = contentField?.layoutParams
                // The larger of the params height and the laid-out height is used, because params
                // may hold MATCH_PARENT (-1); e.g. params -1 and height 1800 with keyboardHeight
                // 600 give params 1200 and savedHeight 1800.
                val currentHeight = max(params?.height ?: 0, height)
                if (params != null) {
                    params.height = currentHeight - keyboardHeight
                }
                savedHeight = currentHeight
                contentField?.layoutParams = params
            }
        }
    }

    /**
     * Does nothing unless visible, so a second hide is harmless.
     */
    fun hide(dialog: DialogFragment) {
        if (visible) {
            currentEditorInfo = EditorInfo()
            if (visible) {
                val rootView =
                    dialog.dialog?.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
                val contentFrameLayout = rootView?.getChildAt(0) as ViewGroup?
                savedHeight?.let { savedValue ->
                    val contentField =
                        contentFrameLayout?.findViewById<ViewGroup>(android.R.id.content)
                    contentField?.let { val params = contentField?.layoutParams
                        params?.height = savedValue
                        contentField?.layoutParams = params
                    }
                    savedHeight = null
                }
            }
            // INVISIBLE keeps the view attached and laid out, so the next show only has to flip
            // visibility.
            visibility = View.INVISIBLE

            controller.apply {
                // The current keyboardVisible value is passed before it is cleared, so the service
                // sees the state from before the hide.
                integration.serviceController.hide(controller.keyboardVisible)
                integration.serviceController.notifyFinishInput()
                controller.keyboardVisible = false
            }

            visible = false

        }
    }

    /**
     * Ignored while visible; a new EditText must wait for hide before it can take over.
     */
    fun show(dialog: DialogFragment, v: EditText) {
        if (!visible) {

            // Copies the field's input settings into a fresh EditorInfo so the keyboard is
            // configured for this particular EditText.
            currentEditorInfo = EditorInfo().also {
                it.inputType = v.inputType
                it.imeOptions = v.imeOptions
                it.actionLabel = v.imeActionLabel
                it.actionId = v.imeActionId
                it.extras = v.getInputExtras(false)
                it.fieldId = v.id
                it.initialSelEnd = v.selectionEnd
                it.initialSelStart = v.selectionStart

                // receiveContentMimeTypes exists only from API 31, so older devices leave content
                // MIME types unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    EditorInfoCompat.setContentMimeTypes(it, v.receiveContentMimeTypes)
                }

                it.hintLocales = v.imeHintLocales
                it.privateImeOptions = v.privateImeOptions
                it.hintText = v.hint
            }

            attachedText = v
            connection = v.onCreateInputConnection(currentEditorInfo)
            host = dialog
            hostText = v

            // A new listener is subscribed on every show that passes the visible check, replacing
            // the one of the previous show.
            cursorSubscription?.dispose()
            // The subscription is not disposed by hide; it lives until the next show replaces it.
            cursorSubscription = controller.integration.eventBus.activity.subscribe(
                ImeCursorListener(
                    text = v,
                    container = this
                )
            )

            // Already attached and measured: shrink the content and start input immediately.
            if (initialized && attached) {

                adjustContentHeight(v, dialog)

                visibility = View.VISIBLE

                controller.onStartInput(currentEditorInfo, connection)
                visible = true


            } else {
                // When a keyboard view exists from an earlier attach, this container is detached
                // and the old keyboard view dropped before a new one is created.
                if (::keyboardView.isInitialized) {
                    (parent as ViewGroup?)?.removeView(this@KeyboardContainerView)
                    removeView(keyboardView)
                }

                // Only width, height and gravity carry over into the FrameLayout params below; the
                // window type and flags are not applied to this view.
                val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_INPUT_METHOD,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                // Added as extra content to the dialog window, full width and anchored to the
                // bottom.
                dialog.requireDialog().window?.addContentView(this, FrameLayout.LayoutParams(params.width, params.height, params.gravity))

                controller.setKeyboardWindow(dialog.requireDialog().window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
                })

                // Built with the dialog's context so it inflates against that window.
                keyboardView = controller.integration.serviceController.create(
                    dialog.requireDialog().context,
                )

                addView(keyboardView)

                // Stays hidden with input finished; onSizeChanged performs the actual start once
                // the keyboard has a measured size.
                visibility = View.INVISIBLE

                controller.apply {
                    integration.serviceController.hide(controller.keyboardVisible)
                    integration.serviceController.notifyFinishInput()
                    controller.keyboardVisible = false
                }

                visible = false

                attached = true
            }
        }
    }

    /**
     * Runs on every resize but acts only once, the first time before initialized is set.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!initialized) {
            // Throws if R.id.content is absent from the keyboard view; e.g. a measured height of
            // 700 turns an 1800-pixel content area into 1100.
            keyboardHeight = keyboardView.findViewById<ConstraintLayout>(R.id.content)!!.measuredHeight

            adjustContentHeight(hostText, host)

            visibility = View.VISIBLE

            controller.onStartInput(currentEditorInfo, connection)

            initialized = true
            visible = true
        }
    }
}

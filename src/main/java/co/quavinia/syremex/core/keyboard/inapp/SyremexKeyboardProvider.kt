/*
 * Hosts a custom in-app keyboard in place of the system soft input for EditText fields in
 * activities, fragments and dialog fragments. An onCreate overload builds the keyboard view from
 * the keyboardview XML attributes: InputHostView for activities and fragments,
 * KeyboardContainerView for dialogs. That call must come before registration, hiding or back
 * handling on the same path. Registering a field rewires its focus, click and touch handling so
 * that gaining focus shows the keyboard and losing it hides it. For activities, onResume adds a
 * layout listener that registers fields appearing later, and onBackPressed collapses a visible
 * keyboard and reports whether it consumed the press.
 */
package co.quavinia.syremex.core.keyboard.inapp

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.annotation.SuppressLint
import android.app.Activity
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import co.quavinia.syremex.core.keyboard.KeyboardConfiguration

import com.syremex.keyboard.sdk.inputhost.InputHostView
import com.syremex.keyboard.sdk.inputhost.KeyboardContainerView

import org.xmlpull.v1.XmlPullParser

class SyremexKeyboardProvider {
    /**
     * Assigned only by onCreate(activity), which the fragment overloads reach through delegation;
     * any activity-path call made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var keyboardView: InputHostView
    private var targetEditText: EditText? = null
    private val integration = InAppKeyboardSDK.getIntegration()
    private var hostActivity: Activity? = null
    /**
     * Keyed by view id, so fields with the same id, including unset ids, replace each other, and
     * the layout listener skips a later field whose id is already present.
     */
    private var editTexts = mutableMapOf<Int, EditText>() // used for register only once
    private var dialogKeyboardView: KeyboardContainerView? = null // used for dialog
    /**
     * Stored with its root so that the next onResume can detach it from the same view tree before
     * adding a new one.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var layoutListenerRoot: View? = null


    /* User default behavior as he want to use the keyboard with dialog */
    @SuppressLint("ClickableViewAccessibility")
    fun onCreate(dialogFragment: DialogFragment) {
        val attrs = dialogFragment.requireActivity().resources.getXml(R.xml.keyboardview)
        // Advance to the root element so its attributes can be read
        var next: Int
        // asAttributeSet reads the attributes of the parser's current element, so the loop stops
        // on the first start tag, or at document end if there is none.
        do {
            next = attrs.next()
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
        val attrSet: AttributeSet = android.util.Xml.asAttributeSet(attrs)

        dialogKeyboardView = KeyboardContainerView(dialogFragment.requireContext(), attrSet)
        // Closed only after the view is built, because the AttributeSet reads from this parser.
        attrs.close()
        // Drops any per-field configuration left over from a field that was focused earlier.
        integration?.clearTemporaryConfiguration()
    }

    fun onResume(fragment: Fragment) {
        onResume(fragment.requireActivity())
    }

    /**
     * Dialog variant; it acts through dialogKeyboardView only, so every keyboard call here does
     * nothing until onCreate(dialogFragment) has run.
     */
    fun registerEditText(dialog: DialogFragment, editText: EditText, flags: KeyboardConfiguration? = null) {
        editTexts[editText.id] = editText
        editText.showSoftInputOnFocus = false
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Flags apply only while the field holds focus: they are set on gain and cleared
                // on loss, each time followed by reloadConfiguration so the service picks up the
                // change. With null flags the current configuration stays.
                flags?.let {
                    integration?.temporaryConfiguration = it
                    dialogKeyboardView?.controller?.integration?.serviceController?.reloadConfiguration()
                }
                dialogKeyboardView?.show(dialog, editText)
            } else {
                dialogKeyboardView?.hide(dialog)
                flags?.let {
                    integration?.clearTemporaryConfiguration()
                    dialogKeyboardView?.controller?.integration?.serviceController?.reloadConfiguration()
                }
            }
        }
        // A tap on a field that already has focus fires no focus change, so the click shows the
        // keyboard again and reports the current selection.
        editText.setOnClickListener {
            dialogKeyboardView?.show(dialog, editText)
            dialogKeyboardView?.let {
                val attachedText = it.attachedText ?: return@let
                val selectionStart = attachedText.selectionStart
                val selectionEnd = attachedText.selectionEnd
                with(it.controller) {
                    // Inside this block, integration resolves to the controller's member, not to
                    // the nullable field; the selection is not sent while a start is still
                    // pending.
                    if (!isPendingStart) {
                        val api = integration.serviceController.apiManager.session.api ?: return@with
                        api.cursorSelectionChanged(selectionStart, selectionEnd)
                    }
                }
            }
        }
        // Passing the event to the field's own onTouchEvent keeps cursor placement, focus and the
        // click listener working, and returning true marks the touch as handled.
        editText.setOnTouchListener { v, event ->
            (v as EditText).onTouchEvent(event)
            true
        }
        // The OR keeps the existing input-type bits and adds only the no-suggestions flag.
        editText.inputType = editText.inputType or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        targetEditText = editText
    }

    fun hideKeyboard(fragment: Fragment) {
        keyboardView.hide(fragment.requireActivity())
    }

    fun hideKeyboard(dialog: DialogFragment) {
        dialogKeyboardView?.hide(dialog)
    }

    fun onBackPressed(fragment: Fragment): Boolean = onBackPressed(fragment.requireActivity())

    fun onBackPressed(dialog: DialogFragment): Boolean {
        var processed = false
        // Returns false when no keyboard is showing, leaving the back press to the caller's
        // default handling.
        if (dialogKeyboardView?.visible == true) {
            dialogKeyboardView?.let {
                if (it.visible) {
                    val root =
                        dialog.dialog?.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
                    val masterView = root?.getChildAt(0) as ViewGroup?
                    it.savedHeight?.let { h ->
                        masterView?.findViewById<ViewGroup>(android.R.id.content)?.apply {
                            val params = layoutParams
                            params?.height = h
                            layoutParams = params
                        }
                        it.savedHeight = null
                    }
                }
                it.visibility = View.INVISIBLE
                with(it.controller) {
                    // hide receives the old keyboardVisible value, which is cleared only after the
                    // service has been told input finished.
                    integration.serviceController.hide(keyboardVisible)
                    integration.serviceController.notifyFinishInput()
                    keyboardVisible = false
                }
                it.visible = false
            }
            processed = true
        }
        return processed
    }


    /* User default behavior as he want to use the keyboard as Fragment */
    @SuppressLint("ClickableViewAccessibility")
    fun onCreate(fragment: Fragment) {
        onCreate(fragment.requireActivity())
    }

    fun onResume(activity: Activity) {
        val contentView = activity.findViewById<View>(android.R.id.content) ?: return
        val rootView = contentView.rootView as ViewGroup
        // Without this removal, every resume would stack another listener and each layout pass
        // would rescan once per listener.
        layoutListener?.let { old ->
            layoutListenerRoot?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(old)
        }
        // Registers EditTexts that show up in the layout after creation
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The whole tree is scanned again on every layout pass; the !! assumes the content
            // view is still attached.
            val layoutRootView =
                rootView.findViewById<View>(android.R.id.content)!!.rootView as ViewGroup

            val editTextsToRegister = getAllEditTexts(layoutRootView)
            editTextsToRegister.forEach { editText ->
                if (editTexts.containsKey(editText.id).not()) {
                    registerEditText(activity, editText)
                }
            }
        }
        layoutListener = listener
        layoutListenerRoot = rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun registerEditText(
        activity: Activity,
        editText: EditText,
        flags: KeyboardConfiguration? = null
    ) {
        editTexts[editText.id] = editText
        editText.showSoftInputOnFocus = false
        editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    flags?.let {
                        integration?.temporaryConfiguration = it
                        keyboardView.session.integration.serviceController.reloadConfiguration()
                    }
                    keyboardView.show(activity, editText)
                } else {
                    keyboardView.hide(activity)
                    flags?.let {
                        integration?.clearTemporaryConfiguration()
                        keyboardView.session.integration.serviceController.reloadConfiguration()
                    }
                }
            }
        editText.setOnClickListener {
            keyboardView.show(activity, editText)
            keyboardView.lastEditText?.let {
                val selectionStart = it.selectionStart
                val selectionEnd = it.selectionEnd
                with(keyboardView.session) {
                    if (!isPendingStart) {
                        val api = integration.serviceController.apiManager.session.api ?: return@with
                        api.cursorSelectionChanged(selectionStart, selectionEnd)
                    }
                }
            }
        }
        editText.setOnTouchListener { v, event ->
            (v as EditText).onTouchEvent(event)
            true
        }
        editText.inputType = editText.inputType or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        targetEditText = editText
    }

    /**
     * Depth-first walk: a ViewGroup contributes only its descendants, and an EditText, which is
     * not a ViewGroup, adds itself.
     */
    private fun getAllEditTexts(view: View): List<EditText> {
        val out = mutableListOf<EditText>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                out.addAll(getAllEditTexts(child))
            }
        } else if (view is EditText) {
            out.add(view)
        }
        return out
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onCreate(activity: Activity) {
        val attrs = activity.resources.getXml(R.xml.keyboardview)
        // Advance to the root element so its attributes can be read
        var next: Int
        do {
            next = attrs.next()
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
        val attrSet: AttributeSet = Xml.asAttributeSet(attrs)
        keyboardView = InputHostView(activity, attrSet)
        attrs.close()
        hostActivity = activity
        integration?.clearTemporaryConfiguration()
        editTexts.clear()
    }

    fun hideKeyboard(activity: Activity) {
        keyboardView.hide(activity)
    }

    fun onBackPressed(activity: Activity): Boolean {
        var processed = false
        // Mirrors the dialog path: restore the saved height, hide the view, tell the service, then
        // clear both visibility flags.
        if (keyboardView.visible) {
            keyboardView.session.run {
                val root =
                    activity.findViewById<View>(android.R.id.content)?.rootView as ViewGroup?
                val masterView = root?.getChildAt(0) as ViewGroup?
                keyboardView.savedHeight?.let {
                    masterView?.findViewById<ViewGroup>(android.R.id.content)?.apply {
                        val params = layoutParams
                        params?.height = it
                        layoutParams = params
                    }
                    keyboardView.savedHeight = null
                }
                keyboardView.visibility = View.INVISIBLE
                integration.serviceController.hide(keyboardVisible)
                integration.serviceController.notifyFinishInput()
                keyboardVisible = false
            }
            keyboardView.visible = false
            processed = true
        }
        return processed
    }

    /**
     * Rebuilds the keyboard on the activity from the last onCreate(activity), which discards the
     * old view and registrations. Does nothing if that call never ran.
     */
    fun dismiss() {
        hostActivity?.let {
            onCreate(it)
        }
    }
}

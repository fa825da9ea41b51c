package start

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import org.robolectric.Robolectric

/** A screen with one editor holding [text], and the input method [type] started on it as the system does when the editor takes focus. */
class KeyboardOnEditor<T : InputMethodService>(
    type: Class<T>,
    text: String = "",
    val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get(),
) {
    val editor = EditText(host).apply { setText(text) }
    val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
    val service: T
    val inputView: View

    init {
        // A device always has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(host.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        screen.addView(editor)
        host.setContentView(screen)
        editor.requestFocus()
        service = Robolectric.buildService(type).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = host.packageName }
        InputMethodServiceAccess.attach(service, editor.onCreateInputConnection(info), info)
        inputView = service.onCreateInputView()
        (inputView.parent as? ViewGroup)?.removeView(inputView)
        screen.addView(inputView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        service.onStartInputView(info, false)
    }
}

package start

import android.inputmethodservice.InputMethodService
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** Starts input on an input method as the system does when an editor takes focus. */
object InputMethodServiceAccess {
    fun attach(service: InputMethodService, connection: InputConnection, info: EditorInfo) {
        val start = InputMethodService::class.java.getDeclaredMethod(
            "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType,
        )
        start.isAccessible = true
        start.invoke(service, connection, info, false)
    }
}

package start

import android.inputmethodservice.InputMethodService
import android.view.View

/** Types text by tapping the keyboard's keys, as a finger would. */
object KeyTaps {
    fun type(service: InputMethodService, root: View, text: String) {
        error("typing through the keys needs the keyboard panel in the build")
    }
}

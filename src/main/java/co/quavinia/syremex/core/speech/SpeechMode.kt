/*
 * Two speech modes, SystemIME and Recognizer; @Keep stops code shrinking from stripping or
 * renaming them.
 */
package co.quavinia.syremex.core.speech

import androidx.annotation.Keep

@Keep
enum class SpeechMode {
    SystemIME, Recognizer
}

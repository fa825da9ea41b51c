/*
 * Selects haptic feedback with an optional fallback vibration (default duration 2), a
 * fixed-duration vibration, or none.
 */
package co.quavinia.syremex.core.feedback

import androidx.annotation.Keep

@Keep
sealed class VibrationMode {
    @Keep
    data class Haptic(
        val fallbackVibration: Boolean,
        val fallbackDuration: Long = 2L
    ) : VibrationMode()

    @Keep
    data class Duration(val duration: Long) : VibrationMode()

    @Keep
    object None : VibrationMode()
}

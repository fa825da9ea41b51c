/*
 * Selects either a resource sound set with a volume, or silence.
 */
package co.quavinia.syremex.core.feedback

import androidx.annotation.Keep

@Keep
sealed class SoundMode {

    @Keep
    data class Resources(val soundSet: ResourceSoundSet, val volume: Float) : SoundMode()

    @Keep
    object Silent : SoundMode()
}

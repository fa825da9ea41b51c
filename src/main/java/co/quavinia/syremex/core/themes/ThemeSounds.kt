package co.quavinia.syremex.core.themes

import androidx.annotation.Keep
import co.quavinia.syremex.core.feedback.ResourceSoundSet

/**
 * A theme's own key sounds and their volume.
 */
@Keep
data class ThemeSounds(val soundSet: ResourceSoundSet, val volume: Float)

/*
 * Names an optional raw sound resource for each keyboard action. Every entry defaults to null,
 * meaning that action has no resource set.
 */
package co.quavinia.syremex.core.feedback

import androidx.annotation.Keep
import androidx.annotation.RawRes

@Keep
data class ResourceSoundSet(
    @RawRes val tap: Int? = null,
    @RawRes val hold: Int? = null,
    @RawRes val spacebar: Int? = null,
    @RawRes val backspace: Int? = null,
    @RawRes val modifier: Int? = null,
    @RawRes val swipeHorizontal: Int? = null,
    @RawRes val swipeVertical: Int? = null,
    @RawRes val topBarOpen: Int? = null,
    @RawRes val topBarClose: Int? = null
)

/*
 * Contract for a layer that is attached to and detached from a parent ViewGroup and is offered
 * touch events.
 */
package co.quavinia.syremex.core.keyboard

import android.view.MotionEvent
import android.view.ViewGroup

import androidx.annotation.Keep

@Keep
interface KeyboardOverlay {

    fun onAttached(parent: ViewGroup)

    fun onDetached()

    fun onTouchEvent(event: MotionEvent?): Boolean
}

/*
 * Describes how a key's hover popup is sized or drawn: a bar scaled by factors with optional caps,
 * a bar of fixed size, or a subclassable custom renderer. The custom renderer stores keyboard
 * state handed in by prepareInternal and tracks at most one held key and one hovered key. Each
 * internal entry point updates its key first and then calls the matching open hook, so subclasses
 * read the new state from inside their hooks. The up calls only fire end hooks while a key is set,
 * so a repeated up never notifies twice.
 */
package co.quavinia.syremex.core.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface

import androidx.annotation.Keep

import co.quavinia.syremex.core.themes.KeyboardTheme

@Keep
sealed class HoverStyle {
    @Keep
    data class FactorSizeBar(val widthFactor: Float, val heightFactor: Float, val maxWidth: Float? = null, val maxHeight: Float? = null): HoverStyle()

    @Keep
    data class FixedSizeBar(val width: Float, val height: Float): HoverStyle()

    @Keep
    abstract class Custom: HoverStyle() {
        @Keep
        data class Key(
            val x: Float, val y: Float, val width: Float, val height: Float,
            val label: String, val labels: List<String>, val isButton: Boolean, val isMagicButton: Boolean,
            val typeId: Int, val keyboardId: Int, val id: Int
        )

        @Keep
        interface Listener {
            /**
             * The result is nullable, so callers must handle an id with no matching key.
             */
            fun findKeyById(id: Int): Key?
            fun drawText(canvas: Canvas, x: Float, y: Float, text: String, color: Int?)
            fun drawIcon(canvas: Canvas, x: Float, y: Float, name: String, color: Int?)
            fun redraw()
        }

        private var internalContext: Context? = null
        val context: Context? get() = internalContext

        private var internalListener: Listener? = null
        val listener: Listener? get() = internalListener
        /**
         * Once true, context and keyboardBounds are set too, because prepareInternal assigns them
         * together with the listener; theme and typeface may still be null.
         */
        val isReady: Boolean get() = listener != null

        private var internalKeyboardBounds: RectF? = null
        val keyboardBounds: RectF? get() = internalKeyboardBounds

        private var internalTheme: KeyboardTheme? = null
        val theme: KeyboardTheme? get() = internalTheme

        private var internalTypeface: Typeface? = null
        val typeface: Typeface? get() = internalTypeface

        abstract val willDrawCustomHover: Boolean
        abstract val willDrawCustomHoldPanel: Boolean

        private var internalHoldKey: Key? = null
        val holdKey: Key? get() = internalHoldKey
        val isHold: Boolean get() = holdKey != null

        private var internalHoverKey: Key? = null
        val hoverKey: Key? get() = internalHoverKey
        val isHover: Boolean get() = hoverKey != null

        open fun onLayoutUpdated() = Unit

        open fun onThemeChanged(theme: KeyboardTheme) = Unit

        open fun onHoldStart() = Unit
        open fun onHoldDrag(x: Float, y: Float): Boolean = true

        open fun onHoldEnd() = Unit

        open fun onHoldRelease(): String? = null

        open fun onHoverStart() = Unit

        open fun onHoverEnd() = Unit

        open fun onDraw(canvas: Canvas) = Unit

        open fun isAnimating(key: Key): Boolean = false

        // Stores the keyboard state; notifies a theme change only when the new theme differs and is set
        internal fun prepareInternal(
            context: Context,
            listener: Listener,
            keyboardBounds: RectF,
            theme: KeyboardTheme?,
            typeface: Typeface?,
        ) {
            // Compared before the field is overwritten, otherwise it would always be false. With a
            // stored null and a new theme T, this is true and onThemeChanged(T) runs; going from T
            // to null is also true, but the null check below skips the hook.
            val didThemeChange = theme != this.internalTheme

            this.internalContext = context
            this.internalListener = listener
            this.internalKeyboardBounds = keyboardBounds
            this.internalTheme = theme
            this.internalTypeface = typeface

            if (didThemeChange && theme != null) {
                onThemeChanged(theme)
            }

            // Runs on every prepare, after all fields and any theme hook.
            onLayoutUpdated()
        }

        internal fun onHoldDownInternal(key: Key, position: PointF) {
            // Set before onHoldStart so holdKey and isHold already reflect the key inside the
            // hook.
            this.internalHoldKey = key
            onHoldStart()

            // Reports the press position as the first drag; the returned Boolean is ignored here.
            onHoldDrag(position.x, position.y)
        }

        internal fun onHoldUpInternal() {
            if (this.internalHoldKey != null) {
                this.internalHoldKey = null
                onHoldEnd()
            }
        }

        internal fun onHoverDownInternal(key: Key) {
            // Replaces any earlier hover key without calling onHoverEnd for it.
            this.internalHoverKey = key
            onHoverStart()
        }

        internal fun onHoverUpInternal(key: Key) {
            // Clears whichever hover key is set; the key argument is not compared.
            if (this.internalHoverKey != null) {
                this.internalHoverKey = null
                onHoverEnd()
            }
        }
    }
}

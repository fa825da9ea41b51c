/*
 * Chooses how the spacebar is drawn: one of three fixed styles, or a Custom subclass that paints
 * the keycap, language labels and icons itself. Custom keeps the key's geometry, its pressed and
 * autocorrect flags and its languages in one mutable State. prepare supplies the context, listener
 * and theme, which stay null until then, and dispose clears them again. updateState,
 * setSpacebarKey, setLanguage and onThemeChanged each compare against the stored values and call
 * their hook only on a real change.
 */
package co.quavinia.syremex.core.keyboard

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.Keep
import co.quavinia.syremex.core.themes.KeyboardTheme

@Keep
sealed class SpacebarStyle {
    @Keep object Automatic : SpacebarStyle()
    @Keep object LogoOnly : SpacebarStyle()
    @Keep object LanguageOnly : SpacebarStyle()

    @Keep
    abstract class Custom : SpacebarStyle() {

        /**
         * There is a single instance, mutated in place. Hooks receive this same object, so a
         * subclass that keeps a reference sees later updates.
         */
        @Keep
        data class State(
            // Keys updated
            var x: Float = 0f,
            var y: Float = 0f,
            var width: Float = 0f,
            var height: Float = 0f,

            // State
            var pressed: Boolean = false,
            var autoCorrectEnabled: Boolean = false,

            // Languages
            var currentLanguage: String = "",
            var sortedUserLanguages: Set<String> = emptySet(),
        )

        @Keep
        interface Listener {
            fun redraw()
        }

        private var internalState: State = State()

        private var internalContext: Context? = null
        private var internalListener: Listener? = null
        private var internalTheme: KeyboardTheme? = null

        val state: State
            get() = internalState

        val context: Context?
            get() = internalContext

        val listener: Listener?
            get() = internalListener

        val theme: KeyboardTheme?
            get() = internalTheme

        internal fun onThemeChanged(theme: KeyboardTheme?) {
            // A null theme is ignored rather than clearing the current one. A theme equal to the
            // stored one by equals skips onThemeSet.
            if (theme == null || theme == internalTheme) return
            internalTheme = theme
            onThemeSet(theme)
        }

        /**
         * The theme goes through onThemeChanged, so onThemeSet fires here only for a non-null
         * theme that differs from the stored one.
         */
        internal fun prepare(context: Context, listener: Listener, theme: KeyboardTheme?) {
            internalContext = context
            internalListener = listener
            onThemeChanged(theme)
        }

        /**
         * This nulls the theme without calling any hook, so a later prepare with the same theme
         * fires onThemeSet again.
         */
        internal fun dispose() {
            internalContext = null
            internalListener = null
            internalTheme = null
        }

        internal fun updateState(pressed: Boolean, autoCorrectEnabled: Boolean) {
            // Example: with stored pressed=false and autoCorrect=true, a call with (true, true)
            // writes both flags and calls onStateUpdated once. Repeating (true, true) then returns
            // early.
            var update = false
            if (state.pressed != pressed) update = true
            if (state.autoCorrectEnabled != autoCorrectEnabled) update = true
            if (!update) return

            state.pressed = pressed
            state.autoCorrectEnabled = autoCorrectEnabled

            onStateUpdated(state)
        }

        internal fun setSpacebarKey(x: Float, y: Float, width: Float, height: Float) {
            var update = false
            if (state.x != x) update = true
            if (state.y != y) update = true
            if (state.width != width) update = true
            if (state.height != height) update = true
            if (!update) return

            state.x = x
            state.y = y
            state.width = width
            state.height = height

            onStateUpdated(state)
        }

        internal fun setLanguage(currentLanguage: String, languages: Set<String>) {
            var update = false
            if (state.currentLanguage != currentLanguage) update = true
            // Set equality ignores iteration order, so the same languages in a new order count as
            // unchanged. In that case the new set is not stored.
            if (state.sortedUserLanguages != languages) update = true
            if (!update) return

            state.currentLanguage = currentLanguage
            state.sortedUserLanguages = languages

            // Unlike the other setters, this calls onLanguageSet rather than onStateUpdated,
            // although state already holds the new values.
            onLanguageSet(currentLanguage, languages)
        }

        // Lifecycle

        open fun onStateUpdated(state: State) = Unit
        open fun onThemeSet(theme: KeyboardTheme) = Unit
        open fun onLanguageSet(currentLanguage: String, languages: Set<String>) = Unit

        // Drawing

        abstract val willDrawKeycap: Boolean
        abstract val willDrawLanguages: Boolean
        abstract val willDrawIcons: Boolean

        open fun onDrawKeyCap(canvas: Canvas) = Unit
        open fun onDrawLabels(canvas: Canvas) = Unit // Language labels
        open fun onDrawIcons(canvas: Canvas) = Unit
    }
}

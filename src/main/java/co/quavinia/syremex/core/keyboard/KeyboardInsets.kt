/*
 * Holds four mutable edge insets, which InputView.applyInsets sums into padding. The values can be
 * copied from platform Insets or from the system-bar insets of a WindowInsetsCompat, compared with
 * either source, or zeroed.
 */
package co.quavinia.syremex.core.keyboard

import android.graphics.Insets

import androidx.annotation.Keep

import androidx.core.view.WindowInsetsCompat

@Keep
data class KeyboardInsets(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0) {
    /**
     * Computed once at construction, so reset and update leave it unchanged. For example, an
     * instance created with left 10 and right 20 keeps 30 even after reset.
     */
    internal val horizontalInset = left + right

    internal fun reset() {
        left = 0
        top = 0
        right = 0
        bottom = 0
    }

    internal fun update(insets: Insets) {
        left = insets.left
        top = insets.top
        right = insets.right
        bottom = insets.bottom
    }

    internal fun update(insets: WindowInsetsCompat) {
        // Only system-bar insets are copied, so IME and display-cutout insets are not included.
        left = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left
        top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        right = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right
        bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }

    internal fun sameAs(insets: WindowInsetsCompat): Boolean =
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { current ->
            bottom == current.bottom && top == current.top && left == current.left && right == current.right
        }

    internal fun sameAs(insets: Insets): Boolean =
        insets.let { other ->
            bottom == other.bottom && top == other.top && left == other.left && right == other.right
        }

    override fun toString(): String = "KeyboardInsets(left=$left, top=$top, right=$right, bottom=$bottom)"
}

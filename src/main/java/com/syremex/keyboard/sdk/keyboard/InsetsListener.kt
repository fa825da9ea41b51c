/*
 * Watches window insets on the decor view and forwards them to the keyboard only when they change.
 * It uses BackgroundManager's insets, stableFrames and insetsListener as shared state. On Android
 * R and later it compares and stores only navigation-bar insets, ignoring visibility, while
 * earlier versions use the whole compat object.
 */
package com.syremex.keyboard.sdk.keyboard

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsListener(
    private val owner: BackgroundManager,
    private val decorView: View
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        owner.apply {
            // Insets are forwarded only when they change, otherwise applying them loops
            val unchanged = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    compat.toWindowInsets()
                        ?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                        ?.let { insets.sameAs(it) } ?: false
                }
                else -> insets.sameAs(compat)
            }
            if (unchanged) {
                // keep requesting insets for a limited number of unchanged passes
                if (++stableFrames < 16) {
                    ViewCompat.requestApplyInsets(decorView)
                }
            } else {
                stableFrames = 0
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        compat.toWindowInsets()
                            ?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                            ?.let { insets.update(it) }
                    }
                    else -> insets.update(compat)
                }
                insetsListener?.let { holder ->
                    val controller = holder.keyboard
                    // Posted so that applyInsets runs later on the view's thread, and inputView is
                    // read again inside the post because it is nullable.
                    controller.inputView?.post { controller.inputView?.applyInsets(controller.extraInsets, insets) }
                }
                ViewCompat.requestApplyInsets(decorView)
            }
            return compat.consumeSystemWindowInsets()
        }
    }
}

/*
 * Creates a new DotLayout with the stored style and enabled flag on each invoke, wiring a
 * ViewClickListener that gets the layout and 5.
 */
package com.syremex.keyboard.sdk.composables

import android.content.Context
import android.view.View
import com.syremex.keyboard.sdk.dots.DotLayout
import com.syremex.keyboard.sdk.views.ViewClickListener

class ToggleViewFactory(
    val styleRes: Int,
    val enabled: Boolean,
) : (Context) -> View {

    override fun invoke(context: Context): View =
        DotLayout(context, styleRes, enabled).apply {
            setOnClickListener(ViewClickListener(this, 5))
        }
}

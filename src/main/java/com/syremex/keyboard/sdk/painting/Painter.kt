/*
 * Base class for drawable content: draw caches alpha, color filter and layout direction, calling a
 * subclass hook only when one changes, then confines onDraw to the requested size and restores the
 * transform afterwards.
 */
package com.syremex.keyboard.sdk.painting

import com.syremex.keyboard.sdk.density.LayoutDirection
import com.syremex.keyboard.sdk.draw.DrawScope
import com.syremex.keyboard.sdk.geometry.Offset2
import com.syremex.keyboard.sdk.graphics.Brush
import com.syremex.keyboard.sdk.graphics.ColorFilter

abstract class Painter {
    var alpha: Float = 1.0f
    var colorFilter: ColorFilter? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    var brush: Brush? = null
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    abstract fun getIntrinsicSize(): Long
    abstract fun onDraw(drawScope: DrawScope)

    fun draw(drawScope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        // Each stored value is updated only after its hook runs, so later draws with equal values
        // skip the hook.
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Example: a 100 by 80 scope with size 60 by 40 is inset 40 on the right and 40 at the
        // bottom, leaving 60 by 40 at the top left.
        val widthOffset = Offset2.width(drawScope.size) - Offset2.width(size)
        val heightOffset = Offset2.height(drawScope.size) - Offset2.height(size)
        // Drawing happens inside the area of the requested size; the inset is undone afterwards
        drawScope.drawContext.transform.inset(0f, 0f, widthOffset, heightOffset)
        // Zero alpha or an empty size skips onDraw, but the inset is still undone below.
        if (alpha > 0.0f && Offset2.width(size) > 0.0f && Offset2.height(size) > 0.0f) {
            onDraw(drawScope)
        }
        drawScope.drawContext.transform.inset(-0f, -0f, -widthOffset, -heightOffset)
    }

    abstract fun applyAlpha(alpha: Float)
    abstract fun applyColorFilter(colorFilter: ColorFilter?)
}

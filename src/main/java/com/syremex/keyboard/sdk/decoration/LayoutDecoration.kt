/*
 * Draws RecyclerView overlays in one of two modes fixed by the constructor. Mode 0 paints a tinted
 * drawable as a divider on the left edge of each grid item that does not start a row. Mode 1
 * paints vertical lines with a Paint, one for each entry of a list. The untyped paint and scratch
 * fields hold a Drawable and a Rect in mode 0, and a Paint and a list in mode 1, and the code
 * casts them to whatever its mode expects.
 */
package com.syremex.keyboard.sdk.decoration

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.themes.KeyboardTheme

import androidx.core.view.children
import com.google.android.material.carousel.CarouselLayoutManager

import java.util.ArrayList
import java.util.Collections

class LayoutDecoration : RecyclerView.ItemDecoration {

    /**
     * Holds a Paint in mode 1 and a Drawable in mode 0; it is typed Any, so each read needs the
     * cast that matches mode.
     */
    val paint: Any
    val mode : Int
    /**
     * In mode 0 this is a Rect refilled with each child's bounds while drawing, so no Rect is
     * allocated per child; in mode 1 it is the list the line loop iterates, set empty by the
     * constructor.
     */
    var scratch: Any

    constructor() {
        mode = 1
        paint = Paint()
        scratch = Collections.unmodifiableList(ArrayList<Any>())
        (paint as Paint).strokeWidth =
            5f

        (paint as Paint).color = Color.MAGENTA
    }
    /**
     * Mode 0: the drawable becomes the divider and is tinted only when a theme is given; with null
     * it keeps its own colours.
     */
    constructor(drawable: Drawable, theme: KeyboardTheme?) {
        mode = 0
        paint = drawable
        scratch = Rect()
        theme?.let(::applyTheme)
    }

    /**
     * Tints the divider with the theme's keyLetters RGB at alpha 127, about half opacity; for
     * example keyLetters 0xFF336699 gives argb(127, 0x33, 0x66, 0x99), and the top byte is
     * ignored. paint must be a Drawable, so this works only after the two-argument constructor; on
     * a mode 1 instance the cast throws ClassCastException.
     */
    fun applyTheme(theme: KeyboardTheme) {
        (paint as Drawable).setTint(
            android.graphics.Color.argb(
                127,
                (theme.keyLetters shr 16) and 0xff,
                (theme.keyLetters shr 8) and 0xff,
                theme.keyLetters and 0xff
            )
        )
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // Mode 0 requires a GridLayoutManager; any other layout manager makes this cast
                // throw.
                val layoutManager = parent.layoutManager as GridLayoutManager
                val spanGroupIndex = layoutManager.spanCount
                val drawable = paint as Drawable
                // Half sizes centre the drawable on the item's left edge and its vertical middle.
                val lineWidth = drawable.intrinsicWidth / 2
                val lineHeight = drawable.intrinsicHeight / 2
                // Running column of the current child, the sum of span sizes so far modulo the
                // span count; the first attached child is counted as a row start.
                var spanCount = 0

                // Draws the drawable on the left edge of every child that does not start a row.
                parent.children
                    .forEach { child ->

                        val holder = parent.getChildViewHolder(child)
                        val position =
                            holder?.absoluteAdapterPosition ?: -1

                        val size = layoutManager.spanSizeLookup.getSpanSize(position)
                        // Example with 3 spans and span sizes 1,1,1,2,1: the column before each
                        // child is 0,1,2,0,2, so the second, third and fifth children get a
                        // divider and the first and fourth, which start rows, do not.
                        if (spanCount != 0) {
                            layoutManager.getDecoratedBoundsWithMargins(child, scratch as Rect)

                            val line = scratch as Rect
                            drawable.setBounds(
                                line.left - lineWidth,
                                line.centerY() - lineHeight,
                                line.left + lineWidth,
                                line.centerY() + lineHeight
                            )
                            drawable.draw(c)
                        }
                        // Wraps to 0 once a row's spans are filled, which marks the next child as
                        // a row start.
                        spanCount = (spanCount + size) % spanGroupIndex

                    }
            }
            else -> {
                super.onDrawOver(c, parent, state)

                // The stroke width from the dimension replaces the 5 set in the constructor on
                // every draw.
                val paint = (paint as Paint)
                paint.strokeWidth =
                    parent.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)

                for (keyline in scratch as List<*>) {
                    // Blend of magenta and blue with a ratio of zero
                    val inverseRatio = 1f - 0f
                    // With weights 1 and 0 each channel equals magenta's, so the colour is
                    // argb(255, 255, 0, 255).
                    val alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * 0f
                    val red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * 0f
                    val green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * 0f
                    val blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * 0f
                    paint.color = Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())

                    // Each line runs at x = 0 from the carousel layout manager's top padding to
                    // its height minus its bottom padding; this branch needs a
                    // CarouselLayoutManager, or the cast throws.
                    val lineStart = (parent.layoutManager as CarouselLayoutManager).paddingTop.toFloat()

                    val lineEnd =
                        (parent.let {
                            (parent.layoutManager as CarouselLayoutManager).height - (parent.layoutManager as CarouselLayoutManager).paddingBottom
                        }).toFloat()
                    c.drawLine(0f, lineStart, 0f, lineEnd, paint)
                }
            }
        }

    }
}

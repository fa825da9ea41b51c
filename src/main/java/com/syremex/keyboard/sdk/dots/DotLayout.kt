/*
 * Square black view that lays out eighteen colored dots from a fixed table and animates them. On
 * its first draw it spawns the dots with a staggered bounce, one every 22 ms. Once the last dot is
 * added, it briefly makes each dot's color more saturated and fades it back. Other code can also
 * call spawnDots and animateDotColors. The public isLoading flag, which the loading runnables set,
 * makes animateDotColors skip its work.
 */
package com.syremex.keyboard.sdk.dots

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.widget.FrameLayout

import kotlin.math.min

class DotLayout(
    context: Context,
    dimSize: Int,
    val startLoading: Boolean
) : FrameLayout(context, null) {
    companion object

    /**
     * Views created by DotSpawner, in spawn order; each spawnDots call clears this list and fills
     * it again.
     */
    val dots = ArrayList<DotView>()
    /**
     * When true, animateDotColors does nothing.
     */
    var isLoading = false
    /**
     * Makes sure the automatic spawn happens only on the first draw.
     */
    private var hasDrawn = false
    /**
     * Positions are on a 0..100 grid centered at 50,50, and diameters use the same units;
     * spawnDots scales both to the view's smaller side.
     */
    val dotProperties = listOf(
        DotProperties(1, PointF(46.59f, 52.84f), 13f, Color.parseColor("#4EFF7E")),
        DotProperties(2, PointF(38.64f, 38.07f), 9f, Color.parseColor("#7CDDFF")),
        DotProperties(3, PointF(35.23f, 61.36f), 9f, Color.parseColor("#A0DBDF")),
        DotProperties(4, PointF(64.20f, 44.32f), 8.5f, Color.parseColor("#78FF82")),
        DotProperties(5, PointF(50.57f, 27.84f), 5.5f, Color.parseColor("#94E1B6")),
        DotProperties(6, PointF(30.11f, 48.30f), 5.5f, Color.parseColor("#83F390")),
        DotProperties(7, PointF(81.25f, 48.30f), 6f, Color.parseColor("#96E095")),
        DotProperties(8, PointF(52.84f, 39.20f), 6.5f, Color.parseColor("#7EA5FF")),
        DotProperties(9, PointF(36.36f, 75.57f), 8f, Color.parseColor("#4C9CE3")),
        DotProperties(10, PointF(75.57f, 38.64f), 7f, Color.parseColor("#CEE094")),
        DotProperties(11, PointF(59.09f, 60.23f), 9f, Color.parseColor("#319CFF")),
        DotProperties(12, PointF(63.64f, 30.68f), 8f, Color.parseColor("#7E8FFF")),
        DotProperties(13, PointF(27.27f, 35.80f), 5.5f, Color.parseColor("#97D0FC")),
        DotProperties(14, PointF(37.50f, 29.55f), 5f, Color.parseColor("#EDD596")),
        DotProperties(15, PointF(19.89f, 44.89f), 6.5f, Color.parseColor("#867DC4")),
        DotProperties(16, PointF(69.32f, 54.55f), 4f, Color.parseColor("#8FD4AE")),
        DotProperties(17, PointF(46.59f, 68.75f), 4f, Color.parseColor("#8D8FFF")),
        DotProperties(18, PointF(22.73f, 59.09f), 7f, Color.parseColor("#77FB8A"))
    )

    init {
        setBackgroundColor(Color.BLACK)
        setClipToOutline(true)
        setClipChildren(false)
        // dimSize is in dp; for example, 44 at density 2.0 gives an 88 px square.
        val diameterInPixels = dimSize * Resources.getSystem().displayMetrics.density
        layoutParams = LayoutParams(diameterInPixels.toInt(), diameterInPixels.toInt())
        background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_shape)
    }

    fun animateDotColors() {
        if (!isLoading) {
            // With integer division, 400 / 18 = 22, so the fades start after 0, 22, ..., 374 ms.
            val delayBetweenAnimations = 400L / dotProperties.size
            var totalDelay = 0L

            // Use a copy to avoid modifying the list during iteration
            dots.toList().forEachIndexed { index, dotView ->
                val originalColor = dotView.originalColor
                // Calculate a more vibrant color, e.g., increase saturation
                val vibrantColor = dotView.originalColor.let { color ->
                    val hsv = FloatArray(3)
                    Color.colorToHSV(color, hsv)
                    // For example, a saturation of 0.9 becomes 1.08 and is capped at 1.
                    hsv[1] = (hsv[1] * 1.2f).coerceAtMost(1f)  // Increase saturation by 20%
                    Color.HSVToColor(hsv)
                }

                // All animators post at once, so every paint swap is immediate; only the
                // color fades are staggered, through totalDelay.
                postDelayed(
                    DotColorAnimator(dotView, vibrantColor, originalColor, totalDelay), 0
                )

                totalDelay += delayBetweenAnimations
            }
        }
    }

    fun spawnDots(onFinished: (() -> Unit)?, animate: Boolean) {
        removeAllViews()
        dots.clear()
        val dotList = dotProperties
        val totalDuration = 400L // total duration for dot spawn animation
        // The same 22 ms step applies here: the dot at index i is posted after 22 * i ms, so the
        // last one comes at 374 ms.
        val delayBetweenDots = totalDuration / dotList.size // Calculate stagger delay
        val centerX = width / 2f
        val centerY = height / 2f
        val minDimension = min(width, height)
        // For example, a 200 x 180 px view gives a scale of 1.8, so a 13-unit dot becomes 23.4 px
        // wide.
        val scaleFactor = minDimension / 100f

        dotList.forEachIndexed { index, dotProps ->
            postDelayed(
                DotSpawner(
                    this,
                    dotProps,
                    index,
                    scaleFactor,
                    centerX,
                    centerY,
                    animate,
                    onFinished
                ),
                delayBetweenDots * index
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width and height are known by the first draw, and spawnDots needs them for its center
        // and scale; later redraws must not spawn the dots again.
        if (!hasDrawn) {
            hasDrawn = true
            spawnDots(::animateDotColors, true)
        }
    }
}

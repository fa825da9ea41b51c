/*
 * Lays out labels as a grid panel above a held point, kept inside the given screen width, and
 * tracks the selected cell. The constructor derives rows, columns and the panel rect once, and
 * cells groups the labels into rows. updateCurrent maps a touch point to a cell and stores it in
 * current, which currentLabel reads. Touch and position maths shift rect down by holdOffset.
 */
package co.quavinia.syremex.core.keyboard

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.Keep
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.sqrt

@Keep
data class HoldPanelData<T>(
    val hover: PointF,
    val labels: Set<T>,
    val itemHeight: Float,
    val itemWidth: Float,
    val width: Int,
    val hoverHeight: Float,
    val holdOffset: Float = itemHeight,
    val current: Point = Point(),
    val maxColumns: Int = DEFAULT_MAX_COLUMNS,
    @Suppress("unused")
    val isMagic: Boolean = false,
    /** The label first selected, and whether the labels open to the right of the key. */
    val startIndex: Int = 0,
    val rightSide: Boolean = false,
) {
    private val maxVisibleColumns = maxColumns.coerceAtMost(floor(width / itemWidth).toInt())
    /**
     * Rows come from the visible column cap, then columns are rebalanced; e.g. 10 labels with 7
     * visible columns give 2 rows and 5 columns.
     */
    private val rows = ceil((labels.size.toFloat() / maxVisibleColumns.toFloat())).toInt()
    @JvmField
    val cols = ceil((labels.size.toFloat() / rows.toFloat())).toInt()
    private val panelWidth = cols * itemWidth
    private val panelHeight = rows * itemHeight
    @JvmField
    val middleColumn = floor(((cols - 1).toFloat() / 2)).toInt()
    /**
     * Centres the middle column on hover.x; with 5 columns middleColumn is 2, so the panel starts
     * two and a half item widths left of it.
     */
    private val start = round(hover.x - itemWidth / 2 - middleColumn * itemWidth).toInt()
    private val end = round(start + panelWidth).toInt()
    private val safeMargin = (itemWidth / 10.0f).toInt()
    @JvmField
    val offsetColumn = (floor((width - (end - safeMargin).coerceAtLeast(width)).toFloat() / itemWidth) - floor((start + safeMargin).coerceAtMost(0).toFloat() / itemWidth)).toInt()
    /**
     * The panel's bottom edge sits at hover.y + itemHeight / 2 - hoverHeight.
     */
    val rect = RectF(start + offsetColumn * itemWidth, hover.y + itemHeight / 2 - hoverHeight - panelHeight, start + offsetColumn * itemWidth + panelWidth, hover.y + itemHeight / 2 - hoverHeight - panelHeight + panelHeight)

    val cells: List<List<T>> by lazy {
        // The label at index n lands in row n % rows, and each row is reversed, so 10 labels in 2
        // rows give row 0 as indices 8, 6, 4, 2, 0.
        labels.withIndex()
            .groupBy { (it.index % rows) / rows.toFloat() }
            .entries
            .sortedBy { it.key }
            .map { it.value.map { it.value }.reversed() }
    }

    /**
     * i is the column and j the row; a cell past the end of a short row gives null.
     */
    private fun labelAt(i: Int, j: Int): T? = cells.getOrNull(j)?.let { cellsOfRow -> cellsOfRow.getOrNull(i) }
    fun currentLabel(): T? = labelAt(current.x, current.y)

    /**
     * Returns the position of the [target] item inside the grid
     * global coordinates on screen.
     *
     * When the equal operator is not enough to check if two [T] are equal, a custom [predicate] operator
     * can be provided and it will be used to check the equivalence of the items while iterating
     * through the cells.
     */
    fun positionFor(target: T, predicate: ((T) -> Boolean)? = null): PointF? {
        for ((i, row) in cells.withIndex()) {
            for ((j, item) in row.withIndex()) {
                // When predicate is given, target is ignored and the first matching cell in row
                // order wins.
                val isTarget = item != null && (predicate?.invoke(item) ?: (item == target))

                if (isTarget) {
                    val originX = rect.left
                    val originY = rect.top
                    val x = originX + j * itemWidth + itemWidth / 2
                    // The row centre is moved down by holdOffset, matching updateCurrent.
                    val y = itemHeight / 2 + (originY + i * itemHeight) + holdOffset
                    return PointF(x, y)
                }
            }
        }

        return null
    }

    fun updateCurrent(position: PointF) {
        val x = floor((position.x - rect.left) / itemWidth).toInt().coerceIn(0, cols - 1)
        val y = floor((position.y - rect.top - (holdOffset)) / itemHeight).toInt().coerceIn(0, rows - 1)
        // Clamped indices can still land on an empty cell; then current keeps its old value.
        labelAt(x, y)?.let {
            current.set(x, y)
        }
    }

    fun withinRange(position: PointF, range: Float = itemWidth * 2): Boolean {
        // Distance from the point to the nearest edge of rect moved down by holdOffset; it is zero
        // inside it.
        val dx = (abs(position.x - rect.centerX()) - rect.width() / 2).coerceAtLeast(0f)
        val dy = (abs(position.y - rect.centerY() - (holdOffset)) - rect.height() / 2).coerceAtLeast(0f)
        return sqrt(dx * dx + dy * dy) <= range
    }

    companion object {
        private const val DEFAULT_MAX_COLUMNS = 7
    }
}

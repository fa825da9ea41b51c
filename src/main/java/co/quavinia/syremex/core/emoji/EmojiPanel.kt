/*
 * A custom View draws a paged emoji picker: a strip of navigation icons at the bottom and, above
 * it, a grid of emojis for the selected category page, which scrolls vertically and pages
 * horizontally. Touches go to an external EmojiTouchListener, and public entry points such as
 * scrollEmojis, finishSwipe, scrollPage, onHoldStart, finishHold and commitAt update each page's
 * scroll (its weight), pageOffset or holdPanelData, then invalidate so onDraw repaints. Emoji
 * indices become strings through EmojiData.emojiStrings and are rendered from cached EmojiSpans.
 * Committed emojis are typed through the listener's keyboardHandler and moved to the front of the
 * recent page.
 */
package co.quavinia.syremex.core.emoji

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.emoji2.text.EmojiSpan
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.keyboard.HoldPanelData
import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import com.syremex.keyboard.sdk.emoji.BackspaceKey
import com.syremex.keyboard.sdk.emoji.CodeKey
import com.syremex.keyboard.sdk.emoji.EmojiData
import com.syremex.keyboard.sdk.emoji.EmojiGroup
import com.syremex.keyboard.sdk.emoji.EmojiGroupItem
import com.syremex.keyboard.sdk.emoji.EmojiPanelConfigurator
import com.syremex.keyboard.sdk.emoji.EmojiTouchListener
import com.syremex.keyboard.sdk.emoji.Key
import com.syremex.keyboard.sdk.emoji.LettersKey
import com.syremex.keyboard.sdk.emoji.RecentEmojiItem
import com.syremex.keyboard.sdk.engine.EmojiPosition
import com.syremex.keyboard.sdk.keyboard.EmojiSentAction
import com.syremex.keyboard.sdk.remote.RemoteEmojiVariations
import com.syremex.keyboard.sdk.display.dpToPx
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

/**
 * The view is split vertically into an emoji band from the top down to emojisHeight, then a
 * navigation strip of navigationHeight, then paddingBottom.
 */
class EmojiPanel(context: Context, attrs: AttributeSet?)
    : View(context, attrs, 0) {

    /**
     * Must be assigned before finishSwipe or commitEmoji runs, since both read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: EmojiPanelConfigurator
    /**
     * Set by the keyboard manager when it creates the panel; the panel's touches go to it.
     */
    var emojiGestureHandler: EmojiTouchListener? = null
        set(value) {
            field = value
            // Assigning null detaches touch handling; onSizeChanged also pushes the current emoji
            // and navigation areas into this handler.
            setOnTouchListener(value)
        }

    /**
     * Must be set before show, hide or any fade frame, which all change its visibility and alpha
     * alongside the panel's.
     */
    lateinit var tintView: View

    /**
     * Chooses whether emojiVariations reads RemoteEmojiVariations or EmojiData; variationsMap is
     * built lazily from whichever table is active at its first access and is not rebuilt if this
     * changes later.
     */
    var remoteVariations = false

    /** Only the emojis every Android version shows. */
    var androidOnly = true

    /**
     * Emoji index under the finger when the hold panel opened; finishHold uses it as the base
     * emoji and as the key for a remembered choice, then clears it.
     */
    var pendingKey: Int? = null
    /**
     * Non-null only while the variation panel is open; drawHoverPanel draws nothing otherwise.
     */
    var holdPanelData: HoldPanelData<Int>? = null
    /**
     * Drawn with selectedNavPaint in onDraw; reset clears it.
     */
    var activeNavItem: Key? = null

    /**
     * 0 means hidden and 1 fully shown; appearOffset derives from it, so at 0 the content sits a
     * third of the height lower.
     */
    var hideProgress = 0.0f

    /**
     * Fractional index into codeItems, not navigationItems: 2.4 draws codeItems[2] shifted left by
     * 40% of the width and codeItems[3] beside it.
     */
    var pageOffset = 0f

    /**
     * Page whose weight swipeAnimator writes; finishSwipe sets it so a fling keeps moving that
     * page even if the selection changes meanwhile.
     */
    var scrollingItem: CodeKey? = null

    /**
     * Base emoji index to chosen variant index, read when drawing and committing on every page
     * except the recent one; filled by setVariations and finishHold.
     */
    val variationOverrides = LinkedHashMap<Int, Int>()
    /**
     * When false, finishHold still commits the chosen variant but does not store it in
     * variationOverrides.
     */
    var rememberChoices = true
    var animateHide = true
    /**
     * Gates the drag-to-dismiss branch of scrollEmojis.
     */
    var dismissEnabled = true

    /**
     * While the backspace of the panel is held, it deletes again every 150 ms (message 1).
     */
    val messageHandler: Handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) {
            KeyboardHelper.backspace(1f)
            // Re-posting itself keeps the repeat going until reset removes message 1.
            messageHandler.sendEmptyMessageDelayed(1, 150L)
        }
        // Returning true marks every message as handled, including ones with other what values.
        true
    }

    // Maps every variant back to the emoji that holds its variations
    private val variationsMap: SparseIntArray by lazy {
        // Inverts the active variation table: if base 10 has variants [11, 12], entries 11→10 and
        // 12→10 are added; a variant listed under two bases keeps the later one.
        SparseIntArray().apply {
            val variations = emojiVariations
            for (index in 0 until variations.size()) {
                val base = variations.keyAt(index)
                variations.valueAt(index).forEach { variant -> put(variant, base) }
            }
        }
    }

    /**
     * Backs the recent page; commitEmoji keeps its recentEmojis list ordered newest first.
     */
    val recentItem = RecentEmojiItem(Icon.EMOJI_CLOCK)

    /**
     * recentItem must be declared above this line, since buildNavigationItems reads it during
     * construction. androidOnly still holds its default here.
     */
    var navigationItems: List<Key> = buildNavigationItems()

    /**
     * Computed once at construction from the same order as navigationItems; reassigning
     * navigationItems later does not refresh it, and pageOffset, scrollPage and onDraw all index
     * this list.
     */
    var codeItems: ArrayList<CodeKey> =
            navigationItems.filterIsInstanceTo<CodeKey, ArrayList<CodeKey>>(ArrayList())

    /**
     * The panel opens on the recent page.
     */
    var selectedItem: CodeKey = recentItem

    /**
     * Centered alignment makes a drawText x coordinate the horizontal center of the glyph; null
     * arguments keep the Paint defaults.
     */
    fun newTextPaint(typeface: Typeface? = null, size: Float? = null) =
            Paint().apply {
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
                if (typeface != null) this.typeface = typeface
                if (size != null) textSize = size
            }

    /**
     * Every animator shares a 400 ms decelerating timing; callers set the range with
     * setFloatValues before start, and the end callback is attached only when one is given.
     */
    fun createAnimator(end: (() -> Unit)?, update: (Float) -> Unit) = ValueAnimator().apply {
        interpolator = DecelerateInterpolator(1.5f)
        duration = 400L
        addUpdateListener { update(it.animatedValue as Float) }
        if (end != null) addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                end()
            }
        })
    }

    val selectedNavPaint = newTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMaxFontSize())
    val navPaint = newTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMaxFontSize())
    /**
     * emojiFontSize and emojiVariationFontSize are getters without backing fields, so reading them
     * here during construction is fine; updateTextSizes refreshes all four text sizes later.
     */
    val emojiPaint = newTextPaint(null, emojiFontSize)
    val variationPaint = newTextPaint(null, emojiVariationFontSize)
    /**
     * Fill paint for the triangular corner marker on emojis that have variations.
     */
    val markerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    val cornerRadius = context.dpToPx(3f)
    val hoverShadowPaint = Paint().apply {
        isAntiAlias = true
        // The shadow colour is black at 0x40 of 0xFF alpha, about 25%; blurred 8 dp and offset 4
        // dp down, it is drawn under the whole hover path.
        setShadowLayer(context.dpToPx(8f), 0f, context.dpToPx(4f), shadowColor)
    }
    val cellPaint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Paints the rounded background of the cell currently under the finger in the hover panel.
     */
    val cellHighlightPaint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Height of the tab joining the variation panel to the held emoji; also passed to
     * HoldPanelData.
     */
    val hoverExtension = context.dpToPx(48f)
    val swipeAnimationDistance = context.dpToPx(18f)

    /**
     * Reused by the emojiArea and navigationArea getters so each returns the same instance,
     * updated in place on every read.
     */
    val navigationRect = RectF()
    val emojiRect = RectF()

    /**
     * Keyed by emoji index; holds the processed text and its first EmojiSpan, or null when there
     * is none.
     */
    val spanCache = SparseArray<Pair<CharSequence, EmojiSpan?>>()

    // Appear and fade: the same value drives hideProgress, the panel alpha and the tint alpha;
    // the panel goes only when the animation ends fully faded out.
    val fadeAnimator = createAnimator({
        // This callback runs after both fades; it only hides the views when the final value is 0.
        if (hideProgress == 0f) {
            visibility = GONE
            tintView.visibility = GONE
        }
    }) { value ->
        hideProgress = value
        // Panel alpha follows the same value, so the fade and the appearOffset slide stay in step.
        alpha = value
        tintView.alpha = value
        invalidate()
    }

    // Flings the scrolled page, keeping its offset inside the scrollable range
    val swipeAnimator = createAnimator(null) { value ->
        val item = scrollingItem
        // With no scrollingItem set, frames of this animator change nothing.
        if (item != null) {
            var offset = value
            // Example: 50 emojis at 8 per row gives ceil(6.25)=7 rows; at emojiWidth 90 that is
            // 630 px against an emojisHeight of 400, so the maximum scroll is 230. Shorter content
            // yields a negative maximum, which the next check then raises to 0.
            val maxOffset = emojiWidth.toFloat() *
                    ceil(item.codePoints.size.toFloat() / emojisPerRow) - emojisHeight
            if (offset > maxOffset) offset = maxOffset
            item.weight = if (offset < 0f) 0f else offset
            invalidate()
        }
    }

    /**
     * The end callback redraws once more so the final integer pageOffset reaches onDraw's
     * single-page branch.
     */
    val pageAnimator = createAnimator({
        invalidate()
    }) { value ->
        pageOffset = value
        invalidate()
    }

    val hoverPath = Path()
    val hoverRect = RectF()
    val markerPath = Path()

    /**
     * Each index is processed through EmojiCompatHelper once and cached, even when the result has
     * no EmojiSpan; callers skip drawing when the span is null.
     */
    fun spanPairAt(index: Int): Pair<CharSequence, EmojiSpan?> {
        return spanCache[index] ?: run {
            val string = EmojiCompatHelper.processChar(EmojiData.emojiStrings[index])
            val span = (string as? Spannable)?.let {
                it.getSpans(0, it.length, EmojiSpan::class.java)
            }?.getOrNull(0)
            Pair(string, span).also { spanCache.put(index, it) }
        }
    }

    /**
     * Example: width 1080 and font size 48 give an item size of 79.97 and 13 per row; a width
     * below one item size gives 0, which emojiWidth then divides by.
     */
    val emojisPerRow: Int
        get() = floor(width / emojiItemSize).toInt()

    /**
     * Splits the width equally between all navigation items, including those that are not pages.
     */
    val navigationItemWidth: Float
        get() = width.toFloat() / navigationItems.size

    /**
     * Lays every page side by side in one horizontal strip, page n starting at x = width × n, and
     * returns cell centers that ignore scroll weight and appearOffset; the page counter only
     * advances for CodeKey items.
     */
    internal val emojiPositions: List<EmojiPosition>
        get() {
            if (width == 0) return emptyList()
            val itemWidth = emojiWidth.toFloat()
            val halfWidth = itemWidth / 2.0f
            val positions = ArrayList<EmojiPosition>()
            var page = 0
            for (item in navigationItems) {
                val pagePositions = if (item is CodeKey) {
                    val list = ArrayList<EmojiPosition>(item.codePoints.size)
                    item.codePoints.forEachIndexed { index, emoji ->
                        val x = index % emojisPerRow * itemWidth + width * page + halfWidth
                        val y = index / emojisPerRow * itemWidth + halfWidth
                        list.add(EmojiPosition(EmojiData.emojiStrings[emoji], PointF(x, y)))
                    }
                    page++
                    list
                } else {
                    emptyList()
                }
                positions.addAll(pagePositions)
            }
            return positions
        }

    /**
     * Looks up the base through variationsMap (an emoji with no entry maps to itself), so holding
     * a variant shows its base's whole set; callers check that a variation entry exists first, as
     * onHoldStart does.
     */
    fun createHoldPanel(x: Float, y: Float, emoji: Int): HoldPanelData<Int> {
        val variants = emojiVariations.get(variationsMap.get(emoji, emoji)).toSet()
        return HoldPanelData(PointF(x, y), variants, emojiItemSize, emojiItemSize, width,
                hoverExtension, maxColumns = 6)
    }

    /**
     * Builds one path from the tab below the panel (rounded only at its bottom) and the panel
     * rect, draws it with the shadow paint, then draws a highlight and an emoji for every filled
     * cell.
     */
    fun drawHoverPanel(canvas: Canvas) {
        val data = holdPanelData ?: return
        val hoverRect = hoverRect
        hoverRect.set(
                data.hover.x - emojiItemSize / 2f,
                data.rect.bottom,
                data.hover.x + emojiItemSize / 2f,
                data.rect.bottom + hoverExtension
        )
        // When the tab is flush (within 1 px) with a side of the panel, that bottom corner of the
        // panel stays square so the two shapes join in a straight edge.
        val bottomLeft = if (abs(hoverRect.left - data.rect.left) < 1f) 0f else cornerRadius
        val bottomRight = if (abs(hoverRect.right - data.rect.right) < 1f) 0f else cornerRadius
        val path = hoverPath
        path.reset()
        // Radii pairs run top-left, top-right, bottom-right, bottom-left.
        path.addRoundRect(
                hoverRect,
                floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                Path.Direction.CW
        )
        path.addRoundRect(
                data.rect,
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        bottomRight, bottomRight, bottomLeft, bottomLeft),
                Path.Direction.CW
        )
        path.close()
        canvas.drawPath(path, hoverShadowPaint)
        data.cells.forEachIndexed { row, cells ->
            cells.forEachIndexed { col, item ->
                if (item != null) {
                    // current.x is the column and current.y the row of the cell under the finger.
                    if (data.current.x == col && data.current.y == row) {
                        val left = data.rect.left + col * data.itemWidth
                        val top = data.rect.top + row * data.itemHeight
                        canvas.drawRoundRect(left, top, left + data.itemWidth, top + data.itemHeight,
                                cornerRadius, cornerRadius, cellHighlightPaint)
                    }
                    val (text, span) = spanPairAt(item)
                    val x = data.rect.left + col * data.itemWidth
                    val y = data.rect.top + row * data.itemHeight
                    // The span is drawn with its top at y, its baseline 70% of a cell down and its
                    // bottom one cell down.
                    val cornerSpan = variationWidth * 0.7f
                    span?.draw(canvas, text, 0, text.length,
                            x + variationWidth / 2,
                            y.toInt(),
                            (cornerSpan + y).toInt(),
                            (y + variationWidth).toInt(),
                            variationPaint)
                }
            }
        }
    }

    /**
     * Draws one page's grid moved horizontally by xOffset and vertically by appearOffset minus the
     * page's scroll weight, clipped to the part of the view that page covers.
     */
    fun drawEmojiRow(canvas: Canvas, item: CodeKey, xOffset: Float) {
        val bottom = appearOffset
        val centerY = emojiWidth / 2f
        val emojiEnd = emojiWidth * 0.7f
        val top = bottom - item.weight
        val bottomEdge = bottom + emojisHeight

        canvas.save()
        // Example at width 1080: xOffset -432 clips to 0..648, and xOffset 648 clips to 648..1080
        // because 1728 is capped at the width.
        val clipLeft = if (xOffset < 0f) 0f else xOffset
        val clipRight = xOffset + width
        canvas.clipRect(clipLeft, 0f, if (clipRight > width) width.toFloat() else clipRight, bottomEdge)

        item.codePoints.forEachIndexed { index, i ->
            val row = (index / emojisPerRow) * emojiWidth.toFloat()
            val y = top + row
            val column = (index % emojisPerRow) * emojiWidth.toFloat()
            val x = xOffset + column
            when {
                // Cells entirely outside the band or the view are skipped without drawing.
                y > bottomEdge -> return@forEachIndexed
                y + emojiWidth < 0f -> return@forEachIndexed
                x > width -> return@forEachIndexed
                x + emojiWidth < 0 -> return@forEachIndexed
            }
            // Skin tone overrides don't apply to recently used emojis
            val variation = if (item !is RecentEmojiItem) variationOverrides[i] else null
            // With an override, the variant's span is drawn in place of the base, but the marker
            // check below still uses the base index.
            val (text, emojiSpan) = spanPairAt(variation ?: i)
            if (emojiSpan != null) {
                emojiSpan.draw(canvas, text, 0, text.length,
                        x + centerY,
                        y.toInt(),
                        (y + emojiEnd).toInt(),
                        (y + emojiWidth).toInt(),
                        emojiPaint)
                // Corner marker for emojis that have variations
                if (emojiVariations.indexOfKey(i) >= 0 || variationsMap.indexOfKey(i) >= 0) {
                    // Example: font size 48 gives an 8 px right triangle whose right angle sits
                    // half a marker inside the cell's bottom-right corner.
                    val markS = emojiFontSize / 6
                    val startX = (x + emojiWidth) - markS / 2f
                    val startY = (y + emojiWidth) - markS / 2f
                    val markerPath = markerPath
                    markerPath.reset()
                    markerPath.moveTo(startX, startY - markS)
                    markerPath.lineTo(startX, startY)
                    markerPath.lineTo(startX - markS, startY)
                    markerPath.close()
                    canvas.drawPath(markerPath, markerPaint)
                }
            }
        }
        canvas.restore()
    }

    /**
     * The first and last entries are the letters and backspace keys around the category icons.
     */
    fun buildNavigationItems(): List<Key> {
        // This order sets the page order. androidOnly is read here, at build time.
        return listOf(
                LettersKey.INSTANCE,
                recentItem,
                EmojiGroupItem(EmojiGroup.SMILEYS_EMOTION, Icon.EMOJI, androidOnly),
                EmojiGroupItem(EmojiGroup.PEOPLE_BODY, Icon.PERSON, androidOnly),
                EmojiGroupItem(EmojiGroup.ANIMALS_NATURE, Icon.EMOJI_FLOWER, androidOnly),
                EmojiGroupItem(EmojiGroup.FOOD_DRINK, Icon.EMOJI_CAKE, androidOnly),
                EmojiGroupItem(EmojiGroup.TRAVEL_PLACES, Icon.EMOJI_CAR, androidOnly),
                EmojiGroupItem(EmojiGroup.ACTIVITIES, Icon.EMOJI_BALL, androidOnly),
                EmojiGroupItem(EmojiGroup.OBJECTS, Icon.EMOJI_CROWN, androidOnly),
                EmojiGroupItem(EmojiGroup.SYMBOLS, Icon.EMOJI_TRIANGLE, androidOnly),
                EmojiGroupItem(EmojiGroup.FLAGS, Icon.EMOJI_FLAG, androidOnly),
                BackspaceKey.INSTANCE
        )
    }

    // Drags the panel down when allowed, otherwise scrolls the current page
    fun scrollEmojis(distance: Float, dragDistance: Float) {
        val item = selectedItem
        // Dragging down moves the panel only when the page is scrolled to its top or the panel is
        // already moved down; otherwise the distance scrolls the page.
        if (dismissEnabled && (item.weight == 0f || translationY > 0f) && dragDistance > 0f) {
            translationY = dragDistance
            // Example: height 900 gives a threshold of 300, so a 150 px drag leaves alpha at 0.5.
            alpha = 1.0f - dragDistance / swipeDownThreshold
        } else {
            // A positive distance increases weight, moving content up; it is clamped to the same
            // range as swipeAnimator.
            var offset = item.weight + distance
            val maxOffset = emojiWidth.toFloat() *
                    ceil(item.codePoints.size.toFloat() / emojisPerRow) - emojisHeight
            if (offset > maxOffset) offset = maxOffset
            item.weight = if (offset < 0f) 0f else offset
        }
        invalidate()
    }

    /**
     * Re-reads KeyboardHelper.getMaxFontSize; emojiItemSize, emojisPerRow and the navigation
     * height derive from these sizes, so the layout follows. postInvalidate allows calls from any
     * thread.
     */
    fun updateTextSizes() {
        emojiPaint.textSize = emojiFontSize
        selectedNavPaint.textSize = KeyboardHelper.getMaxFontSize()
        navPaint.textSize = KeyboardHelper.getMaxFontSize()
        variationPaint.textSize = emojiVariationFontSize
        postInvalidate()
    }

    fun finishSwipe(velocity: Float) {
        val position = selectedItem.weight
        // Past a third of the height the panel is hidden through the listener and the keyboard
        // handler's openPanel(null); otherwise the drag snaps back.
        if (translationY > swipeDownThreshold) {
            val emojiListener = listener
            emojiListener.emojiPanel?.hide()
            emojiListener.keyboardHandler?.openPanel(null)
        } else {
            translationY = 0f
            alpha = 1.0f - translationY.toFloat() / swipeDownThreshold
        }
        scrollingItem = selectedItem
        // Fling target is the position plus duration in seconds times half the velocity: velocity
        // 2000 with duration 0.4 s adds 400; swipeAnimator clamps the result.
        swipeAnimator.setFloatValues(position, swipeAnimator.duration / 1000.0f * (velocity / 2.0f) + position)
        swipeAnimator.start()
    }

    fun show() {
        visibility = VISIBLE
        tintView.visibility = VISIBLE
        translationY = 0f
        if (animateHide) {
            // Starting from the current hideProgress lets a show that interrupts a hide continue
            // from where the fade stood.
            fadeAnimator.setFloatValues(hideProgress, 1.0f)
            fadeAnimator.start()
        } else {
            fadeAnimator.cancel()
            hideProgress = 1.0f
            alpha = 1.0f
            tintView.alpha = 1.0f
            invalidate()
        }
    }

    fun hide() {
        if (animateHide) {
            // Fades from the current alpha, which a drag in scrollEmojis may already have lowered.
            fadeAnimator.setFloatValues(alpha, 0.0f)
            fadeAnimator.start()
        } else {
            hideProgress = 0.0f
            visibility = GONE
            tintView.visibility = GONE
            invalidate()
        }
    }

    fun reset(point: PointF) {
        activeNavItem = null
        invalidate()
        // Stops the repeating backspace by removing any pending message 1.
        messageHandler.removeMessages(1)
    }

    fun scrollPage(selectAdjacent: Float) {
        val index = when {
            // Example at pageOffset 2.3: positive gives floor(3.3)=3, negative gives ceil(1.3)=2
            // and zero gives round to 2; at the first or last page in the requested direction the
            // method returns without change.
            selectAdjacent > 0f && pageOffset < codeItems.size - 1.0f -> floor(pageOffset + 1)
            selectAdjacent < 0f && pageOffset > 0f -> ceil(pageOffset - 1)
            selectAdjacent == 0f -> round(pageOffset)
            else -> return
        }
        selectedItem = codeItems[index.toInt()]
        val toItem = selectedItem
        pageAnimator.setFloatValues(pageOffset, codeItems.indexOf(toItem).toFloat())
        pageAnimator.start()
    }

    /**
     * Returns false when the touch is not on an emoji or the emoji has no variations as either a
     * base or a variant; otherwise it opens the hold panel anchored at the cell center.
     */
    fun onHoldStart(point: PointF): Boolean {
        val item = selectedItem
        findIndexAt(point).ifNotNegative { index ->
            val emoji = item.codePoints[index]
            if (emojiVariations.indexOfKey(emoji) < 0 && variationsMap.indexOfKey(emoji) < 0) {
                // ifNotNegative is inline, so these returns leave onHoldStart itself.
                return false
            }
            pendingKey = emoji
            holdPanelData = createHoldPanel(
                    emojiItemSize / 2.0f + emojiWidth * (index % emojisPerRow),
                    emojiWidth / 2f + (appearOffset - item.weight + emojiWidth * (index / emojisPerRow)),
                    emoji)
                    .apply { updateCurrent(point) }
            // Haptic feedback is only sent on API 27 (O_MR1) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            invalidate()
            return true
        }
        return false
    }

    fun commitAt(pressTime: Long, releaseTime: Long, interval: Long, pressStart: PointF, pressEnd: PointF) {
        val item = selectedItem
        findIndexAt(pressEnd).ifNotNegative { index ->
            val base = item.codePoints[index]
            // A tap commits the remembered variant on category pages and the stored value
            // unchanged on the recent page.
            val finalValue = if (item is RecentEmojiItem) base else variationOverrides[base] ?: base
            commitEmoji(finalValue, null, pressStart, pressEnd, pressTime, releaseTime, interval)
        }
    }

    fun finishHold(pressStart: PointF, pressEnd: PointF, pressTime: Long, releaseTime: Long, interval: Long) {
        // When there is no current label nothing is committed, but the hold state is cleared
        // either way.
        val current = holdPanelData?.currentLabel()
        if (current != null) {
            pendingKey?.apply {
                if (rememberChoices) variationOverrides[this] = current
            }
            commitEmoji(current, pendingKey, pressStart, pressEnd, pressTime, releaseTime, interval)
        }
        pendingKey = null
        holdPanelData = null
        invalidate()
    }

    /**
     * The press rect covers the committed value's cell on the current page; a value not on the
     * page, such as a variant, gives index -1 and a rect at the origin, (0, 0, emojiWidth,
     * emojiWidth).
     */
    fun commitEmoji(value: Int, base: Int?, start: PointF, end: PointF,
                    pressTime: Long, releaseTime: Long, interval: Long) {
        val isRecent = selectedItem == recentItem
        val item = selectedItem

        val index = item.codePoints.indexOf(value)
        val itemPosition = if (index == -1) PointF() else {
            PointF(
                    (emojiWidth * (index % emojisPerRow)).toFloat(),
                    appearOffset - item.weight + emojiWidth * (index / emojisPerRow))
        }

        val emojiListener = listener
        val emoji = EmojiData.emojiStrings[value]
        val baseEmoji = base?.let { EmojiData.emojiStrings[it] }
        val pressPosition = PressPosition(interval, start, end, RectF(
                itemPosition.x,
                itemPosition.y,
                emojiWidth + itemPosition.x,
                itemPosition.y + emojiWidth))
        val keyboardHandler = emojiListener.keyboardHandler
        if (keyboardHandler != null) {
            keyboardHandler.input.typeLabel(emoji, pressTime, releaseTime,
                    EmojiSentAction(keyboardHandler, emoji, pressPosition, baseEmoji))
        }

        // Removing first keeps each emoji in the recent list once, now at the front.
        recentItem.recentEmojis.remove(value)
        recentItem.recentEmojis.add(0, value)
        recentItem.recentDirty = true

        // On the recent page codePoints is left as is and recentDirty stays true, so the grid does
        // not reshuffle under the finger; other pages rebuild it now.
        if (!isRecent) {
            recentItem.recentDirty = false
            recentItem.codePoints = recentItem.recentEmojis.toIntArray()
        }
    }

    /**
     * Strings from variationChars are mapped to indices (-1 when unknown). Each base then gets its
     * stored preference if it is one of its variants, else its best-scoring variant, else itself,
     * so every base ends up with an override entry.
     */
    fun setVariations(variationChars: Map<String, String>, enabled: Boolean,
                      preferredSkinTone: KeyboardConfiguration.EmojiSkinTone,
                      preferredGender: KeyboardConfiguration.EmojiGender) {
        rememberChoices = enabled
        val preferred = variationChars.map {
            val first = EmojiData.emojiStrings.indexOf(it.key)
            val second = EmojiData.emojiStrings.indexOf(it.value)
            Pair(first, second)
        }.toMap()

        val variations = emojiVariations
        for (index in 0 until variations.size()) {
            val key = variations.keyAt(index)
            val variants = variations.valueAt(index)
            val override = preferred[key]?.takeIf { variants.contains(it) }
            variationOverrides[key] = override
                    ?: emojiVariations[key]?.maxByOrNull { variant ->
                        val emoji = EmojiData.emojiStrings[variant]
                        // A skin tone with null meta never counts as a match.
                        val hasSkinTone = preferredSkinTone.meta?.let { emoji.contains(it) } ?: false
                        val hasGender = preferredGender.meta.any { emoji.contains(it) }
                        // Variants matching both preferences rank highest
                        when {
                            hasSkinTone && hasGender -> 2
                            !hasSkinTone && !hasGender -> 0
                            else -> 1
                        }
                    }
                    ?: key
        }
    }

    /**
     * Returns -1 for x on or outside the edges or past the last emoji. Example: width 1080, 13 per
     * row, x 500 gives column 6; y 200 plus weight 100 minus offset 0 is 300, divided by 83 gives
     * row 3, so index 45.
     */
    fun findIndexAt(position: PointF): Int {
        val pageItem = selectedItem
        if (position.x <= 0 || position.x >= width) return -1
        val column = floor(position.x / width * emojisPerRow)
        val y = position.y + pageItem.weight - appearOffset
        // Touches above the first row clamp to row 0.
        val row = floor((if (y < 0f) 0f else y) / emojiWidth)
        return (row * emojisPerRow + column).toInt()
                .takeIf { it < pageItem.codePoints.size && it >= 0 } ?: -1
    }

    val emojiArea: RectF
        get() {
            emojiRect.left = 0.0f
            emojiRect.top = 0.0f
            emojiRect.right = width.toFloat()
            emojiRect.bottom = emojisHeight
            return emojiRect
        }

    val navigationArea: RectF
        get() {
            navigationRect.left = 0.0f
            navigationRect.top = emojisHeight
            navigationRect.right = width.toFloat()
            navigationRect.bottom = emojisHeight + navigationHeight
            return navigationRect
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both getters return shared rects, so the handler holds instances that later reads update
        // in place.
        emojiGestureHandler?.emojiArea = emojiArea
        emojiGestureHandler?.navigationArea = navigationArea
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val appearOffset = appearOffset
        // Icons are centered in equal slots and slide down with appearOffset during a fade.
        navigationItems.forEachIndexed { index, item ->
            canvas.drawText(item.icon.text,
                    (index * navigationItemWidth + navigationItemWidth / 2),
                    (navigationArea.top + navigationItemHeight + navigationPadding / 2) + appearOffset,
                    if (item == selectedItem || item == activeNavItem) selectedNavPaint else navPaint)
        }
        val pageBefore = floor(pageOffset).toInt()
        val pageAfter = ceil(pageOffset).toInt()
        val selectedPage = codeItems.indexOf(selectedItem)
        // An integer pageOffset on the selected page draws one page; otherwise the floor and
        // ceiling pages are drawn side by side. Example: 1.25 draws page 1 at -0.25 width and page
        // 2 at +0.75 width.
        if (pageBefore == pageAfter && pageBefore == selectedPage) {
            drawEmojiRow(canvas, selectedItem, 0f)
        } else {
            drawEmojiRow(canvas, codeItems[pageBefore], -width.toFloat() * (pageOffset - pageBefore))
            drawEmojiRow(canvas, codeItems[pageAfter], -width.toFloat() * (pageOffset - pageAfter))
        }
        // Drawn last so the variation panel covers the grid.
        drawHoverPanel(canvas)
    }

    /**
     * Example: font size 48 gives 79.97.
     */
    val emojiItemSize: Float
        get() = emojiFontSize * 1.666f

    private val emojiVariations: SparseArray<IntArray>
        get() = if (remoteVariations) RemoteEmojiVariations.variations else EmojiData.variations

    private val emojisHeight: Float
        get() = height - paddingBottom - navigationHeight

    /**
     * Example: hideProgress 0.5 and height 900 shift content down by 150.
     */
    private val appearOffset: Float
        get() = (1.0f - hideProgress) * height / 3.0f

    private val navigationHeight: Float
        get() = navigationItemHeight + navigationPadding

    /**
     * One line height of the icon paint; with half of it as padding the strip is 1.5 line heights
     * tall.
     */
    private val navigationItemHeight: Float
        get() = selectedNavPaint.descent() - selectedNavPaint.ascent()

    private val navigationPadding: Float
        get() = navigationItemHeight / 2.0f

    private val emojiFontSize: Float
        get() = KeyboardHelper.getMaxFontSize()

    private val emojiVariationFontSize: Float
        get() = KeyboardHelper.getMaxFontSize() * 1.1f

    private val swipeDownThreshold: Float
        get() = height / 3f

    /**
     * Equals 1.65 times the maximum font size, since the variation font is 1.1 times it.
     */
    private val variationWidth
        get() = emojiVariationFontSize * 1.5f

    /**
     * Integer division: 1080 / 13 gives 83, leaving 1 px unused at the right.
     */
    val emojiWidth: Int
        get() = width / emojisPerRow

    /**
     * Inline so that a return inside the block exits the calling function.
     */
    private inline fun Int.ifNotNegative(block: (Int) -> Unit) {
        if (this >= 0) block(this)
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val shadowColor = Color.argb(0x40, 0x00, 0x00, 0x00)
    }
}

/*
 * Turns raw touches on the emoji panel into taps, page swipes, emoji scrolling and long-press
 * holds. onTouch sees every event and passes it on to a GestureDetector only while a single
 * pointer is tracked; the detector then calls onScroll, onFling and onLongPress on this same
 * object. Four maps keyed by pointer id track each pointer: its start point, whether its drag is
 * locked horizontal (pages) or vertical (emoji list), and whether it holds a long press. A
 * pointer's entries are removed on up or cancel. emojiArea and navigationArea are mutable, so new
 * bounds can be assigned without rebuilding the listener.
 */
package com.syremex.keyboard.sdk.emoji

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.Message
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import com.syremex.keyboard.sdk.display.dpToPx
import kotlin.math.abs
import kotlin.math.floor

class EmojiTouchListener(
    context: Context,
    var emojiArea: RectF,
    var navigationArea: RectF,
    private val panel: EmojiPanel
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
    /**
     * This is 450 dp in pixels, compared against fling velocity. For example, at density 2 it is
     * 900, so a horizontal fling at 1200 px/s turns the page, while one at 500 px/s settles back.
     */
    private val swipeThreshold = context.dpToPx(450f)
    private val pointerStarts = mutableMapOf<Int, PointF>()
    /**
     * Only the presence of a key matters in this class. The stored value is the first scroll
     * delta, which decided the direction.
     */
    private val verticalScrolls = mutableMapOf<Int, PointF>()
    private val horizontalScrolls = mutableMapOf<Int, PointF>()
    private val longPressPoints = mutableMapOf<Int, PointF>()

    private val gestureDetector = GestureDetector(context, this)
    /**
     * Set to false when a second pointer goes down while another is tracked, or when a hold is
     * ended by a new touch. While false, no events reach the gesture detector.
     */
    private var gesturesEnabled = true

    /**
     * The down event's pointer decides which locked direction applies. The matching entry is
     * removed here, so the up handler in onTouch does not settle the panel a second time.
     * Returning true also stops onTouch from treating the release as a tap.
     */
    override fun onFling(
        down: MotionEvent?,
        motionEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        down?.let {
            val index = it.actionIndex
            val id = it.getPointerId(index)
            when {
                horizontalScrolls[id] != null -> {
                    val shouldSwipe = abs(velocityX) > swipeThreshold
                    horizontalScrolls.remove(id)
                    // The velocity is negated before it reaches the panel. Below the threshold, 0
                    // is passed so the page settles where it is.
                    panel.scrollPage(if (shouldSwipe) -velocityX else 0f)
                }
                verticalScrolls[id] != null -> {
                    verticalScrolls.remove(id)
                    panel.finishSwipe(-velocityY)
                }
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * A hold is recorded only if it starts in the emoji area and onHoldStart accepts it. Once
     * recorded, the pointer's move and up events go to the hold path in onTouch.
     */
    override fun onLongPress(event: MotionEvent) {
        val index = event.actionIndex
        val pointerId = event.getPointerId(index)
        val point = if (pointerId >= event.pointerCount) {
            PointF(event.x, event.y)
        } else {
            PointF(event.getX(pointerId), event.getY(pointerId))
        }

        if (!emojiArea.contains(point.x, point.y)) return

        if(!panel.onHoldStart(point)) return
        longPressPoints[pointerId] = point
    }

    override fun onScroll(
        down: MotionEvent?,
        motionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        down?.let {
            val index = it.actionIndex
            val pointerId = it.getPointerId(index)
            val point = if (pointerId >= it.pointerCount) {
                PointF(it.x, it.y)
            } else {
                PointF(it.getX(pointerId), it.getY(pointerId))
            }

            // A drag that began outside the emoji area returns false and locks no direction.
            if (!emojiArea.contains(point.x, point.y)) return false

            // The direction is locked once per pointer, on its first scroll. For example, dx 12
            // and dy 5 locks horizontal, while a tie locks vertical. The other kind of motion is
            // told to settle with a zero velocity.
            if (verticalScrolls[pointerId] == null && horizontalScrolls[pointerId] == null) {
                if (abs(distanceX) > abs(distanceY)) {
                    horizontalScrolls[pointerId] = PointF(distanceX, distanceY)
                    panel.finishSwipe(0f)
                } else {
                    verticalScrolls[pointerId] = PointF(distanceX, distanceY)
                    panel.scrollPage(0f)
                }
            }

            when {
                horizontalScrolls[pointerId] != null -> {
                    panel.run {
                        pageAnimator.cancel()
                        // distanceX is the previous x minus the current x, so dragging left raises
                        // the offset by the dragged fraction of the width. The result is clamped
                        // to the range 0 to codeItems.size - 1. For example, with width 1000 and 3
                        // pages, an offset of 1.9 plus 500/1000 gives 2.4, which is clamped to 2.
                        // pageAnimator is cancelled first so it does not overwrite the drag.
                        pageOffset =
                            (pageOffset + distanceX / width).coerceAtMost((codeItems.size - 1).toFloat())
                        if (pageOffset < 0f) {
                            pageOffset = 0f
                        }
                        invalidate()
                    }
                }
                verticalScrolls[pointerId] != null -> {
                    // The panel gets both this step's delta and the total raw Y travel since the
                    // pointer went down.
                    panel.scrollEmojis(
                        distanceY, motionEvent.rawY - it.rawY
                    )
                }
            }
            return true

        }

        return false
    }

    /**
     * Always returns true, so the view keeps receiving the whole event stream. For ACTION_MOVE the
     * action index is 0, so moves are attributed to the pointer at index 0.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var startTime: Long
        var endTime: Long
        val actionMasked = event.actionMasked
        val index = event.actionIndex
        val pointerId = event.getPointerId(index)
        val point = if (index >= event.pointerCount) {
            PointF(event.x, event.y)
        } else {
            PointF(event.getX(index), event.getY(index))
        }

        // Down and event times are shifted by the gap between System.currentTimeMillis and
        // SystemClock.uptimeMillis before they reach the panel and the key queue.
        startTime = event.downTime + System.currentTimeMillis() - SystemClock.uptimeMillis()
        // For example, with downTime 4000, uptime 5000 and a wall clock of 900000, startTime is
        // 899000, which is one second before now on the wall clock.
        endTime = event.eventTime + System.currentTimeMillis() - SystemClock.uptimeMillis()

        when (actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger during a hold ends the hold at the new point. The maps are cleared
                // and the new pointer is not recorded, so its later release commits nothing.
                if(longPressPoints.isNotEmpty()) {
                    gesturesEnabled = false
                    pointerStarts.clear()
                    longPressPoints.clear()
                    panel.finishHold(point, point, startTime, endTime, event.eventTime - event.downTime)
                } else {
                    // When a second finger lands and no vertical scroll is active, each pending
                    // start point is resolved at once. Starts in the emoji area commit as
                    // zero-length taps, and starts in the navigation strip reset. This way, fast
                    // two-finger typing is not lost.
                    gesturesEnabled = pointerStarts.isEmpty()
                    if (gesturesEnabled) {
                        gestureDetector.onTouchEvent(event)
                    } else if (verticalScrolls.isEmpty()) {
                        pointerStarts.values.forEach {
                            if (emojiArea.contains(it.x, it.y)) {
                                panel.commitAt(startTime, endTime, 0, it, it)
                            } else if (navigationArea.contains(it.x, it.y)) {
                                panel.reset(it)
                            }
                        }
                        pointerStarts.clear()
                    }

                    pointerStarts[pointerId] = point
                    val navigation = navigationArea.contains(point.x, point.y)
                    if (navigation) {
                        // The item index is floor(x / item width). For example, x 250 with width
                        // 100 selects index 2. An index out of range gives null, so no branch
                        // runs.
                        val item = panel.navigationItems.elementAtOrNull(
                            floor(point.x / panel.navigationItemWidth).toInt()
                        )
                        when (item) {
                            is LettersKey -> {
                                panel.listener.run {
                                    emojiPanel?.hide()
                                    keyboardHandler?.openPanel(null)
                                }
                            }
                            is BackspaceKey -> {
                                panel.listener.keyboardHandler?.let { handler ->
                                    val callback: () -> Unit = { KeyboardHelper.backspace(1f) }
                                    val keyQueue = handler.input
                                    // Queue the key while another event is pending, otherwise apply it directly
                                    if (keyQueue.inputValidator != null || keyQueue.monitoringEnabled) {
                                        keyQueue.dispatchCodePoint("backspace", 8, startTime, endTime, callback)
                                    } else {
                                        // An empty label is applied at once, with one flush 100 ms out.
                                        keyQueue.typeLabel("", startTime, endTime, callback)
                                    }
                                }
                                // Repeat backspace while the key is held
                                panel.messageHandler.sendMessageDelayed(
                                    Message().apply {
                                        what = 1
                                        data.putLong("START_TIMESTAMP", startTime)
                                        data.putLong("END_TIMESTAMP", endTime)
                                    },
                                    400L
                                )
                            }
                            is CodeKey -> {
                                item.weight = 0f
                                panel.run {
                                    recentItem.run {
                                        // The recent list is rebuilt only when it is marked dirty,
                                        // and before switching pages so the new page sees it. The
                                        // animation then runs from the current offset to the
                                        // item's position in codeItems, for example from 0.0 to
                                        // 3.0 for the fourth category.
                                        if (recentDirty) {
                                            recentDirty = false
                                            codePoints = recentEmojis.toIntArray()
                                        }
                                    }
                                    selectedItem = item
                                    pageAnimator.apply {
                                        setFloatValues(pageOffset, codeItems.indexOf(item).toFloat())
                                    }.start()
                                }
                            }
                        }

                        // Category keys are not stored here, so activeNavItem holds the last
                        // letters, backspace or unmatched item.
                        if (item !is CodeKey) {
                            panel.activeNavItem = item
                        }

                        panel.invalidate()
                    } else {
                        // A touch in the emoji area stops any running swipe animation under the
                        // finger.
                        panel.swipeAnimator.cancel()
                    }

                    // The vertical lock for this id is dropped, so a reused pointer id starts
                    // unlocked.
                    verticalScrolls.remove(pointerId)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // While holding, moves only update the hold selection. The panel redraws only when
                // the highlighted label changes, not on every move.
                if(longPressPoints[pointerId] != null) {
                    panel.holdPanelData?.run {
                        val label = currentLabel()
                        updateCurrent(point)
                        if (currentLabel() != label) panel.invalidate()
                    }
                    return true
                }

                val startPoint = pointerStarts[pointerId]
                val inNavigationArea = startPoint?.run { navigationArea.contains(x, y) } ?: false
                // A pointer that started in the navigation strip and leaves it is cancelled. It
                // resets and loses its start point, so it no longer feeds the detector and its
                // release commits nothing.
                if (inNavigationArea && !navigationArea.contains(point.x, point.y)) {
                    panel.reset(point)
                    pointerStarts.remove(pointerId)
                }
                if (pointerStarts[pointerId] != null && gesturesEnabled) {
                    gestureDetector.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                if (longPressPoints.isNotEmpty()) {
                    // The hold finishes from the recorded start point, or from the current point
                    // if the start point is missing.
                    val touchPoint = pointerStarts[pointerId] ?: point
                    panel.finishHold(touchPoint, point, startTime, endTime, event.eventTime - event.downTime)
                } else {
                    // The release counts as a tap only if the detector did not consume it as a
                    // fling. It also requires that no pointer is scrolling. It commits with the
                    // real press duration in the emoji area, resets in the navigation strip, and
                    // does nothing elsewhere.
                    if (
                        !gesturesEnabled || !gestureDetector.onTouchEvent(event)
                    ) {
                        val startPoint = pointerStarts[pointerId]
                        if (startPoint != null && horizontalScrolls.isEmpty() && verticalScrolls.isEmpty()) {
                            val duration = event.eventTime - event.downTime
                            when {
                                emojiArea.contains(point.x, point.y) -> {
                                    panel.commitAt(startTime, endTime, duration, startPoint, point)
                                }
                                navigationArea.contains(point.x, point.y) -> {
                                    panel.reset(point)
                                }
                            }
                        }
                    }
                    // A pointer that scrolled without flinging still has its entry here, so the
                    // page or emoji list is settled with zero velocity.
                    if (horizontalScrolls[pointerId] != null) {
                        panel.scrollPage(0f)
                    }
                    if (verticalScrolls[pointerId] != null) {
                        panel.finishSwipe(0f)
                    }
                }
                // Cleanup runs on every release or cancel, including the hold path.
                pointerStarts.remove(pointerId)
                verticalScrolls.remove(pointerId)
                horizontalScrolls.remove(pointerId)
                longPressPoints.remove(pointerId)
            }
        }

        return true
    }
}

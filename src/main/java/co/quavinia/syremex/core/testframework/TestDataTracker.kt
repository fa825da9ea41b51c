/*
 * Records test gestures as an ordered in-memory list of DataTrackModel events. Each public method
 * fixes the event type, the keys and the positions, and supplies a label: the emoji, the
 * prediction text, the swiped word or the key's own label. reset empties the list between runs.
 */
package co.quavinia.syremex.core.testframework

import android.graphics.Point
import androidx.annotation.Keep
import co.quavinia.syremex.core.testframework.CoreTestFramework.Key
import co.quavinia.syremex.core.testframework.models.DataTrackModel
import co.quavinia.syremex.core.testframework.models.DataTrackModel.DataTrackType

@Keep
class TestDataTracker {
    private val events = mutableListOf<DataTrackModel>()

    /**
     * Returns the backing list itself, so later calls to add or reset change what callers already
     * hold.
     */
    fun getEvents(): List<DataTrackModel> = events

    private fun add(
        type: DataTrackType,
        keys: List<Key>,
        positions: List<Point>,
        label: String,
        secondaryPositions: List<Point> = emptyList(),
    ) {
        events += DataTrackModel(
            type = type,
            positions = positions,
            keys = keys,
            label = label,
            secondaryPositions = secondaryPositions,
        )
    }

    fun emoji(position: Point, emoji: String) {
        // Emoji and prediction events carry no key, only the tapped position.
        add(DataTrackType.Emoji, emptyList(), listOf(position), emoji)
    }

    fun prediction(position: Point, label: String) {
        add(DataTrackType.Prediction, emptyList(), listOf(position), label)
    }

    fun holdAndDrag(positions: List<Point>, key: Key, label: String) {
        add(DataTrackType.HoldAndDrag, listOf(key), positions, label)
    }

    fun reset() {
        events.clear()
    }

    fun swipe(positions: List<Point>, keys: List<Key>, word: String) {
        add(DataTrackType.Swipe, keys, positions, word)
    }

    fun tap(position: Point, key: Key) {
        // A plain tap uses the key's own label.
        add(DataTrackType.Tap, listOf(key), listOf(position), key.label)
    }

    fun tapDrag(start: Point, end: Point, key: Key, screenCenter: Point) {
        // Stored as a Tap with start and end positions, and the screen centre kept separately as a
        // secondary position.
        add(DataTrackType.Tap, listOf(key), listOf(start, end), key.label, listOf(screenCenter))
    }

}

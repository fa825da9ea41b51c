package co.quavinia.syremex.core.testframework.models

import android.graphics.Point
import androidx.annotation.Keep
import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

/**
 * One input the test framework made on the keyboard: its kind, the keys it went through, the
 * screen positions touched and the text it stands for.
 */
@Keep
data class DataTrackModel(
    val type: DataTrackType,
    val positions: List<Point>,
    val keys: List<Key>,
    val label: String,
    val secondaryPositions: List<Point> = emptyList(),
) {
    @Keep
    enum class DataTrackType {
        Tap, Swipe, HoldAndDrag, Emoji, Prediction
    }
}

/*
 * Holds on/off flags for keyboard event kinds, and toJson copies them with the inherited screen
 * measurements into a Wrapper holding an EventsWrapper, which the supplied n turns into a string.
 * The screen fields are read at call time, so setScreenDimensions and setBottomInset must run
 * first for real sizes to appear.
 */
package co.quavinia.syremex.core.keyboard.models

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.ak.b
import com.syremex.keyboard.sdk.zj.n

/**
 * The generated equals and hashCode cover only the seven flags, not the inherited screen fields.
 */
@Keep
data class EventDataConfiguration(
    val keyStroke: Boolean = true,
    val delete: Boolean = true,
    val keyPlane: Boolean = false,
    val word: Boolean = true,
    val swipe: Boolean = true,
    val sessionUpdate: Boolean = true,
    val stressUpdate: Boolean = true
) : DimensionConfiguration() {

    /**
     * As an inner class it needs an outer instance, and toJson passes 0 for dataConfigCoordinate.
     */
    inner class Wrapper internal constructor(

        @b(value = "screenWidthPixels")
        internal var screenWidthPixels: Int = 0,

        @b(value = "screenHeightPixels")
        internal var screenHeightPixels: Int = 0,

        @b(value = "screenWidthMillimeters")
        internal var screenWidthMillimeters: Float = 0f,

        @b(value = "screenHeightMillimeters")
        internal var screenHeightMillimeters: Float = 0f,

        @b(value = "screenHeightBottomOffsetPixels")
        internal var screenHeightBottomOffsetPixels: Float = 0f,

        @b(value = "dataConfigCoordinate")
        internal val dataConfigCoordinate: Int = 0,

        @b(value = "subscribeToEvents")
        internal var subscribeToEvents: EventsWrapper = EventsWrapper()
    )

    /**
     * The stressMonitor slot receives stressUpdate in toJson, so its false default differs from
     * the outer default of true.
     */
    inner class EventsWrapper internal constructor(
        @b(value = "keyStroke")
        val keyStroke: Boolean = true,

        @b(value = "delete")
        val delete: Boolean = true,

        @b(value = "keyPlane")
        val keyPlane: Boolean = false,

        @b(value = "word")
        val word: Boolean = true,

        @b(value = "swipe")
        val swipe: Boolean = true,

        @b(value = "sessionUpdate")
        val sessionUpdate: Boolean = true,

        @b(value = "stressMonitor")
        val stressMonitor: Boolean = false
    )

    override fun toJson(gson: n): String {
        /**
         * Each call takes a snapshot, so later changes to the screen fields do not alter a string
         * already returned.
         */
        val wrapper = Wrapper(
            screenWidthPixels = screenWidthPixels,
            screenHeightPixels = screenHeightPixels,
            screenWidthMillimeters = screenWidthMillimeters,
            screenHeightMillimeters = screenHeightMillimeters,
            screenHeightBottomOffsetPixels = screenHeightBottomOffsetPixels,
            dataConfigCoordinate = 0,
            subscribeToEvents = EventsWrapper(
                keyStroke = keyStroke,
                delete = delete,
                keyPlane = keyPlane,
                word = word,
                swipe = swipe,
                sessionUpdate = sessionUpdate,
                stressMonitor = stressUpdate
            )
        )
        return gson.toJson(wrapper)
    }
}

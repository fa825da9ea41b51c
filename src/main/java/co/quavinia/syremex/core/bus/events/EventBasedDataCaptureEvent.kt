/*
 * Defines the closed set of capture events as a sealed class, where each subclass wraps exactly
 * one payload data class describing a session, swipe, keystroke, deletion, stress result, key
 * plane or committed word. Because the hierarchy is sealed, a `when` over
 * EventBasedDataCaptureEvent can cover every subclass without an else branch, and adding a
 * subclass makes such a `when` expression non-exhaustive. Most payload fields are mutable vars
 * with defaults, so a payload can be created nearly empty and filled in step by step before it is
 * wrapped. The shared Point and Rect types at the end carry the geometry used by swipes,
 * keystrokes and key planes.
 */
package co.quavinia.syremex.core.bus.events

/*
Object managing all possible events to be captured.
 */
sealed class EventBasedDataCaptureEvent {
    /**
     * Every SessionUpdate field has a default, so SessionUpdate() builds an all-default record
     * whose fields are assigned one at a time; as data classes, two payloads are equal when all
     * fields match, and mutating a var after storing the object in a hash-based collection changes
     * its hashCode.
     */
    data class SessionUpdateCaptureEvent(val sessionUpdate: SessionUpdate) : EventBasedDataCaptureEvent() {
        data class SessionUpdate(
            var timeZone: Double = 0.0,
            var layout: String? = null,
            var textField: TextFieldType? = TextFieldType.TEXT,
            var language: String? = null,
            var languageVersion: String? = null,
            var appContext: String? = null,
            var keyboardAreaWidth: Int = 0,
            var keyboardAreaHeight: Int = 0,
            var screenWidthMm: Double = 0.0,
            var screenHeightMm: Double = 0.0,
            var screenWidthPx: Int = 0,
            var screenHeightPx: Int = 0,
            var startTimestamp: Long = 0L,
            var endTimestamp: Long = 0L,
            var sessionText: String? = null
        ) {
            /**
             * The textField property defaults to TEXT rather than UNDEFINED, and because it is
             * nullable it can also hold null.
             */
            enum class TextFieldType {
                TEXT,
                PASSWORD,
                URL,
                EMAIL_ADDRESS,
                NUMBERS,
                TWITTER,
                WEBSEARCH,
                NO_SUGGESTIONS,
                USER_AC_OFF,
                TWITTER_AC_OFF,
                PHONE,
                UNDEFINED
            }
        }
    }

    data class SwipeCaptureEvent(
        val swipe: Swipe
    ) : EventBasedDataCaptureEvent() {
        /**
         * features and candidates are nullable but have no default, so every Swipe construction
         * must pass them explicitly, even if only as null; the remaining fields may be omitted.
         */
        data class Swipe(var context: String? = null,
            var features: MutableList<SwipeFeature>?,
            var word: String? = null,
            var selectedSuggestion: String? = null,
            var layout: String? = null,
            var timestamp: Long = 0L,
            var candidates: MutableList<CandidateData>?) {

            /**
             * point has no default, so each SwipeFeature needs a Point at construction; timestamp
             * and label are optional.
             */
            data class SwipeFeature(val point: Point, var timestamp: Long = 0L, var label: String? = null)
            data class CandidateData(var candidate: String? = null, var shapeProb: Double = 0.0, var finalProb: Double = 0.0)
        }
    }

    data class KeyStrokeCaptureEvent(val keyStroke: KeyStroke) : EventBasedDataCaptureEvent() {
        enum class KeyArea {
            QWASZ,
            ERDFXC,
            TYGV,
            UIHJBN,
            OPKLM,
            SUGGESTION_BAR,
            UNDEFINED
        }

        enum class KeyType {
            ALPHANUMERIC,
            PUNCTUATION,
            SPACEBAR,
            BACKSPACE,
            ENTER,
            MODIFIER_KEY,
            SHIFT,
            PREDICTION,
            TOGGLE_EMOJIS,
            AUTO_SHIFT,
            AUTO_TOGGLE_NUMBERS,
            OTHER,
            SUGGESTION
        }

        /**
         * keyArea is non-null and starts at UNDEFINED, while keyType is nullable and starts at
         * null, so code reading these two fields handles a missing value differently.
         */
        data class KeyStroke(
            var pressTime: Long = 0L,
            var releaseTime: Long = 0L,
            var keyType: KeyType? = null,
            var keyText: String? = null,
            var keyArea: KeyArea = KeyArea.UNDEFINED,
            var keyCode: Int = 0,
            var keyPressBegin: Point? = null,
            var keyPressEnd: Point? = null,
            var keyCenter: Point? = null,
            var keyRectangle: Rect? = null
        )
    }

    data class DeleteCaptureEvent(val delete: Delete) : EventBasedDataCaptureEvent() {
        /**
         * With no arguments, a Delete has typeDelete DELETE_CHARACTER, timestamp 0 and null word
         * and deleteCharacter.
         */
        data class Delete(
            var word: String? = null,
            var deleteCharacter: String? = null,
            var typeDelete: DeleteDataType = DeleteDataType.DELETE_CHARACTER,
            var timestamp: Long = 0L
        ) {
            enum class DeleteDataType {
                DELETE_CHARACTER,
                DELETE_SPACE,
                UNDO_AC
            }
        }
    }

    data class StressUpdateCaptureEvent(val stressUpdate: StressUpdate) : EventBasedDataCaptureEvent(){
        /**
         * The only payload whose fields are vals without defaults: regime and stress must both be
         * supplied and cannot be reassigned, so a changed result needs copy() or a new instance.
         */
        data class StressUpdate(
            val regime: Regime,
            val stress: StressStatus
        ) {
            enum class Regime {
                TRAINING,
                INFERENCE
            }
            enum class StressStatus {
                STRESS_DETECTED,
                NO_STRESS_DETECTED,
                UNDEFINED
            }
        }
    }

    data class KeyPlaneCaptureEvent(val keyPlane: KeyPlane) : EventBasedDataCaptureEvent() {
        /**
         * keys has no default and must be supplied; keyPlaneId falls back to QWERTY_LOWER when
         * omitted.
         */
        data class KeyPlane(var keyPlaneId: KeyPlaneType = KeyPlaneType.QWERTY_LOWER,
            var keys: MutableList<Key>
        ) {
            data class Key(
                var center: Point? = null,
                var rectangle: Rect? = null,
                var label: String? = null
            )

            enum class KeyPlaneType {
                QWERTY_LOWER,
                QWERTY_UPPER,
                NUMBERS,
                SYMBOLS,
                QWERTY_AC_OFF_LOWER,
                EMOJIS,
                NUMBER_PAD,
                NUMBER_PAD_SYMBOLS,
                SHIFT_1,
                SHIFT_2,
                SHIFT_3,
                TEMP,
                NUMBERS_MINI,
                QWERTY_AC_OFF_UPPER,
                TWITTER_LOWER,
                TWITTER_UPPER,
                URL_LOWER,
                URL_UPPER,
                PHONE_PAD,
                PHONE_PAD_SYMBOLS,
                EMAIL_LOWER,
                EMAIL_UPPER,
                INVALID
            }
        }
    }

    data class WordCaptureEvent(val word: Word) : EventBasedDataCaptureEvent() {
        /**
         * The three is-flags are Ints defaulting to 0 rather than Booleans, and autocorrectionType
         * is nullable with default NONE.
         */
        data class Word(var originalWord: String? = null,
            var word: String? = null,
            var timestamp: Long = 0L,
            var autocorrectionType: AutocorrectionType? = AutocorrectionType.NONE,
            var autocorrectionNumber: Long = 0L,
            var isAutoCorrectedWord: Int = 0,
            var isPredictedWord: Int = 0,
            var isSwipeWord: Int = 0,
            var uniP: Double = 0.0) {
            enum class AutocorrectionType {
                MISSED_SPACE,
                MISTYPED_SPACE,
                ELIMINATED,
                TRANSPOSITION,
                MISSING_TAP,
                NONE
            }
        }
    }

    /**
     * Point stores Float coordinates, whereas Rect uses Double, so moving a value from a Rect into
     * a Point requires an explicit toFloat() conversion.
     */
    data class Point(var x: Float = 0f, var y: Float = 0f)
    data class Rect(var x: Double = 0.0, var y: Double = 0.0, var width: Double = 0.0, var height: Double = 0.0)
}

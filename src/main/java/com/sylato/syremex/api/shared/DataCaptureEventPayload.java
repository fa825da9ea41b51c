/*
 * Bundles one payload object per event kind with three enums that turn raw engine integers into
 * named values. Each fromInteger indexes values() by position, so the declaration order of the
 * constants is the mapping. Each enum handles an out-of-range integer in its own way.
 */
package com.sylato.syremex.api.shared;

/**
 * What the engine hands to onDataCaptureEventOccurred: the field that matches the event id is set
 * (0 key stroke, 1 delete, 2 key plane, 3 word, 4 swipe, 5 session update, 6 stress update).
 */
public class DataCaptureEventPayload {

    public DataCaptureKeyStrokeEventPayload keyStrokeEventData;
    public DataCaptureDeleteEventPayload deleteEventData;
    public DataCaptureKeyPlaneEventPayload keyPlaneEventData;
    public DataCaptureWordEventPayload wordEventData;
    public DataCaptureSwipeEventPayload swipeEventData;
    public DataCaptureSessionUpdateEventPayload sessionUpdateEventData;
    public DataCaptureStressUpdateEventPayload stressUpdateEventData;

    /**
     * Ordinals run from 0 for KeyTypeAlphanumeric to 12 for KeyTypeOther, so inserting a constant
     * shifts every later mapping.
     */
    public enum FLKeyType {
        KeyTypeAlphanumeric,
        KeyTypeSymbolOrPunctuation,
        KeyTypeSpaceBar,
        KeyTypeBackspace,
        KeyTypeEnter,
        KeyTypeModifierKey,
        KeyTypeShift,
        KeyTypeAutomaticShift,
        KeyTypeAutomaticNumber,
        KeyTypeEmoji,
        KeyTypeTopBarPrediction,
        KeyTypeTopBarSuggestion,
        KeyTypeOther;

        public static FLKeyType fromInteger(int x) {
            // Any integer outside 0 to 12, such as -1 or 13, becomes KeyTypeOther, the same
            // constant that index 12 gives.
            return x >= 0 && x < values().length ? values()[x] : KeyTypeOther;
        }
    }

    public enum FLKeyArea {
        KeyArea_QWASZ,
        KeyArea_ERDFXC,
        KeyArea_TYGV,
        KeyArea_UIHJBN,
        KeyArea_OPKLM,
        KeyArea_SuggestionBar;

        /** Null for a value outside the areas. */
        public static FLKeyArea fromInteger(int x) {
            return x >= 0 && x < values().length ? values()[x] : null;
        }
    }

    public enum FLScoredWordCorrectionType {
        FLScoredWordCorrectionTypeNone,
        FLScoredWordCorrectionTypeMissedSpace,
        FLScoredWordCorrectionTypeMistypedSpace,
        FLScoredWordCorrectionTypeEliminated,
        FLScoredWordCorrectionTypeTransposition,
        FLScoredWordCorrectionTypeMissingTap;

        public static FLScoredWordCorrectionType fromInteger(int x) {
            // Out-of-range input such as 6 falls back to None, so it reads the same as index 0.
            return x >= 0 && x < values().length ? values()[x] : FLScoredWordCorrectionTypeNone;
        }
    }
}

/*
 * Enumerates keyboard layouts by ordinal, with fromInteger mapping an integer back to its
 * constant.
 */
package com.syremex.keyboard.sdk.types;

public enum KeyboardID {
    FLKeyboardID_QWERTY_LOWER,
    FLKeyboardID_QWERTY_UPPER,
    FLKeyboardID_NUMBERS,
    FLKeyboardID_SYMBOLS,
    FLKeyboardID_QWERTY_AC_OFF_LOWER,
    FLKeyboardID_EMOJIS,                // Emoji keyboard
    FLKeyboardID_NUMBER_PAD,
    FLKeyboardID_NUMBER_PAD_SYMBOLS,
    FLKeyboardID_SHIFT_1,
    FLKeyboardID_SHIFT_2,
    FLKeyboardID_SHIFT_3,
    FLKeyboardID_NUMBERS_IOS,
    FLKeyboardID_SYMBOLS_IOS,
    FLKeyboardID_TEMP,
    FLKeyboardID_NUMBERS_MINI,
    FLKeyboardID_QWERTY_AC_OFF_UPPER,
    FLKeyboardID_TWITTER_LOWER,
    FLKeyboardID_TWITTER_UPPER,
    FLKeyboardID_URL_LOWER,
    FLKeyboardID_URL_UPPER,
    FLKeyboardID_PHONE_PAD,
    FLKeyboardID_PHONE_PAD_SYMBOLS,
    FLKeyboardID_EMAIL_LOWER,           // email keyboards
    FLKeyboardID_EMAIL_UPPER,
    FLKeyboardID_NUMBER_OF_KEYBOARDS,
    ;

    /**
     * Cached once because values() returns a fresh copy of the array on every call.
     */
    private static final KeyboardID[] values = KeyboardID.values();

    public static KeyboardID fromInteger(int x) {
        // Indexes by ordinal: fromInteger(5) gives FLKeyboardID_EMOJIS, and any value outside 0 to
        // 24 throws ArrayIndexOutOfBoundsException.
        return values[x];
    }
};

/*
 * Enumerates text field types by ordinal, with fromInteger mapping an integer back to its
 * constant.
 */
package com.syremex.keyboard.sdk.types;

public enum TextFieldType {
    FLTextFieldType_REGULAR_TEXT,
    FLTextFieldType_PASSWORD,
    FLTextFieldType_URL,
    FLTextFieldType_EMAIL_ADDRESS,
    FLTextFieldType_NO_SUGGESTIONS,
    FLTextFieldType_USER_AC_OFF,
    FLTextFieldType_TWITTER_USER_AC_OFF,
    FLTextFieldType_NUMBERS,
    FLTextFieldType_TWITTER,
    FLTextFieldType_WEBSEARCH,
    FLTextFieldType_PHONE,
    FLTextFieldType_UNDEFINED,
    ;

    private static final TextFieldType[] values = TextFieldType.values();

    public static TextFieldType fromInteger(int x) {
        // Indexes by ordinal: fromInteger(2) gives FLTextFieldType_URL, and any value outside 0 to
        // 11 throws ArrayIndexOutOfBoundsException.
        return values[x];
    }

};

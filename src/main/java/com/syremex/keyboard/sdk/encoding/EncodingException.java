/*
 * Unchecked exception carrying a message and the ClassCastException that caused it.
 */
package com.syremex.keyboard.sdk.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String str, ClassCastException classCastException) {
        super(str, classCastException);
    }
}

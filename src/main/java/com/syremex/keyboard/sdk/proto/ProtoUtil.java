/*
 * Shared constants and hash helpers for the message classes: a UTF-8 charset, one empty byte
 * array, and long and boolean hashes that match the java.lang wrappers. The static block also
 * looks up two other charsets and bounds-checks the empty array, turning any protocol error into
 * an IllegalArgumentException.
 */
package com.syremex.keyboard.sdk.proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {

    public static final byte[] EMPTY_BYTE_ARRAY;

    public static final Charset UTF_8;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] bArr = new byte[0];
        EMPTY_BYTE_ARRAY = bArr;
        ByteBuffer.wrap(bArr);
        // Checks the empty buffer's bounds the way a coded input stream does when it sets a limit
        int length = bArr.length;
        try {
            if (length < 0) {
                throw InvalidProtocolException.negativeSize();
            }
            int limit = length;
            if (limit < 0) {
                throw InvalidProtocolException.parseFailure();
            }
            if (limit > Integer.MAX_VALUE) {
                throw InvalidProtocolException.truncatedMessage();
            }
        } catch (InvalidProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for example 1L << 32
        // hashes to 1.
        return (int) (j ^ (j >>> 32));
    }

    public static int hashBoolean(boolean z) {
        // Same values as Boolean.hashCode: 1231 for true, 1237 for false.
        return z ? 1231 : 1237;
    }
}

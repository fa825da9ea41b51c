/*
 * Measures and writes the UTF-8 encoding of UTF-16 character sequences, and checks byte ranges for
 * valid UTF-8 through a shared UnsafeProcessor. encodedLength and encodeUtf8 both scan an ASCII
 * prefix first. They then size or encode each char as one, two or three bytes and each surrogate
 * pair as four, throwing UnpairedSurrogateException on a lone surrogate.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public abstract class Utf8 {
    public static final UnsafeProcessor unsafeProcessor;

    static {
        if (UnsafeUtil.ENABLED) {
            boolean aligned = UnsafeUtil.ALIGNED;
        }
        unsafeProcessor = new UnsafeProcessor();
    }

    public static int encodedLength(CharSequence charSequence) {
        int i;
        int length = charSequence.length();
        int i2 = 0;
        // The leading ASCII run adds nothing beyond the starting count of one byte per char.
        while (i2 < length && charSequence.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char charAt = charSequence.charAt(i2);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c is 128 or more, so chars up to 2047 cost
                // two bytes. For example, 'é' (233) gives 1 + 1 = 2.
                i3 += (127 - charAt) >>> 31;
                i2++;
            } else {
                int length2 = charSequence.length();
                while (i2 < length2) {
                    char charAt2 = charSequence.charAt(i2);
                    if (charAt2 < 2048) {
                        i = (127 - charAt2) >>> 31;
                    } else {
                        // A char of 2048 or more costs three bytes: one already counted in length
                        // plus 2. A valid surrogate pair adds 2 here and its second char is
                        // skipped, so the pair's two counted chars total 4.
                        i = 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(charSequence, i2) >= 65536) {
                                i2++;
                            } else {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                        }
                    }
                    i3 += i;
                    i2++;
                }
            }
        }
        // A result below the char count means the int overflowed.
        if (i3 < length) {
            // Adding 4294967296 to the wrapped int puts the real byte count in the message.
            throw new IllegalArgumentException(ComposeHelpers.concatStrLong("UTF-8 length does not fit in int: ", i3 + 4294967296L));
        }
        return i3;
    }

    /**
     * Writes the chars into bArr starting at offset i, within i2 bytes, and returns the index just
     * past the last byte written.
     */
    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        unsafeProcessor.getClass();
        int length = charSequence.length();
        int i3 = i + i2;
        int i4 = 0;
        while (i4 < length && (i4 + i) < i3 && charSequence.charAt(i4) < 128) {
            bArr[i + i4] = (byte) charSequence.charAt(i4);
            i4++;
        }
        if (i4 == length) {
            // Every char was ASCII and fitted, so the end index is the offset plus the char count.
            return i + length;
        }
        int i5 = i + i4;
        while (i4 < length) {
            char charAt = charSequence.charAt(i4);
            if (charAt < 128 && i5 < i3) {
                int i6 = i5 + 1;
                bArr[i5] = (byte) charAt;
                i5 = i6;
            } else if (charAt < 2048 && i5 <= i3 - 2) {
                int i7 = i5 + 1;
                // Casting to byte keeps the low eight bits, so OR with 960 gives the 110xxxxx lead
                // byte, and '?' (63) masks six payload bits. For example, 'é' (0xE9) encodes as C3
                // A9.
                bArr[i5] = (byte) ((charAt >>> 6) | 960);
                i5 = i7 + 1;
                bArr[i7] = (byte) ((charAt & '?') | 128);
            } else if ((charAt < 55296 || 57343 < charAt) && i5 <= i3 - 3) {
                int i8 = i5 + 1;
                bArr[i5] = (byte) ((charAt >>> '\f') | 480);
                int i9 = i8 + 1;
                bArr[i8] = (byte) (((charAt >>> 6) & 63) | 128);
                bArr[i9] = (byte) ((charAt & '?') | 128);
                i5 = i9 + 1;
            } else if (i5 <= i3 - 4) {
                int i10 = i4 + 1;
                if (i10 != charSequence.length()) {
                    char charAt2 = charSequence.charAt(i10);
                    if (Character.isSurrogatePair(charAt, charAt2)) {
                        int codePoint = Character.toCodePoint(charAt, charAt2);
                        int i11 = i5 + 1;
                        bArr[i5] = (byte) ((codePoint >>> 18) | 240);
                        int i12 = i11 + 1;
                        bArr[i11] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int i13 = i12 + 1;
                        bArr[i12] = (byte) (((codePoint >>> 6) & 63) | 128);
                        i5 = i13 + 1;
                        bArr[i13] = (byte) ((codePoint & 63) | 128);
                        i4 = i10 + 1;
                        continue;
                    }
                } else {
                    i10 = i4;
                }
                throw new UnpairedSurrogateException(i10 - 1, length);
            } else {
                // Out of room: a lone surrogate is reported as such first; otherwise the write
                // fails with ArrayIndexOutOfBoundsException naming the char and the index.
                if (55296 <= charAt && charAt <= 57343) {
                    int i14 = i4 + 1;
                    if (i14 == charSequence.length() || !Character.isSurrogatePair(charAt, charSequence.charAt(i14))) {
                        throw new UnpairedSurrogateException(i4, length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt + " at index " + i5);
            }
            i4++;
        }
        return i5;
    }

    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        // Validation is handed entirely to UnsafeProcessor.isValid over the given range.
        UnsafeProcessor unsafeProcessor2 = unsafeProcessor;
        unsafeProcessor2.getClass();
        return UnsafeProcessor.isValid(bArr, i, i2);
    }
}

/*
 * Wraps a byte array as a byte-string value and compares two such values byte by byte, using
 * cached hashes to reject unequal pairs early.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public class ByteSequence extends ByteStringValue {
    public final byte[] bytes;

    public ByteSequence(byte[] bArr) {
        // Throws NullPointerException on a null array; the array is stored without copying, so
        // later writes by the caller change this value.
        bArr.getClass();
        this.bytes = bArr;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte byteAt2(int i) {
        return this.bytes[i];
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteStringValue)) {
            return false;
        }
        if (size() != ((ByteStringValue) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // A different ByteStringValue subtype decides equality itself, so the comparison stays
        // symmetric.
        if (!(obj instanceof ByteSequence)) {
            return obj.equals(this);
        }
        ByteSequence byteSequence = (ByteSequence) obj;
        int i = this.hash;
        int i2 = byteSequence.hash;
        // The pair is rejected without comparing bytes only when both cached hashes are nonzero
        // and differ.
        if (i != 0 && i2 != 0 && i != i2) {
            return false;
        }
        int size = size();
        if (size > byteSequence.size()) {
            throw new IllegalArgumentException("Length too large: " + size + size());
        }
        if (size > byteSequence.size()) {
            throw new IllegalArgumentException(ComposeHelpers.concatStrIntStrInt("Ran off end of other: 0, ", size, ", ", byteSequence.size()));
        }
        // Bytes are compared from each side's getOffset(); with offset 0, {1,2} against {1,3}
        // matches at index 0 and returns false at index 1.
        int offset = getOffset() + size;
        int offset2 = getOffset();
        int offset3 = byteSequence.getOffset();
        while (offset2 < offset) {
            if (this.bytes[offset2] != byteSequence.bytes[offset3]) {
                return false;
            }
            offset2++;
            offset3++;
        }
        return true;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}

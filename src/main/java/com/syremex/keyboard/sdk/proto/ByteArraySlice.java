/*
 * Views a sub-range of a shared byte array: slice index i maps to bytes[offset + i], and size() is
 * the slice length. The range is checked once against the array in the constructor.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import com.syremex.keyboard.sdk.util.Util;

public final class ByteArraySlice extends ByteSequence {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteStringValue.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte checkedByteAt(int i) {
        // Example with length 4: i = 3 gives (4 - 4) | 3 = 3, which is in range. i = 4 gives -1 |
        // 4, which is negative. i = -1 is negative through its own sign bit.
        int length = this.length;
        // Negative when the index is below zero or not below the length.
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(Util.concat("Index < 0: ", i));
            }
            throw new ArrayIndexOutOfBoundsException(ComposeHelpers.concat("Index > length: ", i, ", ", length));
        }
        return this.bytes[this.offset + i];
    }

    @Override
    public final byte byteAt(int i) {
        // Does no check against length, so an index past the slice reads neighbouring bytes of the
        // backing array.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}

/*
 * Binary-search seeker whose constructors only choose the arguments handed to BinarySearchSeeker,
 * which does the searching. The stream-info constructor derives a size estimate and a
 * lower-bounded last argument from that info. The two extractor-input constructors use a fixed 188
 * in the estimate's place and end with 1000 or 940. readInt32 is a standalone big-endian integer
 * reader.
 */
package com.syremex.keyboard.sdk.seekers;

import com.syremex.keyboard.sdk.callbacks.TaskDispatcher;
import com.syremex.keyboard.sdk.core.TaggedHolder;
import com.syremex.keyboard.sdk.extractor.BinarySearchSeeker;
import com.syremex.keyboard.sdk.extractor.StreamInfo;
import com.syremex.keyboard.sdk.functions2.KeyboardUtils;
import com.syremex.keyboard.sdk.media.ExtractorInput;
import com.syremex.keyboard.sdk.seekpoints.SeekPointFinder;
import com.syremex.keyboard.sdk.timestamps.TimestampSearcher;

import java.util.Objects;

public final class TsSeeker extends BinarySearchSeeker {
    public TsSeeker(StreamInfo streamInfo, int i, long j, long j2) {
        // requireNonNull rejects a null stream info before anything else is read. Duration and
        // dataOffset come from that info, and the last argument is at least 6 even when
        // minPacketSize is smaller or zero.
        super(new TaskDispatcher(Objects.requireNonNull(streamInfo), 28), new SeekPointFinder(streamInfo, i), streamInfo.durationUs(), streamInfo.dataOffset, j, j2, estimatePacketBytes(streamInfo), Math.max(6, streamInfo.minPacketSize));
    }

    // Mean of the two sizes when the upper one is known, otherwise a size derived from the block size.
    private static long estimatePacketBytes(StreamInfo streamInfo) {
        int i = streamInfo.packetCountHint;
        int i2 = streamInfo.minPacketSize;
        if (i > 0) {
            // The sum is computed as a long so large values cannot overflow an int. For example, a
            // hint of 100 and a minimum of 20 give (100 + 20) / 2 + 1 = 61.
            return ((long) i + i2) / 2L + 1L;
        }
        long j = 4096;
        int i3 = streamInfo.minBlockSize;
        int i4 = streamInfo.maxBlockSize;
        // A fixed block size replaces 4096 only when the minimum and maximum agree and are
        // positive.
        if (i3 == i4 && i3 > 0) {
            j = i3;
        }
        // For example, a block of 4096 with 2 channels at 16 bits gives 4096 * 2 * 16 / 8 + 64 =
        // 16448.
        return j * streamInfo.channels * streamInfo.bitsPerSample / 8L + 64L;
    }

    public TsSeeker(ExtractorInput extractorInput, long j, long j2) {
        // Puts j and j + 1 where the stream-info constructor passes the duration and the data
        // offset.
        super(new KeyboardUtils(24), new TaggedHolder(extractorInput, 0), j, j + 1, 0L, j2, 188L, 1000);
    }

    public TsSeeker(ExtractorInput extractorInput, long j, long j2, int i, int i2) {
        // Same shape as the constructor above, except that it searches with a TimestampSearcher
        // built from i, the input and i2, and ends with 940.
        super(new KeyboardUtils(24), new TimestampSearcher(i, extractorInput, i2), j, j + 1, 0L, j2, 188L, 940);
    }

    public static int readInt32(byte[] bArr, int i) {
        // Reads four bytes starting at i as a big-endian int, masking each byte to 0..255 to stop
        // sign extension, so 01 02 03 04 gives 0x01020304. A first byte of 0x80 or more gives a
        // negative result, and i + 3 must lie inside the array.
        return (bArr[i + 3] & 255) | (bArr[i] & 255) << 24 | (bArr[i + 1] & 255) << 16 | (bArr[i + 2] & 255) << 8;
    }
}

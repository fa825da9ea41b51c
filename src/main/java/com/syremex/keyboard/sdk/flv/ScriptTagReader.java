/*
 * Reads script-data tags in search of an onMetaData entry and keeps two results from it: the
 * duration and a keyframe index of times and file positions. Values are decoded recursively by
 * type code into Double, Boolean, String, Date, HashMap and ArrayList, and the static helpers all
 * read from and advance the same buffer. Output goes to an EmptySampleSink and parsePayload always
 * returns false, so the results are only the public fields. A tag that does not match the expected
 * layout leaves the fields unchanged.
 */
package com.syremex.keyboard.sdk.flv;

import com.syremex.keyboard.sdk.extract.TagReader;
import com.syremex.keyboard.sdk.media.PacketBuffer;
import com.syremex.keyboard.sdk.track.EmptySampleSink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScriptTagReader extends TagReader {
    public long[] keyframeTimesUs;
    public long[] keyframeFilePositions;
    public long durationUs;

    public ScriptTagReader() {
        super(new EmptySampleSink(), 9);
        // This marker means the duration is unknown; it stays in place unless a positive duration
        // is read.
        this.durationUs = -9223372036854775807L;
        this.keyframeTimesUs = new long[0];
        this.keyframeFilePositions = new long[0];
    }

    /**
     * Reads a 32-bit entry count, then that many name and typed-value pairs. The initial capacity
     * is clamped to the bytes left, so a huge declared count does not preallocate a huge map.
     * Values of unknown types come back as null and are dropped, and a repeated key keeps its last
     * value.
     */
    public static HashMap readEcmaArray(PacketBuffer scriptTagBuffer) {
        int readUnsignedInt = scriptTagBuffer.readUnsignedIntAsInt();
        HashMap hashMap = new HashMap(Math.min(readUnsignedInt, scriptTagBuffer.limit - scriptTagBuffer.position));
        for (int i = 0; i < readUnsignedInt; i++) {
            String key = readString(scriptTagBuffer);
            Object value = readValue(scriptTagBuffer.readUnsignedByte(), scriptTagBuffer);
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    // Reads one script data value of the given type; unknown types yield null
    public static Serializable readValue(int i, PacketBuffer scriptTagBuffer) {
        if (i == 0) {
            // Type 0 reads eight bytes and reinterprets them as the bits of a double.
            return Double.valueOf(Double.longBitsToDouble(scriptTagBuffer.readLong()));
        }
        if (i == 1) {
            // Type 1 is one byte that gives true only when it equals 1; for example, 2 gives
            // false.
            return scriptTagBuffer.readUnsignedByte() == 1;
        }
        if (i == 2) {
            return readString(scriptTagBuffer);
        }
        if (i == 3) {
            HashMap hashMap = new HashMap();
            // Object entries run until the end marker type 9
            while (true) {
                String string = readString(scriptTagBuffer);
                int s = scriptTagBuffer.readUnsignedByte();
                if (s == 9) {
                    break;
                }
                Object value = readValue(s, scriptTagBuffer);
                if (value != null) {
                    hashMap.put(string, value);
                }
            }
            return hashMap;
        }
        // Type 8 falls through to readEcmaArray at the end; types 10 and 11 are handled in the
        // nested branches.
        if (i != 8) {
            if (i != 10) {
                if (i != 11) {
                    return null;
                }
                // Type 11 is a date: a double of milliseconds truncated to long for Date, then two
                // more bytes skipped without being used.
                Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(scriptTagBuffer.readLong())).doubleValue());
                scriptTagBuffer.skip(2);
                return date;
            }
            int readUnsignedInt = scriptTagBuffer.readUnsignedIntAsInt();
            // Type 10 is a count followed by that many unnamed typed values; the capacity is
            // clamped as in readEcmaArray, and null values are dropped, so the list can be shorter
            // than the count.
            ArrayList arrayList = new ArrayList(Math.min(readUnsignedInt, scriptTagBuffer.limit - scriptTagBuffer.position));
            for (int i2 = 0; i2 < readUnsignedInt; i2++) {
                Object value2 = readValue(scriptTagBuffer.readUnsignedByte(), scriptTagBuffer);
                if (value2 != null) {
                    arrayList.add(value2);
                }
            }
            return arrayList;
        }
        return readEcmaArray(scriptTagBuffer);
    }

    /**
     * A 16-bit length followed by that many bytes. The start position is taken before skipping so
     * that the String is built from the skipped bytes, using the platform default charset.
     */
    public static String readString(PacketBuffer scriptTagBuffer) {
        int readUnsignedShort = scriptTagBuffer.readUnsignedShort();
        int i = scriptTagBuffer.position;
        scriptTagBuffer.skip(readUnsignedShort);
        return new String(scriptTagBuffer.data, i, readUnsignedShort);
    }

    @Override
    public final boolean parseHeader(PacketBuffer scriptTagBuffer) {
        return true;
    }

    @Override
    public final boolean parsePayload(long j, PacketBuffer scriptTagBuffer) {
        // The tag must hold type byte 2, the string onMetaData, at least one more byte, and then
        // type 8. The short-circuit order means each read happens only after the previous check
        // passed, and any mismatch returns before state changes.
        if (scriptTagBuffer.readUnsignedByte() != 2 || !"onMetaData".equals(readString(scriptTagBuffer)) || scriptTagBuffer.limit - scriptTagBuffer.position == 0 || scriptTagBuffer.readUnsignedByte() != 8) {
            return false;
        }
        Map map = readEcmaArray(scriptTagBuffer);
        Object obj = map.get("duration");
        if ((obj instanceof Double) && ((Double) obj).doubleValue() > 0.0d) {
            // Seconds become microseconds, e.g. 12.5 gives 12500000; a missing, non-Double or
            // non-positive value keeps the unknown marker.
            this.durationUs = (long) (((Double) obj).doubleValue() * 1.0E6d);
        }
        Object obj2 = map.get("keyframes");
        if (obj2 instanceof Map) {
            Map map2 = (Map) obj2;
            Object obj3 = map2.get("filepositions");
            Object obj4 = map2.get("times");
            if ((obj3 instanceof List) && (obj4 instanceof List)) {
                List list = (List) obj3;
                List list2 = (List) obj4;
                // Both arrays are sized from the times list and filled by index from both lists in
                // step.
                int size = list2.size();
                this.keyframeTimesUs = new long[size];
                this.keyframeFilePositions = new long[size];
                for (int i = 0; i < size; i++) {
                    Object obj5 = list.get(i);
                    Object obj6 = list2.get(i);
                    // A single non-Double entry resets both arrays to empty, so the index is kept
                    // whole or not at all.
                    if (!(obj6 instanceof Double) || !(obj5 instanceof Double)) {
                        this.keyframeTimesUs = new long[0];
                        this.keyframeFilePositions = new long[0];
                        break;
                    }
                    // A time of 1.5 seconds becomes 1500000 µs, and a position of 1234.0 becomes
                    // 1234.
                    this.keyframeTimesUs[i] = (long) (((Double) obj6).doubleValue() * 1000000.0d);
                    this.keyframeFilePositions[i] = ((Double) obj5).longValue();
                }
            }
        }
        // Metadata never produces a sample.
        return false;
    }
}

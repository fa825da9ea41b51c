/*
 * Holds ten unchanging fields: four long positions and times, two ints, two o2 values and two z
 * values. Equality compares every field, with the object fields going through q.f0. hashCode
 * combines the same ten fields in constructor order.
 */
package com.syremex.keyboard.sdk.resource;

import com.syremex.keyboard.sdk.ik.q;
import com.syremex.keyboard.sdk.kc.o2;
import com.syremex.keyboard.sdk.md.z;

import java.util.Arrays;

public final class LoadRecord {
    public final o2 format;
    public final o2 lastFormat;
    public final z mediaPeriodId;
    public final z timeline;
    public final int width;
    public final int channelCount;
    public final long sampleTime;
    public final long windowStart;
    public final long endPosition;
    public final long startPosition;

    /**
     * Parameters arrive in a different order from the field declarations: long, o2, int, z, long,
     * o2, int, z, long, long.
     */
    public LoadRecord(long j, o2 o2Var, int i, z zVar, long j2, o2 o2Var2, int i2, z zVar2, long j3, long j4) {
        this.windowStart = j;
        this.format = o2Var;
        this.channelCount = i;
        this.mediaPeriodId = zVar;
        this.sampleTime = j2;
        this.lastFormat = o2Var2;
        this.width = i2;
        this.timeline = zVar2;
        this.startPosition = j3;
        this.endPosition = j4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Starts true and is cleared if any field differs.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Null or an object of any other class gives false.
        if (obj == null || LoadRecord.class != obj.getClass()) {
            return false;
        }
        LoadRecord loadRecord = (LoadRecord) obj;
        // The six primitive fields are compared first, then the four object fields through q.f0.
        // The first mismatch ends the check.
        if (this.windowStart != loadRecord.windowStart || this.channelCount != loadRecord.channelCount || this.sampleTime != loadRecord.sampleTime || this.width != loadRecord.width || this.startPosition != loadRecord.startPosition || this.endPosition != loadRecord.endPosition || !q.f0(this.format, loadRecord.format) || !q.f0(this.mediaPeriodId, loadRecord.mediaPeriodId) || !q.f0(this.lastFormat, loadRecord.lastFormat) || !q.f0(this.timeline, loadRecord.timeline)) {
            z = false;
        }
        return z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boxes all ten fields into an array in constructor order; Arrays.hashCode counts null
        // entries as zero.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.windowStart), this.format, Integer.valueOf(this.channelCount), this.mediaPeriodId, Long.valueOf(this.sampleTime), this.lastFormat, Integer.valueOf(this.width), this.timeline, Long.valueOf(this.startPosition), Long.valueOf(this.endPosition)});
    }
}

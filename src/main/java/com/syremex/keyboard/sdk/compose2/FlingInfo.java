/*
 * Immutable value holding a fling's starting velocity, distance and duration, with value-based
 * equality, hashing and a readable toString.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public final class FlingInfo {
    public final float distance;
    public final long duration;
    public final float initialVelocity;

    /**
     * The parameter order is initialVelocity, distance, duration, which differs from the field
     * declaration order, so callers must pass the velocity first.
     */
    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare is used rather than ==, so two NaN velocities or distances count as equal
        // while 0.0 and -0.0 do not.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // Mixes the velocity hash times 31 with the distance through
        // ComposeHelpers.combineFloatHash, then adds the duration's hash.
        return Long.hashCode(this.duration) + ComposeHelpers.combineFloatHash(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        float f = this.initialVelocity;
        float f2 = this.distance;
        long j = this.duration;
        StringBuilder sb = new StringBuilder();
        sb.append("FlingInfo(initialVelocity=");
        sb.append(f);
        sb.append(", distance=");
        sb.append(f2);
        sb.append(", duration=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}

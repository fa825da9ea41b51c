/*
 * Plain mutable holder of five long time values; it has no logic, and each field starts at 0.
 */
package com.syremex.keyboard.sdk.analytics2;

public final class TimeWindow {
    public long interval;
    public long totalDuration;
    public long startTime;
    public long lastEvent;
    public long endTime;

    public TimeWindow() {
        super();
    }
}

/*
 * Describes one sampled point of a swipe gesture: its position, its timestamp and a text label,
 * each stored as given.
 */
package com.sylato.syremex.api.shared;

import com.sylato.syremex.api.FLPoint;

public class DataCaptureSwipeFeature {

    public FLPoint point;
    public long timestamp;
    public String label;

    public DataCaptureSwipeFeature(FLPoint point, long timestamp, String label) {
        this.point = point;
        this.timestamp = timestamp;
        this.label = label;
    }
}

/*
 * Describes one key of a key plane: its center point, its FLRect bounds and its label, stored by
 * reference as given.
 */
package com.sylato.syremex.api.shared;

import co.quavinia.engine.lib.FLRect;
import com.sylato.syremex.api.FLPoint;

public class DataCaptureKeyPlaneKey {

    public FLPoint center;
    public FLRect rectangle;
    public String label;

    public DataCaptureKeyPlaneKey(FLPoint center, FLRect rectangle, String label) {
        this.center = center;
        this.rectangle = rectangle;
        this.label = label;
    }
}

/*
 * Records one key stroke: press and release times, the key's type, text, area and code, where the
 * touch began and ended, and the key's center and rectangle.
 */
package com.sylato.syremex.api.shared;

import co.quavinia.engine.lib.FLRect;
import com.sylato.syremex.api.FLPoint;

public class DataCaptureKeyStrokeEventPayload {

    public long pressTime;
    public long releaseTime;
    public DataCaptureEventPayload.FLKeyType keyType;
    public String keyText;
    public DataCaptureEventPayload.FLKeyArea keyArea;
    public int keyCode;
    public FLPoint keyPressBegin;
    public FLPoint keyPressEnd;
    public FLPoint keyCenter;
    public FLRect keyRectangle;

    public DataCaptureKeyStrokeEventPayload(long pressTime, long releaseTime, int keyType, String keyText,
                                            int keyArea, int keyCode, FLPoint keyPressBegin,
                                            FLPoint keyPressEnd, FLPoint keyCenter, FLRect keyRectangle) {
        this.pressTime = pressTime;
        this.releaseTime = releaseTime;
        // The raw type and area become enums here; the rest is stored as given.
        this.keyType = DataCaptureEventPayload.FLKeyType.fromInteger(keyType);
        this.keyText = keyText;
        // Unlike keyType, an area outside 0 to 5 becomes null rather than a fallback constant, so
        // readers of keyArea must allow for null.
        this.keyArea = DataCaptureEventPayload.FLKeyArea.fromInteger(keyArea);
        this.keyCode = keyCode;
        // The points and the rectangle are kept by reference, so later changes to those objects
        // show through here.
        this.keyPressBegin = keyPressBegin;
        this.keyPressEnd = keyPressEnd;
        this.keyCenter = keyCenter;
        this.keyRectangle = keyRectangle;
    }
}

/*
 * Holds one key-plane data-capture event: the numeric plane id converted with
 * KeyboardID.fromInteger, and the keys array kept as passed.
 */
package com.sylato.syremex.api.shared;

import com.syremex.keyboard.sdk.types.KeyboardID;

public class DataCaptureKeyPlaneEventPayload {

    public KeyboardID keyPlaneId;
    public DataCaptureKeyPlaneKey[] keys;

    public DataCaptureKeyPlaneEventPayload( int keyPlaneId, DataCaptureKeyPlaneKey[] keys )
    {
        this.keyPlaneId = KeyboardID.fromInteger( keyPlaneId );
        this.keys = keys;
    }
}

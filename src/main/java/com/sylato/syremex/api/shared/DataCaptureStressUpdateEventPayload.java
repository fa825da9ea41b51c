package com.sylato.syremex.api.shared;

public class DataCaptureStressUpdateEventPayload {

    public int regime;
    public int stress;

    public DataCaptureStressUpdateEventPayload(int regime, int stress) {
        this.regime = regime;
        this.stress = stress;
    }
}

/*
 * Builder for SampleBatch messages, started from its shared default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class EventOptionsBuilder extends AbstractBuilder {

    public EventOptionsBuilder() {
        super(SampleBatch.getDefaultInstance());
    }
}

/*
 * Builder for EventRecord that starts from the default instance. Each setter calls copyOnWrite and
 * then forwards to the matching EventRecord static setter on the builder's current instance, so
 * the presence bits are set there too.
 */
package com.syremex.keyboard.sdk.proto;

public final class EventRecordBuilder extends AbstractBuilder {
    public EventRecordBuilder() {
        super(EventRecord.getDefaultInstance());
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        EventRecord.setTimestamp((EventRecord) instance, value);
    }

    public final void setEventName(String value) {
        copyOnWrite();
        EventRecord.setEventName((EventRecord) instance, value);
    }

    public final void setEventOrigin(String value) {
        copyOnWrite();
        EventRecord.setEventOrigin((EventRecord) instance, value);
    }
}

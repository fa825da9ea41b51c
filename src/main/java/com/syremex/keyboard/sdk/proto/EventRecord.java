/*
 * Message type for one event: a name, an origin, a timestamp, float and double values and a list
 * of nested EventRecord params. Static setters and clearers take the record to change and keep
 * bitField0 in step, so the has methods report which scalar fields were set. params_ starts as the
 * shared ArrayValueList.EMPTY and is replaced by a mutable copy before the first add.
 * EventRecordBuilder drives the setters, and dynamicMethod serves instances, builders, schema data
 * and the parser.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.ArrayList;
import java.util.List;

public final class EventRecord extends GeneratedMessage {
    private static volatile Parser PARSER;
    private static final EventRecord DEFAULT_INSTANCE = new EventRecord();
    /**
     * Presence bits: 1 name, 2 origin, 4 timestamp, 8 float value, 0x10 double value.
     */
    private int bitField0;
    private long timestamp_;
    private float floatValue_;
    private double doubleValue_;
    private String eventName_ = "";
    private String eventOrigin_ = "";
    /**
     * Shared empty list until the first add copies it, so records never write into EMPTY.
     */
    private ValueList params_ = ArrayValueList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public static void setEventOrigin(EventRecord record, String value) {
        // getClass throws NullPointerException on a null record or value before any field changes.
        record.getClass();
        value.getClass();
        record.bitField0 |= 2;
        record.eventOrigin_ = value;
    }

    public static void clearDoubleValue(EventRecord record) {
        // Clears only bit 0x10: a bitField0 of 0x15 becomes 0x05, leaving name and timestamp
        // marked set.
        record.bitField0 &= ~0x10;
        record.doubleValue_ = 0.0;
    }

    public static void clearParams(EventRecord record) {
        record.getClass();
        // Going back to the shared EMPTY list means the next add makes a fresh mutable copy again.
        record.params_ = ArrayValueList.EMPTY;
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDoubleValue(EventRecord record, double value) {
        record.bitField0 |= 0x10;
        record.doubleValue_ = value;
    }

    public static void setTimestamp(EventRecord record, long value) {
        record.bitField0 |= 4;
        record.timestamp_ = value;
    }

    public static void addParams(EventRecord record, EventRecord value) {
        record.getClass();
        ValueList params = record.params_;
        // Copy the shared list before the first write.
        if (!((MutableListBase) params).mutable) {
            // The copy replaces params_, so the old list, possibly shared with other records, is
            // left untouched.
            record.params_ = GeneratedMessage.mutableCopyOf(params);
        }
        record.params_.add(value);
    }

    public static void setEventName(EventRecord record, String value) {
        record.getClass();
        value.getClass();
        record.bitField0 |= 1;
        record.eventName_ = value;
    }

    /**
     * The record is not null-checked here; a null record fails at the params_ read.
     */
    public static void addAllParams(EventRecord record, ArrayList values) {
        ValueList params = record.params_;
        // Same copy-before-write rule as addParams, applied once before every element is appended.
        if (!((MutableListBase) params).mutable) {
            record.params_ = GeneratedMessage.mutableCopyOf(params);
        }
        AbstractMessageLite.addAll(values, record.params_);
    }

    public static void clearEventOrigin(EventRecord record) {
        record.bitField0 &= ~2;
        // Restores the default instance's origin rather than null, so getEventOrigin never returns
        // null after a clear.
        record.eventOrigin_ = DEFAULT_INSTANCE.eventOrigin_;
    }

    public static void clearTimestamp(EventRecord record) {
        record.bitField0 &= ~4;
        record.timestamp_ = 0L;
    }

    public final int getParamsCount() {
        return params_.size();
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final String getEventName() {
        return eventName_;
    }

    public final String getEventOrigin() {
        return eventOrigin_;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List getParamsList() {
        return params_;
    }

    public final boolean hasDoubleValue() {
        return (bitField0 & 0x10) != 0;
    }

    public final boolean hasFloatValue() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasEventName() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasEventOrigin() {
        return (bitField0 & 2) != 0;
    }

    // Runtime hook: the index selects instance, builder, schema info, default instance or parser.
    @Override
    public final Object dynamicMethod(int method) {
        // Index method - 1 into MethodSwitchMap.values; keys outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (MethodSwitchMap.values[method - 1]) {
            case 1:
                return new EventRecord();
            case 2:
                return new EventRecordBuilder();
            case 3: {
                Object[] objects = {"", "", "", "", "", "", "", EventRecord.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser parser = PARSER;
                // Double-checked locking so that concurrent callers share one
                // DefaultInstanceBasedParser.
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final double getDoubleValue() {
        return doubleValue_;
    }

    public final float getFloatValue() {
        return floatValue_;
    }
}

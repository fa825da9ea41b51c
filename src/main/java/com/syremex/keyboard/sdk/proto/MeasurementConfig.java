/*
 * A generated-style protobuf message holding four lists, a flag and presence bits, with one shared
 * default instance registered when the class loads. dynamicMethod answers numbered framework
 * requests by mapping the number through OrdinalMap. Depending on the mapped case it returns a new
 * instance, a MessageTemplate, a RawMessageInfo over the default instance, the default itself, a
 * lazily built parser, or the constant byte 1. All four lists start as the same shared empty list.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class MeasurementConfig extends GeneratedMessage {
    private static volatile ParserProvider PARSER;
    private static final MeasurementConfig DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag;
    private ValueList listFour;
    private ValueList listOne;
    private ValueList listThree;
    private ValueList listTwo;

    static {
        // Creates the single default instance and registers it with GeneratedMessage under this
        // class.
        MeasurementConfig measurementConfig = new MeasurementConfig();
        DEFAULT_INSTANCE = measurementConfig;
        GeneratedMessage.registerDefaultInstance(MeasurementConfig.class, measurementConfig);
    }

    public MeasurementConfig() {
        ValueList valueList = EmptyDoubleList.EMPTY;
        this.listOne = valueList;
        this.listTwo = valueList;
        this.listThree = valueList;
        this.listFour = valueList;
    }

    public static MeasurementConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MeasurementConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is one-based, since ordinalMap is indexed at i - 1; any case outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (OrdinalMap.ordinalMap[i - 1]) {
            case 1:
                return new MeasurementConfig();
            case 2:
                return new MessageTemplate(2, (Object) null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEntry.class, "", ConfigRule.class, "", AppInfo.class, "", "", ConfigEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily created parser, double-checked under the class lock.
                ParserProvider parser = PARSER;
                if (parser == null) {
                    synchronized (MeasurementConfig.class) {
                        // The second read inside the lock stops two threads from each installing a
                        // parser, and the volatile field makes the stored parser visible to other
                        // threads.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new EmptySchemaFactory();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ValueList getListThree() {
        return this.listThree;
    }

    public final List getListOne() {
        return this.listOne;
    }

    public final List getListTwo() {
        return this.listTwo;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasBit0() {
        // Tests only the lowest bit of bitField0; for example, a value of 3 gives true and 2 gives
        // false.
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }
}

/*
 * Generated-style message holding an optional int version and a repeated list of longs. Whether
 * version is set is tracked by bit 0 of bitField, not by its value, so a version of 0 still counts
 * as present. The values list starts as the shared immutable LongArrayList.EMPTY and is replaced
 * by a mutable copy on the first addAllValues. dynamicMethod is the single dispatch point the
 * GeneratedMessage machinery uses for new instances, builders, schema info, the default instance
 * and the parser.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class SampleBatch extends GeneratedMessage {
    private static final SampleBatch DEFAULT_INSTANCE = new SampleBatch();
    private static volatile ParserProvider parser;
    private int bitField;
    private int version;
    /**
     * The shared empty list must not be written to directly; addAllValues copies it first.
     */
    private ExtendedValueList values = LongArrayList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(SampleBatch.class, DEFAULT_INSTANCE);
    }

    /**
     * Setting the bit is what makes hasVersion report true.
     */
    public static void setVersion(SampleBatch sampleBatch, int version) {
        sampleBatch.bitField |= 1;
        sampleBatch.version = version;
    }

    public static void addAllValues(SampleBatch sampleBatch, List list) {
        ExtendedValueList values = sampleBatch.values;
        // Copy on first write: an immutable list, such as the shared EMPTY, is swapped for a
        // mutable copy before appending, so other messages holding the same list are not changed.
        if (!((MutableList) values).isMutable) {
            sampleBatch.values = GeneratedMessage.mutableCopy(values);
        }
        ListUtil.addAll(list, sampleBatch.values);
    }

    public static EventOptionsBuilder newBuilder() {
        return (EventOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SampleBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The incoming method number is 1-based and goes through EventBatchMethodTable.methodMap
        // to get the case number; unmapped results throw UnsupportedOperationException.
        switch (EventBatchMethodTable.methodMap[method - 1]) {
            case 1:
                return new SampleBatch();
            case 2:
                return new EventOptionsBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once without the lock, then
                // checked again under the class lock, so only one parser is ever published.
                ParserProvider parserProvider = parser;
                if (parserProvider == null) {
                    synchronized (SampleBatch.class) {
                        parserProvider = parser;
                        if (parserProvider == null) {
                            parserProvider = new EmptySchemaFactory();
                            parser = parserProvider;
                        }
                    }
                }
                return parserProvider;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }

    /**
     * Reads the raw long straight from the backing array after the index check, avoiding boxing.
     */
    public final long getValues(int i) {
        LongArrayList values = (LongArrayList) this.values;
        values.checkIndex(i);
        return values.values[i];
    }
}

/*
 * Message holding four repeated numeric lists (boolean, int, double and long values), each
 * starting as a shared empty list. Static helpers change a given message: clear puts the shared
 * empty list back, and addAll first swaps a list that is not mutable for a mutable copy, then
 * appends to it. Count methods read the current list size, and getters return the live field. The
 * runtime reaches construction, the DefaultEventMessage builder, schema info and a lazily created
 * parser through dynamicMethod.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch extends GeneratedMessage {
    private ValueList boolValues;
    private ExtendedValueList intValues;
    private ValueList doubleValues;
    private ExtendedValueList longValues;

    /**
     * Takes the builder from the default instance's createBuilder and casts it to
     * DefaultEventMessage, the same type that slot 2 of dynamicMethod constructs.
     */
    public static DefaultEventMessage newBuilder () {
        return (DefaultEventMessage) DEFAULT_INSTANCE.createBuilder ();
    }

    private static final EventBatch DEFAULT_INSTANCE;
    private static volatile ParserProvider parser;

    /**
     * The boolean and double fields start as EmptyDoubleList.EMPTY, and the int and long fields
     * start as LongArrayList.EMPTY.
     */
    public EventBatch() {
        this.boolValues = EmptyDoubleList.EMPTY;
        this.intValues = LongArrayList.EMPTY;
        this.longValues = LongArrayList.EMPTY;
        this.doubleValues = EmptyDoubleList.EMPTY;
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ValueList getBoolValues() {
        return boolValues;
    }

    public static void clearBoolValues(EventBatch message) {
        // Fails with NullPointerException on a null message before the field is reset.
        message.getClass();
        message.boolValues = EmptyDoubleList.EMPTY;
    }

    public static void addAllBoolValues(EventBatch message, ArrayList values) {
        ValueList list = message.boolValues;
        // The list is cast to MutableList to read its isMutable flag. A list that is not mutable
        // is replaced by a mutable copy, and the copy is stored back into the message so that the
        // appended values stay visible through the getter.
        if(!((MutableList)list).isMutable) {
            list = GeneratedMessage.mutableValueListCopy(list);
            message.boolValues = list;
        }

        // Appends the given values into the list that is now mutable.
        ListUtil.addAll(values, list);
    }

    public int getBoolValuesCount() {
        return boolValues.size();
    }

    public ExtendedValueList getIntValues() {
        return intValues;
    }

    public static void clearIntValues(EventBatch message) {
        message.getClass();
        message.intValues = LongArrayList.EMPTY;
    }

    public static void addAllIntValues(EventBatch message, List values) {
        ExtendedValueList list = message.intValues;
        if(!((MutableList)list).isMutable) {
            // The int and long lists are copied with mutableExtendedListCopy, while the boolean
            // and double lists use mutableValueListCopy.
            list = GeneratedMessage.mutableExtendedListCopy(list);
            message.intValues = list;
        }

        ListUtil.addAll(values, list);
    }

    public int getIntValuesCount() {
        return intValues.size();
    }

    /**
     * Returns the field itself rather than a copy, typed here as a plain List.
     */
    public List getLongValues() {
        return longValues;
    }

    public static void clearLongValues(EventBatch message) {
        message.getClass();
        message.longValues = LongArrayList.EMPTY;
    }

    public static void addAllLongValues(EventBatch message, List values) {
        ExtendedValueList list = message.longValues;
        if(!((MutableList)list).isMutable) {
            list = GeneratedMessage.mutableExtendedListCopy(list);
            message.longValues = list;
        }

        ListUtil.addAll(values, list);
    }

    public int getLongValuesCount() {
        return longValues.size();
    }

    public ValueList getDoubleValues() {
        return doubleValues;
    }

    public static void clearDoubleValues(EventBatch message) {
        message.getClass();
        message.doubleValues = EmptyDoubleList.EMPTY;
    }

    public static void addAllDoubleValues(EventBatch message, List values) {
        ValueList list = message.doubleValues;
        // Same copy-before-append step as the other addAll helpers, so a shared empty list is
        // replaced by the message's own list on the first append.
        if(!((MutableList)list).isMutable) {
            list = GeneratedMessage.mutableValueListCopy(list);
            message.doubleValues = list;
        }

        ListUtil.addAll(values, list);
    }

    public int getDoubleValuesCount() {
        return doubleValues.size();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Slot dispatch works as in the other messages: i is 1-based, methodMap picks the case,
        // and unknown slots throw.
        switch(EventBatchMethodTable.methodMap[i - 1]) {
            case 1: {
                return new EventBatch();
            }
            case 2: {
                return new DefaultEventMessage();
            }
            case 3: {
                // Besides its strings, the schema object array includes the NumberMessage and
                // SampleBatch classes.
                return new RawMessageInfo(EventBatch.DEFAULT_INSTANCE, "", new Object[]{"", "", "", NumberMessage.class, "", SampleBatch.class});
            }
            case 4: {
                return EventBatch.DEFAULT_INSTANCE;
            }
            case 5: {
                ParserProvider currentParser = EventBatch.parser;
                if(currentParser == null) {
                    synchronized(EventBatch.class) {
                        currentParser = EventBatch.parser;
                        if(currentParser == null) {
                            currentParser = new EmptySchemaFactory();
                            EventBatch.parser = currentParser;
                        }
                    }
                }

                return currentParser;
            }
            case 6: {
                return (byte)1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static EventBatch getInstance() {
        return EventBatch.DEFAULT_INSTANCE;
    }

    static {
        // Creates and registers the default instance once, when the class loads.
        EventBatch defaultInstance = new EventBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(EventBatch.class, defaultInstance);
    }
}

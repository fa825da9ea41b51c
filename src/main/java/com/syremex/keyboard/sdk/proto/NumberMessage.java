/*
 * Generated protocol message holding an optional int and an optional long, each tracked by its own
 * bit in bitField0, so a field set to zero can still be told apart from an unset one. The static
 * setters write the value and raise its bit, the has methods test that bit, and the getters return
 * the stored value either way. Builders come from the registered default instance, and
 * dynamicMethod answers the runtime's method codes.
 */
package com.syremex.keyboard.sdk.proto;

public final class NumberMessage extends GeneratedMessage {

    private static final NumberMessage DEFAULT_INSTANCE;

    private static volatile ParserProvider PARSER;
    private int bitField0;
    private long longValue;
    private int number;

    static {
        NumberMessage numberMessage = new NumberMessage();
        DEFAULT_INSTANCE = numberMessage;
        GeneratedMessage.registerDefaultInstance(NumberMessage.class, numberMessage);
    }

    public static void setNumber(NumberMessage numberMessage, int value) {
        // The low bit, value 1, marks number as present, so setting it to 0 still makes hasNumber
        // true.
        numberMessage.bitField0 |= 1;
        numberMessage.number = value;
    }

    public static void setLongValue(NumberMessage numberMessage, long value) {
        // The second bit, value 2, marks longValue; the bits are independent, so setting both
        // fields leaves bitField0 at 3.
        numberMessage.bitField0 |= 2;
        numberMessage.longValue = value;
    }

    public static NumberMessageBuilder newBuilder() {
        // createBuilder on the default instance yields a NumberMessageBuilder, the same type as
        // dynamicMethod's builder branch.
        return (NumberMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NumberMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final int getNumber() {
        return this.number;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasNumber() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Unlike ItemMessage and StringMessage, this one indexes NumberMessageMethodMap, again
        // with the 1-based code shifted down by one.
        switch (NumberMessageMethodMap.methodIndex[i - 1]) {
            case 1:
                return new NumberMessage();
            case 2:
                return new NumberMessageBuilder();
            case 3: {
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ParserProvider parser = PARSER;
                if (parser == null) {
                    synchronized (NumberMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new EmptySchemaFactory();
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
}

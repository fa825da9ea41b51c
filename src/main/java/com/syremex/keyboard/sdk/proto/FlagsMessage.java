/*
 * Message carrying seven boolean key settings, each paired with a bit in bitField0 that records it
 * was explicitly set. DEFAULT_INSTANCE is built and registered once in the static block, and
 * newBuilder derives builders from it. Setters are static and change the message passed in, while
 * getters read only the stored booleans. dynamicMethod dispatches numbered operations to new
 * instances, builders, schema info, the default instance or the parser.
 */
package com.syremex.keyboard.sdk.proto;

public final class FlagsMessage extends GeneratedMessage {
    private static final FlagsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: sticky 1, shift 2, caps 4, repeat 8, swipe 16, haptic 32, sound 64; setting
     * caps and then swipe gives 4 | 16 = 20.
     */
    private int bitField0;
    private boolean caps;
    private boolean haptic;
    private boolean repeat;
    private boolean shift;
    private boolean sound;
    private boolean sticky;
    private boolean swipe;
    private static volatile ParserProvider PARSER;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        registerDefaultInstance(FlagsMessage.class, flagsMessage);
    }

    public static FlagsBuilder newBuilder() {
        return (FlagsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FlagsMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter ORs in its bit before storing the value, so setting a flag to false still marks
     * it present.
     */
    public static void setCaps(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 4;
        flagsMessage.caps = value;
    }

    public static void setHaptic(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 32;
        flagsMessage.haptic = value;
    }

    public static void setRepeat(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 8;
        flagsMessage.repeat = value;
    }

    public static void setShift(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 2;
        flagsMessage.shift = value;
    }

    public static void setSound(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 64;
        flagsMessage.sound = value;
    }

    public static void setSticky(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 1;
        flagsMessage.sticky = value;
    }

    public static void setSwipe(FlagsMessage flagsMessage, boolean value) {
        flagsMessage.bitField0 |= 16;
        flagsMessage.swipe = value;
    }

    /**
     * Getters ignore bitField0, so a never-set flag and one set to false both read false.
     */
    public boolean getCaps() {
        return this.caps;
    }

    public boolean getHaptic() {
        return this.haptic;
    }

    public boolean getRepeat() {
        return this.repeat;
    }

    public boolean getShift() {
        return this.shift;
    }

    public boolean getSound() {
        return this.sound;
    }

    public boolean getSticky() {
        return this.sticky;
    }

    public boolean getSwipe() {
        return this.swipe;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation numbers start at 1 and are shifted down to index CASES; an i of 0 or past its
        // length throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.CASES[i - 1]) {
            case 1:
                return new FlagsMessage();
            case 2:
                return new FlagsBuilder();
            case 3:
                Object[] objArr = {"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER, so concurrent first calls end up
                // sharing one stored EmptySchemaFactory.
                ParserProvider parserProvider = PARSER;
                if (parserProvider == null) {
                    synchronized (FlagsMessage.class) {
                        parserProvider = PARSER;
                        if (parserProvider == null) {
                            parserProvider = new EmptySchemaFactory();
                            PARSER = parserProvider;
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
}

/*
 * Message with a number, text, config and three boolean flags, with presence tracked in bits of
 * bitField0. Its single default instance is created and registered with GeneratedMessage when the
 * class loads; new instances, builders and the parser come through dynamicMethod.
 */
package com.syremex.keyboard.sdk.proto;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;
    /**
     * Presence bits: 1 marks number, 2 marks text and 0x20 marks the third flag; for example, 0x21
     * means number and third flag are both set.
     */
    private int bitField0;
    private AppConfig config;
    private boolean firstFlag;
    private int number;
    private boolean secondFlag;
    private boolean thirdFlag;
    private String text = "";

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, instance);
    }

    public static void setText(ProtoMessage message, String str) {
        // Sets the text presence bit before storing; str is not checked for null.
        message.bitField0 |= 2;
        message.text = str;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasNumber() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasThirdFlag() {
        return (bitField0 & 0x20) != 0;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method argument is 1-based, since it indexes methodCases at method - 1; values
        // outside that array throw ArrayIndexOutOfBoundsException, and mapped cases outside 1 to 7
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.methodCases[method - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessageBuilder();
            case 3: {
                Object[] objects = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Lazily created parser, double-checked under the class lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultMessageParser();
                            parser = result;
                        }
                    }
                }
                return result;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getNumber() {
        return number;
    }

    public final AppConfig getConfig() {
        AppConfig appConfig = this.config;
        // Never returns null: an unset config reads as AppConfig's default instance.
        return appConfig == null ? AppConfig.getDefaultInstance() : appConfig;
    }

    public final String getText() {
        return text;
    }

    public final boolean getFirstFlag() {
        return firstFlag;
    }

    public final boolean getSecondFlag() {
        return secondFlag;
    }

    public final boolean getThirdFlag() {
        return thirdFlag;
    }
}

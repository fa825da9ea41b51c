/*
 * Holds a small message with a name, a count and two flags, registers one shared default instance
 * when the class loads, and answers dispatch requests for new instances, a builder, schema info
 * and a lazily made parser provider. Presence is tracked as bits in bitField.
 */
package com.syremex.keyboard.sdk.proto;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile ParserProvider defaultInstance;
    private int bitField;
    private boolean flagA;
    private boolean flagB;
    private int count;
    private String name = "";

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }

    /**
     * The has methods test bit values 2, 4 and 8, while setName sets bit value 1.
     */
    public final boolean hasNameBit() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasFlagBit() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasCountBit() {
        return (this.bitField & 8) != 0;
    }

    public static void setName(ConfigMessage2 configMessage2, String str) {
        // Both getClass() calls throw NullPointerException on a null message or name before
        // anything changes.
        configMessage2.getClass();
        str.getClass();
        configMessage2.bitField |= 1;
        configMessage2.name = str;
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.syremex.keyboard.sdk.proto.GeneratedMessage
    public final Object dispatch(int i) {
        ParserProvider parserProvider;
        // The argument is shifted down by one before indexing, so it must be at least 1 and within
        // the mapping array; values mapping to no listed case throw UnsupportedOperationException.
        switch (OrdinalMap.ordinalMap[i - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new TextValueBuilder();
            case 3:
                Object[] objArr = {"", "", "", "", ""};
                ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage2, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read once without a lock, then rechecked under the class
                // lock, so only one EmptySchemaFactory is ever stored.
                ParserProvider parserProvider2 = defaultInstance;
                if (parserProvider2 != null) {
                    return parserProvider2;
                }
                synchronized (ConfigMessage2.class) {
                    parserProvider = defaultInstance;
                    if (parserProvider == null) {
                        parserProvider = new EmptySchemaFactory();
                        defaultInstance = parserProvider;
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

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFlagA() {
        return this.flagA;
    }

    public final boolean isFlagB() {
        return this.flagB;
    }
}

/*
 * Generated message with a string value, a presence flag and a repeated element list, built on the
 * same default-instance pattern as the other generated messages. The static block registers the
 * single default instance. dynamicMethod dispatches through OrdinalMap.ordinalMap to create
 * instances, a builder, schema info or the lazily created parser. Only getValue is exposed, and it
 * returns an empty string on a fresh instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile ParserProvider PARSER = null;
    private int bitField0_;
    private boolean hasValue_;
    private ValueList elements_;
    private String value_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        this.value_ = "";
        this.elements_ = EmptyDoubleList.EMPTY;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        ParserProvider parser;
        switch (OrdinalMap.ordinalMap[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new MessageTemplate(6, (Object) null);
            case 3:
                // The schema info names MeasurementEventMessage as the class of the repeated
                // elements.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", MeasurementEventMessage.class, ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The fast path returns the cached parser without locking. The second read inside
                // the synchronized block stops two racing threads from each installing a factory.
                ParserProvider parserProvider = PARSER;
                if (parserProvider != null) {
                    return parserProvider;
                }
                synchronized (ConfigMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new EmptySchemaFactory();
                        PARSER = parser;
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

    public final String getValue() {
        return this.value_;
    }
}

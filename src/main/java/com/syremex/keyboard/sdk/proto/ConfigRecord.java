/*
 * Message type holding a metadata sub-message and name and version strings, the strings empty by
 * default and no accessors shown. One default instance is registered with GeneratedMessage when
 * the class loads. dynamicMethod is the single entry point through which the runtime gets new
 * instances, a builder, schema data, the default instance or the lazily created parser.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.builder.BuilderTag;

public final class ConfigRecord extends GeneratedMessage {
    private static volatile Parser PARSER;
    private static final ConfigRecord DEFAULT_INSTANCE = new ConfigRecord();
    private int bitField0;
    private ConfigMetadata metadata_;
    private String name_ = "";
    private String version_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(ConfigRecord.class, DEFAULT_INSTANCE);
    }

    public static ConfigRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Runtime hook: the index selects instance, builder, schema info, default instance or parser.
    @Override
    public final Object dynamicMethod(int method) {
        // The key comes from MethodSwitchMap.values[method - 1], so method must be at least 1;
        // keys other than 1 to 7 throw UnsupportedOperationException.
        switch (MethodSwitchMap.values[method - 1]) {
            case 1:
                return new ConfigRecord();
            case 2:
                return new MessageBuilder(11, (BuilderTag) null);
            case 3: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser parser = PARSER;
                // Checked once without the lock for speed and again inside it, so only one parser
                // is ever stored in PARSER.
                if (parser == null) {
                    synchronized (ConfigRecord.class) {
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
}

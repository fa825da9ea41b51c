/*
 * Message type with an app name and an app version string, both empty by default; only the name
 * has a getter. One default instance is built and registered with GeneratedMessage when the class
 * loads. The runtime reaches new instances, builders, schema data, the default instance and the
 * parser through dynamicMethod.
 */
package com.syremex.keyboard.sdk.proto;

public final class AppInfo extends GeneratedMessage {
    /**
     * Created on first request in dynamicMethod; volatile so a parser published by one thread is
     * fully visible to others.
     */
    private static volatile Parser PARSER;
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    private int bitField0;
    private String appName_ = "";
    private String appVersion_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Runtime hook: the index selects instance, builder, schema info, default instance or parser.
    @Override
    public final Object dynamicMethod(int method) {
        // The switch key is ExtraMethodSwitchMap.values[method - 1], so method must be at least 1;
        // keys outside 1 to 7 throw UnsupportedOperationException.
        switch (ExtraMethodSwitchMap.values[method - 1]) {
            case 1:
                return new AppInfo();
            case 2:
                return new MessageBuilder(5, (Object) null);
            case 3: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser parser = PARSER;
                // Double-checked locking: the unlocked read skips the lock once a parser exists,
                // and the second read under the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (AppInfo.class) {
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

    public final String getAppName() {
        return appName_;
    }
}

/*
 * Holds a message with four optional fields (settings, metadata, name and enabled), whose presence
 * is tracked by bits in bitField0 rather than by null checks. The getters for the two message
 * fields fall back to a default instance when the field is unset, so they never return null. Only
 * name has a setter: a static one that marks its bit and stores the value. The runtime reaches
 * construction, the builder, schema info, the default instance and the parser through
 * dynamicMethod, which picks a case from a slot looked up in AppConfigMethodTable.
 */
package com.syremex.keyboard.sdk.proto;

public final class AppConfig extends GeneratedMessage {
    /**
     * Presence bits: 1 is enabled, 2 is metadata, 4 is settings and 8 is name, and each has*
     * method tests one of them.
     */
    private int bitField0;
    private SettingsMessage settings;
    private MatchRuleMessage metadata;
    private String name = "";
    private boolean enabled;

    public SettingsMessage getSettings() {
        SettingsMessage current = this.settings;
        return current == null ? SettingsMessage.getDefaultInstance() : current;
    }

    public MatchRuleMessage getMetadata() {
        MatchRuleMessage current = this.metadata;
        return current == null ? MatchRuleMessage.getDefaultInstanceCopy() : current;
    }

    public String getName() {
        return this.name;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    private static final AppConfig DEFAULT_INSTANCE;
    private static volatile ParserProvider parser;

    public static void setName(AppConfig appConfig, String name) {
        // Calling getClass on a null message throws NullPointerException, so a null argument fails
        // here before any field is touched.
        appConfig.getClass();
        // The bit is set before the value is stored, so hasName becomes true even when the stored
        // name is the empty string.
        appConfig.bitField0 |= 8;
        appConfig.name = name;
    }

    public static AppConfig getDefaultInstance() {
        return AppConfig.DEFAULT_INSTANCE;
    }

    public static AppConfig getInstance() {
        return AppConfig.DEFAULT_INSTANCE;
    }

    public boolean hasSettings() {
        return (this.bitField0 & 4) != 0;
    }

    public boolean hasMetadata() {
        return (this.bitField0 & 2) != 0;
    }

    public boolean hasName() {
        return (this.bitField0 & 8) != 0;
    }

    public boolean hasEnabled() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public Object dynamicMethod(int i) {
        // The argument is 1-based and is shifted by one to index methodMap; the mapped slot, not i
        // itself, picks the case, and any slot outside 1 to 7 throws
        // UnsupportedOperationException.
        switch(AppConfigMethodTable.methodMap[i - 1]) {
            case 1: {
                return new AppConfig();
            }
            case 2: {
                return new AppConfigBuilder();
            }
            case 3: {
                return new RawMessageInfo(AppConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 4: {
                return AppConfig.DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked lazy creation: the volatile field is read once without a lock and
                // again under the class lock, so concurrent first callers all get the single
                // parser that was published.
                ParserProvider currentParser = AppConfig.parser;
                if(currentParser == null) {
                    synchronized(AppConfig.class) {
                        currentParser = AppConfig.parser;
                        if(currentParser == null) {
                            currentParser = new EmptySchemaFactory();
                            AppConfig.parser = currentParser;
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

    static {
        // Runs when the class loads, creating the shared default instance and registering it with
        // GeneratedMessage under AppConfig.class.
        AppConfig defaultInstance = new AppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(AppConfig.class, defaultInstance);
    }
}

/*
 * Generated message holding a name and a repeated list of ConfigEntryMessage entries. A static
 * block creates and registers the default instance that newBuilder, getDefaultInstance and
 * dynamicMethod return. The entry list starts as the shared EmptyDoubleList.EMPTY and is replaced
 * by a mutable copy on the first addEntry, so that constant is never added to. dynamicMethod maps
 * an operation number to construction, builder, schema, default-instance or parser results.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class ConfigListMessage extends GeneratedMessage {
    private static final ConfigListMessage DEFAULT_INSTANCE;
    private static volatile ParserProvider PARSER;
    private int bitField0_;
    private ValueList entry_;
    private String name_;

    static {
        ConfigListMessage configListMessage = new ConfigListMessage();
        DEFAULT_INSTANCE = configListMessage;
        GeneratedMessage.registerDefaultInstance(ConfigListMessage.class, configListMessage);
    }

    public ConfigListMessage() {
        this.entry_ = EmptyDoubleList.EMPTY;
        this.name_ = "";
    }

    /**
     * Mutates the given message in place. The cast assumes every list held here implements
     * ModifiableList.
     */
    public static void addEntry(ConfigListMessage message, ConfigEntryMessage entry) {
        ValueList list = message.entry_;
        // Copy the list before the first write if it is still immutable.
        if (!((ModifiableList) list).isMutable) {
            message.entry_ = GeneratedMessage.mutableCopy(list);
        }
        message.entry_.add(entry);
    }

    public static EmptyMessageBuilder newBuilder() {
        return (EmptyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation numbers start at 1 because of the i - 1 index. The table value, not i itself,
        // picks the case, and unmapped values throw UnsupportedOperationException.
        switch (EventBatchMethodTable.switchMap[i - 1]) {
            case 1:
                return new ConfigListMessage();
            case 2:
                return new EmptyMessageBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEntryMessage.class, ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile PARSER is read once without the lock and again inside it. This way
                // only one factory is installed even when several threads race here.
                ParserProvider parserProvider = PARSER;
                if (parserProvider == null) {
                    synchronized (ConfigListMessage.class) {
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

    public final int getEntryCount() {
        return this.entry_.size();
    }

    public final ConfigEntryMessage getFirstEntry() {
        // Callers should check getEntryCount first, since the list may be empty.
        return (ConfigEntryMessage) this.entry_.get(0);
    }

    public final List getEntryList() {
        // Returns the internal list itself rather than a copy, so later addEntry calls show
        // through it.
        return this.entry_;
    }
}

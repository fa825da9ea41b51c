/*
 * Defines a message type that holds one repeated list of entries, with a shared default instance
 * registered with GeneratedMessage when the class loads. The runtime drives it through
 * dynamicMethod, which passes its int argument through SwitchMapHolder to pick a case. The cases
 * create a new instance, build a template, return schema info, return the default instance, lazily
 * create the parser, or return a fixed byte.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class EntryList extends GeneratedMessage {
    private static final EntryList defaultInstance;
    private static volatile ParserProvider parser;
    private ValueList entries = EmptyDoubleList.EMPTY_LIST;

    static {
        EntryList entryList = new EntryList();
        defaultInstance = entryList;
        GeneratedMessage.registerDefaultInstance(EntryList.class, entryList);
    }

    public static EntryList getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance itself, the same object that getDefaultInstance returns.
     */
    public static EntryList getDefaultInstanceCopy() {
        return defaultInstance;
    }

    @Override // com.syremex.keyboard.sdk.proto.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // Example: dynamicMethod(3) reads switchMap[2], which holds 3, and returns the
        // RawMessageInfo. A slot that SwitchMapHolder never fills holds 0, which falls to the
        // default and throws UnsupportedOperationException.
        switch (SwitchMapHolder.switchMap[i - 1]) {
            case 1:
                return new EntryList();
            case 2:
                return new MessageTemplate(12, (AbstractStub) null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", StringMessage.class});
            case 4:
                return defaultInstance;
            case 5:
                ParserProvider parserProvider = parser;
                if (parserProvider == null) {
                    synchronized (EntryList.class) {
                        parserProvider = parser;
                        if (parserProvider == null) {
                            parserProvider = new EmptySchemaFactory();
                            parser = parserProvider;
                        }
                    }
                    return parserProvider;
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
        return this.entries.size();
    }

    public final List getEntries() {
        return this.entries;
    }
}

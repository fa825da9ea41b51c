/*
 * Generated protocol message with a has-bit field, an optional EntryList detail and a list of
 * items; its default instance is built and registered with GeneratedMessage when the class loads.
 * dynamicMethod maps a method code through ItemMessageMethodMap to one of several answers: a new
 * instance, a builder, schema info, the default instance, the shared parser, a byte 1 or null. The
 * parser is created lazily, once, and shared across threads.
 */
package com.syremex.keyboard.sdk.proto;

public final class ItemMessage extends GeneratedMessage {

    private static final ItemMessage DEFAULT_INSTANCE;

    private static volatile ParserProvider PARSER;
    private int bitField0;
    private EntryList detail;
    private ValueList items;

    static {
        ItemMessage itemMessage = new ItemMessage();
        DEFAULT_INSTANCE = itemMessage;
        GeneratedMessage.registerDefaultInstance(ItemMessage.class, itemMessage);
    }

    public ItemMessage() {
        // Items start as the shared empty list, so getItemsList never returns null on a fresh
        // message.
        this.items = EmptyDoubleList.EMPTY;
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final EntryList getDetail() {
        EntryList detail = this.detail;
        // An unset detail reads as EntryList's default instance, never null.
        return detail == null ? EntryList.getDefaultInstance() : detail;
    }

    public final ValueList getItemsList() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming code is 1-based, hence the i - 1 index into the method table.
        switch (ItemMessageMethodMap.methodIndex[i - 1]) {
            case 1:
                return new ItemMessage();
            case 2:
                // The builder is a SharedBuilder chosen by tag 14; StringMessage uses the same
                // class with tag 13.
                return new SharedBuilder(14, (SharedBuilderTag) null);
            case 3: {
                Object[] objArr = {"", "", ItemEntry.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile PARSER field: the unlocked read serves
                // the common case, and the second read under the class lock stops two threads from
                // each creating a parser.
                ParserProvider parser = PARSER;
                if (parser == null) {
                    synchronized (ItemMessage.class) {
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

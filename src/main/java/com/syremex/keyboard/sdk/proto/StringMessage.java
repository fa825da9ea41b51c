/*
 * Generated protocol message with a has-bit field, a text string and a list of items; its default
 * instance is created and registered when the class loads. Its dynamicMethod has the same layout
 * as ItemMessage's and reads the same method table, and its builder is a SharedBuilder with tag
 * 13.
 */
package com.syremex.keyboard.sdk.proto;

public final class StringMessage extends GeneratedMessage {

    private static final StringMessage DEFAULT_INSTANCE;

    private static volatile ParserProvider PARSER;
    private int bitField0;
    private ValueList items;
    private String text;

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        GeneratedMessage.registerDefaultInstance(StringMessage.class, stringMessage);
    }

    public StringMessage() {
        // Both fields start non-null, so getText and getItemsList never return null on a fresh or
        // default message.
        this.text = "";
        this.items = EmptyDoubleList.EMPTY;
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ValueList getItemsList() {
        return this.items;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The table read here is ItemMessageMethodMap, the same one ItemMessage uses, with the
        // 1-based code shifted down by one.
        switch (ItemMessageMethodMap.methodIndex[i - 1]) {
            case 1:
                return new StringMessage();
            case 2:
                return new SharedBuilder(13, (SharedBuilderTag) null);
            case 3: {
                Object[] objArr = {"", "", "", ItemEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Same double-checked lazy creation as ItemMessage: one parser is made under the
                // class lock and then read through the volatile field.
                ParserProvider parser = PARSER;
                if (parser == null) {
                    synchronized (StringMessage.class) {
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
            // Codes that map to any branch number other than 1 through 7 throw
            // UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }
}

/*
 * Defines a settings message with a page count, an enabled flag and two EventBatch sub-messages,
 * primary and secondary. Static setters take the target instance and write both the field and its
 * presence bit in bitField. The has methods read those bits, so a field set to its default value
 * still reports as present. getPrimary and getSecondary fall back to EventBatch.getInstance() when
 * unset, and newBuilder gets a ProtoBuilder from the default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings defaultInstance;
    private static volatile ParserProvider parser;
    /**
     * Presence bits are 1 for pageCount, 2 for primary, 4 for secondary and 8 for enabled.
     * Example: setPageCount(s, 0) then setEnabled(s, false) leaves bitField at 9, so hasPageCount
     * and hasEnabled are true even though both values are defaults.
     */
    private int bitField;
    private boolean enabled;
    private EventBatch primary;
    private int pageCount;
    private EventBatch secondary;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        defaultInstance = protoSettings;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public static void setPageCount(ProtoSettings protoSettings, int i) {
        protoSettings.bitField |= 1;
        protoSettings.pageCount = i;
    }

    public static void setPrimary(ProtoSettings protoSettings, EventBatch eventBatch) {
        // getClass() works as a null check: a null target throws NullPointerException before any
        // field changes.
        protoSettings.getClass();
        protoSettings.primary = eventBatch;
        protoSettings.bitField |= 2;
    }

    public static void setEnabled(ProtoSettings protoSettings, boolean z) {
        protoSettings.bitField |= 8;
        protoSettings.enabled = z;
    }

    public static ProtoBuilder newBuilder() {
        // The cast throws ClassCastException if createBuilder returns anything other than a
        // ProtoBuilder.
        return (ProtoBuilder) defaultInstance.createBuilder();
    }

    public static void setSecondary(ProtoSettings protoSettings, EventBatch eventBatch) {
        protoSettings.getClass();
        // Unlike setPrimary, this setter rejects a null batch with NullPointerException.
        eventBatch.getClass();
        protoSettings.secondary = eventBatch;
        protoSettings.bitField |= 4;
    }

    public static ProtoSettings getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasPageCount() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    @Override // com.syremex.keyboard.sdk.proto.GeneratedMessage
    public final Object dynamicMethod(int i) {
        switch (EventBatchMethodTable.switchMap[i - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new ProtoBuilder();
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                ParserProvider parserProvider = parser;
                if (parserProvider == null) {
                    synchronized (ProtoSettings.class) {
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

    public final int getPageCount() {
        return this.pageCount;
    }

    public final EventBatch getPrimary() {
        EventBatch eventBatch = this.primary;
        return eventBatch == null ? EventBatch.getInstance() : eventBatch;
    }

    public final EventBatch getSecondary() {
        EventBatch eventBatch = this.secondary;
        return eventBatch == null ? EventBatch.getInstance() : eventBatch;
    }
}

/*
 * Singleton ClassLookup that accepts only GeneratedMessage subclasses. It gets their schema info
 * by asking each type's registered default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class MessageInfoFactory implements ClassLookup {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override // com.syremex.keyboard.sdk.proto.ClassLookup
    public final MessageInfo getAdapter(Class messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
        }
        try {
            // Slot 3 of dynamicMethod yields the schema info; for EntryList it maps to case 3, its
            // RawMessageInfo. Any failure is rethrown with the type name in the message.
            return (MessageInfo) GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class)).dynamicMethod(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
        }
    }

    @Override // com.syremex.keyboard.sdk.proto.ClassLookup
    public final boolean supports(Class messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }
}

/*
 * Builds a composite message-info lookup from two factories, combined in this order. The first is
 * MessageInfoFactory.INSTANCE. The second is a descriptor-based factory obtained by reflection, or
 * the shared EMPTY_FACTORY when that class, its getInstance method or the cast to ClassLookup
 * cannot be reached. Only the composite is kept, in messageInfoFactory.
 */
package com.syremex.keyboard.sdk.proto;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageInfoHolder {
    public static final EmptyMessageInfoFactory EMPTY_FACTORY;
    public final ClassLookup messageInfoFactory;

    public MessageInfoHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLookup[] messageInfoFactories = new ClassLookup[2];
        messageInfoFactories[0] = MessageInfoFactory.INSTANCE;
        ClassLookup newMessageInfoFactory = null;
        try {
            Class clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            // getInstance is called as a static method, so invoke receives null as the target. Any
            // reflective failure lands in the catch below.
            newMessageInfoFactory = (ClassLookup)clazz.getDeclaredMethod("getInstance").invoke(null);
        }
        catch(Exception exception) {
            newMessageInfoFactory = MessageInfoHolder.EMPTY_FACTORY;
        }

        messageInfoFactories[1] = newMessageInfoFactory;
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory(messageInfoFactories);
        Charset charset = ProtoUtil.UTF_8;
        this.messageInfoFactory = compositeMessageInfoFactory;
    }

    static {
        EMPTY_FACTORY = new EmptyMessageInfoFactory();
    }
}

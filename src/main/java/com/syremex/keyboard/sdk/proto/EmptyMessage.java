/*
 * Builder that starts from ProtoMessage's default instance and declares nothing else.
 */
package com.syremex.keyboard.sdk.proto;

public final class EmptyMessage extends AbstractBuilder {

    public EmptyMessage() {
        super(ProtoMessage.getDefaultInstance());
    }
}

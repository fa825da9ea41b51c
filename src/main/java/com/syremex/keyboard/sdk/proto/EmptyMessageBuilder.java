/*
 * Builds ConfigListMessage values, starting from the shared default instance passed to
 * AbstractBuilder.
 */
package com.syremex.keyboard.sdk.proto;

public final class EmptyMessageBuilder extends AbstractBuilder {
    public EmptyMessageBuilder() {
        super(ConfigListMessage.getDefaultInstance());
    }
}

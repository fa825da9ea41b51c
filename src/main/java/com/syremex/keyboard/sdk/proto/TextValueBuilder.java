/*
 * Builds a ConfigMessage2 from its default instance; getText returns the message's name.
 */
package com.syremex.keyboard.sdk.proto;

public final class TextValueBuilder extends AbstractBuilder {
    public TextValueBuilder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public final String getText() {
        return ((ConfigMessage2) this.instance).getName();
    }
}

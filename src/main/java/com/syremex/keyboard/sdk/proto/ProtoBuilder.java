/*
 * Builder whose starting point and copy source is the ProtoSettings default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class ProtoBuilder extends AbstractBuilder {
    public ProtoBuilder() {
        super(ProtoSettings.getDefaultInstance());
    }
}

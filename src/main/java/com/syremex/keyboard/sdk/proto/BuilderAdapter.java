/*
 * Builder whose base is built from NumberMessage's default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class BuilderAdapter extends AbstractBuilder {
    public BuilderAdapter() {
        super(NumberMessage.getDefaultInstance());
    }
}

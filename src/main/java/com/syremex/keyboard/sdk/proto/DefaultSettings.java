/*
 * Builder that starts from the SettingsMessage default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class DefaultSettings extends AbstractBuilder
{
    public DefaultSettings() {
        super(SettingsMessage.getDefaultInstance());
    }
}

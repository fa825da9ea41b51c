/*
 * Builder for AppConfig, started from AppConfig's shared default instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class AppConfigBuilder extends AbstractBuilder {

    public AppConfigBuilder() {
        super(AppConfig.getDefaultInstance());
    }
}

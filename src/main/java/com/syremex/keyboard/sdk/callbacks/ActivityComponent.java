package com.syremex.keyboard.sdk.callbacks;

/**
 * Activity-level component built from the app component. The chat service provider is wrapped
 * once, here in the constructor.
 */
public final class ActivityComponent implements com.syremex.keyboard.sdk.nm.a, com.syremex.keyboard.sdk.qm.a,
        com.syremex.keyboard.sdk.qm.f, com.syremex.keyboard.sdk.sm.a {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public com.syremex.keyboard.sdk.vo.a chatServiceProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.chatServiceProvider = com.syremex.keyboard.sdk.tm.b.a(new ChatServiceProvider());
    }
}

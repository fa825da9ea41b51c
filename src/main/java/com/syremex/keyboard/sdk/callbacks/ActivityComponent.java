/*
 * Activity-level component holding the app component and one lazily built, cached
 * RetainedLifecycleImpl.
 */
package com.syremex.keyboard.sdk.callbacks;

public final class ActivityComponent implements dagger.hilt.internal.GeneratedComponent {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public javax.inject.Provider chatServiceProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck makes every get on this provider return the same instance.
        this.chatServiceProvider = dagger.internal.DoubleCheck.provider(new ChatServiceProvider());
    }
}

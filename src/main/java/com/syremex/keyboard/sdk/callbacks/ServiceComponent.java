/*
 * Service-level component whose only state is the AppComponent it was created from.
 */
package com.syremex.keyboard.sdk.callbacks;

public final class ServiceComponent implements PushNotificationServiceInjector, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}

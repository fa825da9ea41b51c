package com.syremex.keyboard.sdk.callbacks;

import com.syremex.keyboard.sdk.actions.g1;

/**
 * Holds only the app component and adds no bindings of its own.
 */
public final class ServiceComponent implements ServiceComponent2, g1, com.syremex.keyboard.sdk.sm.a {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}

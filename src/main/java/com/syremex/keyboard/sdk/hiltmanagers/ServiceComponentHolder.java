/*
 * Wraps a Service and builds a new ServiceComponent from the application's AppComponent each time
 * one is asked for.
 */
package com.syremex.keyboard.sdk.hiltmanagers;

import android.app.Service;

import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.ServiceComponent;
import com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder;

/**
 * Builds a service's component from the Application's AppComponent.
 */
public final class ServiceComponentHolder {
    public final Service service;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    public ServiceComponent getServiceComponent() {
        // The Service's Application must be a ComponentHolder whose component is an AppComponent.
        // If either cast fails, a ClassCastException is thrown.
        return new ServiceComponent((AppComponent) ((ComponentHolder) service.getApplication()).getComponent());
    }
}

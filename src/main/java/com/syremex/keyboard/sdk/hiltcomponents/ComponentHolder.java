package com.syremex.keyboard.sdk.hiltcomponents;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Something that owns a component of the app's graph: the Application (AppComponent), an activity
 * (ViewModelComponent) or a service (ServiceComponent). Hilt's entry points reach the component
 * through generatedComponent().
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}

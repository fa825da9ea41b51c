package com.syremex.keyboard.sdk.hiltcomponents;

/**
 * Something that owns a component of the app's graph: the Application (AppComponent), an activity
 * (ViewModelComponent) or a service (ServiceComponent).
 */
public interface ComponentHolder {
    Object getComponent();
}

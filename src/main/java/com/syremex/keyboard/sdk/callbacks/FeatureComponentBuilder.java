/*
 * Collects what a view-model component needs: the app and activity components at construction,
 * then the saved state and lifecycle through chained setters that return the builder itself.
 * build() then passes the app component, activity component and saved state to FeatureComponent.
 */
package com.syremex.keyboard.sdk.callbacks;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds a view model's FeatureComponent from the activity's components and the view model's saved
 * state (Hilt's view-model component builder).
 */
public final class FeatureComponentBuilder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public FeatureComponentBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public FeatureComponent build() {
        // If savedStateHandle() was never called, the field is still null and FeatureComponent
        // receives null.
        return new FeatureComponent(appComponent, activityComponent, savedStateHandle);
    }
}

package com.syremex.keyboard.sdk.viewmodel3;

import androidx.lifecycle.SavedStateHandle;

import com.syremex.keyboard.sdk.callbacks.ActivityComponent;
import com.syremex.keyboard.sdk.callbacks.AppComponent;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * What a view model's FeatureComponent is built from: the activity's components, and the saved
 * state and lifecycle of the view model being created.
 */
public final class ViewModelComponentBuilder {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public SavedStateHandle savedStateHandle;
    public RetainedLifecycleImpl closeableRegistry;

    public ViewModelComponentBuilder(ActivityComponent activityComponent, AppComponent appComponent) {
        this.activityComponent = activityComponent;
        this.appComponent = appComponent;
    }
}

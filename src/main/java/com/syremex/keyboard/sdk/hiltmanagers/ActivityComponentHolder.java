package com.syremex.keyboard.sdk.hiltmanagers;

import android.app.Activity;

import com.syremex.keyboard.sdk.callbacks.ActivityComponent;
import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.ViewModelComponent;
import com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder;

/**
 * Builds an activity's component from the Application's AppComponent, once per holder.
 */
public final class ActivityComponentHolder {
    public final Activity activity;
    private ViewModelComponent component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public synchronized ViewModelComponent getActivityComponent() {
        if (component == null) {
            // The Application must hold the graph; another Application fails this cast.
            AppComponent appComponent = (AppComponent) ((ComponentHolder) activity.getApplication()).getComponent();
            component = new ViewModelComponent(appComponent, new ActivityComponent(appComponent), activity);
        }
        return component;
    }
}

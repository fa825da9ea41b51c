/*
 * Runs one of two setup steps for an activity when its context becomes available, chosen by the
 * index given at construction.
 */
package com.syremex.keyboard.sdk.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;

public final class ActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int actionIndex;
    public final ComponentActivity hostActivity;

    public ActivityCallback(ComponentActivity componentActivity, int i) {
        this.actionIndex = i;
        this.hostActivity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.actionIndex;
        ComponentActivity componentActivity = this.hostActivity;
        // Only index 1 sets up AppCompat; 0 and every other value inject, and each cast throws
        // ClassCastException if the activity is not of that type.
        switch (i) {
            case 0:
                ((HiltBaseActivity) componentActivity).inject();
                break;
            case 1: {
                // Sets up the AppCompat delegate once a context is available.
                androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) componentActivity;
                androidx.appcompat.app.AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // Installing the view factory before onCreate lets AppCompat's factory handle
                // views inflated afterwards.
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands back the saved bundle once, and null when
                // nothing was saved under that key, as on a first launch.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            }
            default:
                ((HiltBaseActivity) componentActivity).inject();
                break;
        }
    }
}

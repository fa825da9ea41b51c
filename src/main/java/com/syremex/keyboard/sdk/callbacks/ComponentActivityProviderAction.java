/*
 * A no-argument function that returns either the activity's default view model factory or its view
 * model store, picked by the index set at construction.
 */
package com.syremex.keyboard.sdk.callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityProviderAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int actionIndex;
    public final ComponentActivity hostActivity;

    public ComponentActivityProviderAction(ComponentActivity componentActivity, int i) {
        super(0);
        this.actionIndex = i;
        this.hostActivity = componentActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionIndex;
        ComponentActivity componentActivity = this.hostActivity;
        // Index 0 yields the factory; any other value, 1 or -5 alike, yields the store, and both
        // are read from the activity at call time.
        switch (i) {
            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            default:
                return componentActivity.getViewModelStore();
        }
    }
}

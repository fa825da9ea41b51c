/*
 * Holds one Application reference in a final field set once at construction.
 */
package com.syremex.keyboard.sdk.provider;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(
            Application application
    ) {
        this.application = application;
    }
}

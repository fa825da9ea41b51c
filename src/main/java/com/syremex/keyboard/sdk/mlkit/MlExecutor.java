/*
 * Runs each task by posting it to the shared handler thread, which is started lazily.
 */
package com.syremex.keyboard.sdk.mlkit;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public enum MlExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(@NonNull Runnable runnable) {
        MlHandler.getInstance().handler.post(runnable);
    }
}

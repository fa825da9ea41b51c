/*
 * Keeps three Executor references, for UI, I/O and compute, fixed at construction;
 * ExecutorProvider picks one of them by index.
 */
package com.syremex.keyboard.sdk.provider;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor computeExecutor;
    public final Executor ioExecutor;
    public final Executor uiExecutor;

    public ExecutorHolder(
            Executor uiExecutor,
            Executor ioExecutor,
            Executor computeExecutor
    ) {
        this.uiExecutor = uiExecutor;
        this.ioExecutor = ioExecutor;
        this.computeExecutor = computeExecutor;
    }

}

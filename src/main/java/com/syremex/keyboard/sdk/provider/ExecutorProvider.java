/*
 * Factory that serves one executor from an ExecutorHolder, chosen by its index. Index 0 gives the
 * I/O executor, 1 the compute executor and any other value the UI executor. get forwards to
 * provideExecutor for every index, and provideExecutor runs checkProvidesNotNull on the chosen
 * executor before returning it.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.factory.Factory;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
    public final int index;
    public final ExecutorHolder holder;
    public ExecutorProvider(ExecutorHolder holder,
        int i) {
        this.index = i;
        this.holder = holder;
    }

    /**
     * The index mapping does not follow the holder's constructor order of UI, I/O and compute, so
     * index 0 is not the first constructor argument.
     */
    public final Executor provideExecutor() {
        switch (this.index) {
            case 0:
                Executor executor = this.holder.ioExecutor;
                SdkHelpers.checkProvidesNotNull(executor);
                return executor;
            case 1:
                Executor executor2 = this.holder.computeExecutor;
                SdkHelpers.checkProvidesNotNull(executor2);
                return executor2;
            default:
                Executor executor3 = this.holder.uiExecutor;
                SdkHelpers.checkProvidesNotNull(executor3);
                return executor3;
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return provideExecutor();
            case 1:
                return provideExecutor();
            default:
                return provideExecutor();
        }
    }
}

/*
 * Executor that runs each task at once on the calling thread; a task's exception propagates to
 * execute's caller, and one instance is shared.
 */
package com.syremex.keyboard.sdk.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}

/*
 * Resolves the main-thread Scheduler once, at class load, through SchedulerCallable type 0, which
 * yields MainSchedulerHolder.MAIN_THREAD.
 */
package com.syremex.keyboard.sdk.mainthread;

import com.syremex.keyboard.sdk.errors.ErrorWrapper;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainSchedulers {
    public static final Scheduler MAIN_SCHEDULER;

    static {
        SchedulerCallable schedulerCallable = new SchedulerCallable(0);
        Scheduler scheduler;
        try {
            scheduler = (Scheduler) schedulerCallable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable throwable) {
            // Any failure, including the null result above, is rethrown through ErrorWrapper.wrap
            // from the static initialiser, so initialisation of this class fails instead of
            // leaving MAIN_SCHEDULER unset.
            throw ErrorWrapper.wrap(throwable);
        }
        MAIN_SCHEDULER = scheduler;
    }

    public static Scheduler getScheduler() {
        Scheduler scheduler = MAIN_SCHEDULER;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}

/*
 * Uncaught-exception handler that logs the throwable with the stored tag to the owner's error log.
 * It is synchronized, so concurrent reports log one at a time, and it does nothing beyond logging.
 */
package com.syremex.keyboard.sdk.analytics2;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String tag;
    public final MeasurementLogger owner;

    public UncaughtExceptionLogger(MeasurementLogger owner, String tag) {
        super();
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable e) {
        this.owner.getLog().errors.log(e, this.tag);
    }
}

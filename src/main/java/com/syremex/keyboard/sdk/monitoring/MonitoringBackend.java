/*
 * Three fixed monitoring backend constants; StateMachineContinuation keeps one of them in its
 * state field.
 */
package com.syremex.keyboard.sdk.monitoring;

public enum MonitoringBackend {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI,
}

/*
 * Reports whether platform system tracing is currently enabled via android.os.Trace.
 */
package com.syremex.keyboard.sdk.tracing;

import android.os.Trace;

public abstract class TraceUtils {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}

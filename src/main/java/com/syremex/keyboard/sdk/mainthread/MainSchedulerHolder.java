/*
 * Holds one process-wide HandlerScheduler bound to the main Looper, created when the class first
 * loads.
 */
package com.syremex.keyboard.sdk.mainthread;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulerHolder {
    public static final HandlerScheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}

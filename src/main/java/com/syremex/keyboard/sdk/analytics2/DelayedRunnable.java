/*
 * Base for work that runs once on the main looper after a delay, with subclasses supplying
 * execute. Each instance owns a single DispatchRunnable with code 18 that wraps it. schedule
 * always cancels first, so at most one post per instance is pending. lastScheduledTime is the post
 * time while scheduled and 0 after cancel. The Handler is one static instance shared by all
 * subclasses and created lazily.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.Handler;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.handlers.LooperHandler;
import com.syremex.keyboard.sdk.immutable.WallClock;
import com.syremex.keyboard.sdk.tasks2.DispatchRunnable;

public abstract class DelayedRunnable {
    public final AppContext owner;
    public final DispatchRunnable runnable;
    public volatile long lastScheduledTime;
    public static volatile LooperHandler handler;

    public DelayedRunnable(AppContext owner) {
        super();
        SdkHelpers.checkNotNull(owner);
        this.owner = owner;
        this.runnable = new DispatchRunnable(this, 18, owner);
    }

    public abstract void execute();

    public final void cancel() {
        this.lastScheduledTime = 0;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        this.cancel();
        // A negative delay only cancels, leaving lastScheduledTime at 0.
        if (delayMillis >= 0) {
            ((WallClock) this.owner.getClock()).getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            // A refused post is logged, but lastScheduledTime keeps the time just set.
            if(!this.getHandler().postDelayed(this.runnable, delayMillis)) {
                this.owner.getLog().errors.log(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }


    public final Handler getHandler() {
        // The volatile read skips locking once the shared handler exists.
        if(handler != null) {
            return handler;
        } else {
            LooperHandler mainHandler;
            synchronized(DelayedRunnable.class) {
                // Rechecked under the class lock so that concurrent first calls create only one
                // handler.
                if(handler == null) {
                    mainHandler = new LooperHandler(this.owner.getContext().getMainLooper());
                    handler = mainHandler;
                }

                mainHandler = handler;
            }

            return mainHandler;
        }
    }
}

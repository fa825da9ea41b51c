/*
 * Callable that chooses a Scheduler by integer type. Type 0 gives the main-thread
 * HandlerScheduler, and 2, 3 and 4 give the instances from DomainSerializerHolder,
 * ListSerializerHolder and MapSerializerHolder. Every other value, 1 included, falls back to
 * DefaultSerializerHolder.instance. Every branch of call returns getScheduler(), so both methods
 * yield the same object.
 */
package com.syremex.keyboard.sdk.mainthread;

import com.syremex.keyboard.sdk.holders.DefaultSerializerHolder;
import com.syremex.keyboard.sdk.serializers.DomainSerializerHolder;
import com.syremex.keyboard.sdk.serializers.ListSerializerHolder;
import com.syremex.keyboard.sdk.serializers.MapSerializerHolder;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {
    public final int schedulerType;

    public SchedulerCallable(int schedulerType) {
        this.schedulerType = schedulerType;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        switch (this.schedulerType) {
            case 0:
                return getScheduler();
            case 2:
                return getScheduler();
            case 3:
                return getScheduler();
            case 4:
                return getScheduler();
            default:
                return getScheduler();
        }
    }

    public Scheduler getScheduler() {
        switch (this.schedulerType) {
            case 0:
                return MainSchedulerHolder.MAIN_THREAD;
            case 2:
                return DomainSerializerHolder.instance;
            case 3:
                return ListSerializerHolder.instance;
            case 4:
                return MapSerializerHolder.instance;
            // Example: type 1 or type 5 matches no case and lands here.
            default:
                return DefaultSerializerHolder.instance;
        }
    }
}

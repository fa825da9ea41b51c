/*
 * Exposes one shared TaskState through INSTANCE, held in a LazySupplier built over a new
 * TaskSource.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class TaskHolder implements Supplier {
    public static final TaskHolder INSTANCE = new TaskHolder();
    public final LazySupplier holder;

    public TaskHolder() {
        TaskSource taskSource = new TaskSource();
        this.holder = new LazySupplier(taskSource);
    }

    @Override
    public final Object get() {
        return (TaskState) this.holder.value;
    }

    /**
     * Only fetches the shared value, casts it and calls getClass(), which throws
     * NullPointerException if the value is null; it changes nothing.
     */
    public static void reset() {
        ((TaskState) INSTANCE.get()).getClass();
    }
}

/*
 * Wraps one EventRecord in an immutable holder; loading the class also builds a DelegateHolder
 * with argument 27 and discards it.
 */
package com.syremex.keyboard.sdk.events;

import com.syremex.keyboard.sdk.callbacks.DelegateHolder;

public final class EventHolder {
    public static final int UNSET = 0;
    public final EventRecord event;

    static {
        // The instance is created and discarded.
        new DelegateHolder(27);
    }

    public EventHolder(EventRecord eventRecord) {
        this.event = eventRecord;
    }
}

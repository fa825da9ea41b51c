/*
 * Runnable that replays one tracked event against a MeasurementService: it applies the event,
 * updates the owner's timestamp, dispatches the event, and then dispatches the pending event only
 * when FOLLOW_UP_FLAG is enabled in the owner's config. All inputs are captured as final fields at
 * construction, so running it needs no other state.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.FlagLoader;

public final class ScheduledAction implements Runnable {
    public final MeasurementService owner;
    public final TrackedEvent event;
    public final long timestamp;
    public final long endTimestamp;
    public final boolean immediate;
    public final TrackedEvent pendingEvent;

    public ScheduledAction(final MeasurementService owner,
                    final TrackedEvent event,
                    final long timestamp,
                    final long endTimestamp,
                    final boolean immediate,
                    final TrackedEvent pendingEvent){
        this.owner = owner;
        this.event = event;
        this.timestamp = timestamp;
        this.endTimestamp = endTimestamp;
        this.immediate = immediate;
        this.pendingEvent = pendingEvent;
    }

    @Override
    public final void run() {
        owner.applyEvent(event);
        // timestamp goes to updateTimestamp with false, while endTimestamp goes to dispatchEvent
        // together with true and the immediate flag.
        owner.updateTimestamp(timestamp, false);
        MeasurementService.dispatchEvent(owner, event, endTimestamp, true, immediate);

        FlagLoader.load();
        if(owner.getConfig().isEnabled(null, FlagRegistry.FOLLOW_UP_FLAG)){
            MeasurementService.dispatchPending(owner, event, pendingEvent);
        }
    }
}

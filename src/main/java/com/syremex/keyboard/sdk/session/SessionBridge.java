/*
 * Implements AnalyticsSessionApi on top of a single ClientHolder. Count and event lookups call the
 * holder directly and return its result at once. Logging, exposure, action, activity and service
 * calls wrap their arguments in a task object and enqueue it without waiting for it to run. Value
 * fetches and id generation instead enqueue a ReceiverTask with an integer selector, then block on
 * a fresh BundleReceiver for up to 50 or 500. The holder is the only shared state; generateId's
 * fallback also increments its idCounter.
 */
package com.syremex.keyboard.sdk.session;

import android.os.Bundle;

import com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi;
import com.syremex.keyboard.sdk.proto.ActivityTask;
import com.syremex.keyboard.sdk.proto.AdExposureTask;
import com.syremex.keyboard.sdk.proto.BundleReceiver;
import com.syremex.keyboard.sdk.proto.ClientHolder;
import com.syremex.keyboard.sdk.proto.LogEventAction;
import com.syremex.keyboard.sdk.proto.ReceiverTask;
import com.syremex.keyboard.sdk.proto.ServiceCallTask;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class SessionBridge implements AnalyticsSessionApi {
    /**
     * Every method either forwards to this holder or enqueues on it, and each task is handed the
     * same holder so it can act on it when it runs.
     */
    public final ClientHolder delegate;

    public SessionBridge(ClientHolder clientHolder) {
        this.delegate = clientHolder;
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final int getCountFor(String str) {
        return this.delegate.getCount(str);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final List getEvents(String str, String str2) {
        return this.delegate.getEvents(str, str2);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final Map getEventMap(String str, String str2, boolean bl) {
        return this.delegate.getEventMap(str, str2, bl);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final void logEvent(String str, String str2, Bundle bl) {
        // The action is only queued, so the event may not be recorded yet when this returns; the
        // trailing true is passed to the action unchanged.
        this.delegate.enqueue(new LogEventAction(this.delegate, str, str2, bl, true));
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final void recordExposure(String str) {
        // Exposures and actions use the same AdExposureTask; only the last argument differs, 1
        // here and 0 in recordAction.
        this.delegate.enqueue(new AdExposureTask(this.delegate, str, 1));
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final void recordAction(String str) {
        this.delegate.enqueue(new AdExposureTask(this.delegate, str, 0));
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final long generateId() {
        // A new receiver per call ties the reply to this one request; the queued ReceiverTask
        // fills it when the holder processes it.
        BundleReceiver receiver = new BundleReceiver();
        this.delegate.enqueue(new ReceiverTask(this.delegate, receiver, 3));
        // Waits up to 500 for a bundle and reads it as a Long; a null result sends control to the
        // local fallback below.
        Long value = (Long) BundleReceiver.readValue(receiver.awaitBundle(500L), Long.class);
        long id;
        if (value == null) {
            // No answer in time: derive an id locally from the clock and a running counter.
            long seed = System.nanoTime() ^ System.currentTimeMillis();
            // The pre-increment changes the holder's shared counter, so successive fallbacks add
            // different offsets even if the random draws repeat; e.g. a counter of 4 becomes 5 and
            // adds 5. The sum wraps silently on long overflow.
            id = new Random(seed).nextLong() + ++this.delegate.idCounter;
        } else {
            id = value;
        }
        return id;
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final String fetchShortValue() {
        BundleReceiver receiver = new BundleReceiver();
        // The ReceiverTask selector chooses what is fetched: 0 here, 2 in fetchValue, 1 in
        // fetchSecondaryValue, 4 in fetchTertiaryValue and 3 in generateId.
        this.delegate.enqueue(new ReceiverTask(this.delegate, receiver, 0));
        // This fetch waits 50 rather than the 500 used by the other fetches; the result is
        // whatever awaitString returns once the wait ends.
        return receiver.awaitString(50L);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final String fetchValue() {
        BundleReceiver receiver = new BundleReceiver();
        this.delegate.enqueue(new ReceiverTask(this.delegate, receiver, 2));
        return receiver.awaitString(500L);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final String fetchSecondaryValue() {
        BundleReceiver receiver = new BundleReceiver();
        this.delegate.enqueue(new ReceiverTask(this.delegate, receiver, 1));
        return receiver.awaitString(500L);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final String fetchTertiaryValue() {
        BundleReceiver receiver = new BundleReceiver();
        this.delegate.enqueue(new ReceiverTask(this.delegate, receiver, 4));
        return receiver.awaitString(500L);
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final void runActivityTask(String str, String str2, Bundle bl) {
        // Queued like logEvent, with a fixed trailing 1 passed unchanged to ActivityTask.
        this.delegate.enqueue(new ActivityTask(this.delegate, str, str2, bl, 1));
    }

    @Override // com.syremex.keyboard.sdk.analytics2.AnalyticsSessionApi
    public final void runServiceCall(Bundle bl) {
        // Only the bundle is passed, with a fixed 0, and nothing is awaited.
        this.delegate.enqueue(new ServiceCallTask(this.delegate, bl, 0));
    }
}

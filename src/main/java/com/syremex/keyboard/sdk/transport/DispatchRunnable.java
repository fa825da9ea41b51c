/*
 * Packs one of three deferred jobs into a Runnable holding four untyped values whose meaning
 * depends on kind. Kind 0 schedules a transport event. It looks up the request's backend in the
 * EventScheduler and reports an error through TaskCompletion when none is registered. Otherwise it
 * decorates the context, hands a StoreEventTask to the event store, and reports success. Kind 1
 * forwards an event record's id, payload and metadata to an EventDispatcher, and every other kind
 * passes the four values to a static method of a purchases class.
 */
package com.syremex.keyboard.sdk.transport;

import com.syremex.keyboard.sdk.runtime.TransportContext;
import com.syremex.keyboard.sdk.runtime.TransportRequest;
import com.syremex.keyboard.sdk.backends.TransportBackend;
import com.syremex.keyboard.sdk.scheduling.WorkScheduler;
import com.syremex.keyboard.sdk.events.EventDispatcher;
import com.syremex.keyboard.sdk.events.EventMetadata;
import com.syremex.keyboard.sdk.events.EventPayload;
import com.syremex.keyboard.sdk.events.EventRecord;
import com.syremex.keyboard.sdk.billing.BillingListener;
import com.syremex.keyboard.sdk.billing.Purchases2;
import com.syremex.keyboard.sdk.tasks.TaskCompletion;
import com.syremex.keyboard.sdk.cct.CctTransportBackend;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import java.util.List;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    /**
     * run casts these values according to kind, so the caller must supply the types that kind
     * expects, or run throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventScheduler eventScheduler = (EventScheduler) this.first;
                TransportRequest transportRequest = (TransportRequest) this.second;
                TaskCompletion taskCompletion = (TaskCompletion) this.third;
                TransportContext transportContext = (TransportContext) this.fourth;
                Logger logger = EventScheduler.logger;
                try {
                    // An unregistered backend name yields null and takes the warning branch
                    // instead of throwing.
                    TransportBackend backend = eventScheduler.backends.get(transportRequest.backendName);
                    if (backend == null) {
                        String str = String.format("Transport backend '%s' is not registered", transportRequest.backendName);
                        logger.warning(str);
                        // The failure goes to the completion instead of being thrown, so the
                        // caller learns of it only through taskCompletion.
                        taskCompletion.onComplete(new IllegalArgumentException(str));
                        break;
                    } else {
                        // The cast assumes the registered backend is a CctTransportBackend. Any
                        // other type throws ClassCastException, which the catch below reports.
                        TransportContext decoratedContext = ((CctTransportBackend) backend).decorate(transportContext);
                        ((WorkScheduler) eventScheduler.eventStore).runGuarded(new StoreEventTask(eventScheduler, transportRequest, decoratedContext, 0));
                        // Null marks success and is reached only after decoration and the hand-off
                        // to the event store have both returned without an exception.
                        taskCompletion.onComplete(null);
                        break;
                    }
                } catch (Exception e) {
                    // Any exception from lookup, decoration or storing ends here and is passed to
                    // the completion as well.
                    logger.warning("Error scheduling event " + e.getMessage());
                    taskCompletion.onComplete(e);
                    break;
                }
            case 1:
                EventRecord eventRecord = (EventRecord) this.first;
                EventDispatcher eventDispatcher = (EventDispatcher) this.second;
                EventPayload eventPayload = (EventPayload) this.third;
                EventMetadata eventMetadata = (EventMetadata) this.fourth;
                // Only the record's id is taken from it.
                eventDispatcher.dispatch(eventRecord.id, eventPayload, eventMetadata);
                break;
            default:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((Purchases2) this.first, (Callback) this.second, (BillingListener) this.third, (List) this.fourth);
                break;
        }
    }
}

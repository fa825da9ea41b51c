/*
 * Wraps an upstream ValueStream so that each collection sends the upstream's values through a
 * fresh MappingCollector. That collector is built around the caller's sink and a small integer
 * index. The index comes from the variant fixed at construction, so one class serves up to
 * eighteen distinct collector setups. collect never stores the sink or the collector, so separate
 * collections never share state through this object. The result follows the suspend convention:
 * the suspension marker is passed back unchanged so the caller can resume later, and any other
 * outcome is reported as Unit.
 */
package com.syremex.keyboard.sdk.compose;

import com.syremex.keyboard.sdk.async.SuspendCallback;
import com.syremex.keyboard.sdk.streams.ValueSink;
import com.syremex.keyboard.sdk.streams.ValueStream;
import com.syremex.keyboard.sdk.suspension.SuspendSignals;

import kotlin.Unit;

public final class IndexedFlow implements ValueStream {
    /**
     * Chooses the index handed to MappingCollector. Values 0 through 16 pass through as they are,
     * and any other value, whether negative or above 16, is sent as 17.
     */
    public final int variant;
    /**
     * Source stream. It is collected again from scratch on every collect call, since no collector
     * is cached here.
     */
    public final ValueStream upstream;

    public IndexedFlow(ValueStream upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(ValueSink sink, SuspendCallback continuation) {
        // The cases differ only in the constant index. For example, variant 5 collects upstream
        // through new MappingCollector(sink, 5), while variant 40 or -1 falls to the default and
        // uses 17.
        switch (this.variant) {
            case 0: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 0), continuation);
                // The identity comparison with COROUTINE_SUSPENDED lets a suspended collection
                // hand the marker back to the caller. Every other upstream result, whatever its
                // value, is replaced by Unit.INSTANCE so that a finished collection reads as
                // complete.
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 1: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 1), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 2: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 2), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 3: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 3), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 4: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 4), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 5: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 5), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 6: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 6), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 7: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 7), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 8: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 8), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 9: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 9), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 10: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 10), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 11: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 11), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 12: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 12), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 13: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 13), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 14: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 14), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 15: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 15), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            case 16: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 16), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            // Catches every variant outside 0 to 16, so any case for 17 or more must be placed
            // before this branch or those values will keep mapping to 17.
            default: {
                Object outcome = this.upstream.collect(new MappingCollector(sink, 17), continuation);
                return outcome == SuspendSignals.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
        }
    }
}

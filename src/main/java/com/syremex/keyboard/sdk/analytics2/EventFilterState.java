/*
 * Holds the evaluation state of one audience for an app: per filter id it keeps a result bit, a
 * second bit, the latest timestamp and a list of timestamps. applyResult folds one
 * FilterEvaluation into these structures and converts millisecond values to seconds. A flag from
 * the parent's config decides whether the timestamp lists allow duplicates.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.collection.IndexedMap;
import com.syremex.keyboard.sdk.proto.EventBatch;
import com.syremex.keyboard.sdk.proto.EventFilterMessage;
import com.syremex.keyboard.sdk.proto.FlagGuard;
import com.syremex.keyboard.sdk.proto.PropertyFilterMessage;
import com.syremex.keyboard.sdk.proto.ProtoMessage;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class EventFilterState {
    public EventBatch definition;
    public final boolean enabled;
    public final IndexedMap listMap;
    public final AudienceFilterState parent;
    public final BitSet resultBits;
    public final BitSet seenBits;
    public final Map timestampMap;
    public final String appId;

    /**
     * Rebuilds state from stored data. The bit sets and timestamp map are kept as passed, each
     * single Long in map2 becomes a one-element list, and enabled is false.
     */
    public EventFilterState(AudienceFilterState audienceFilterState, String str, EventBatch eventBatch, BitSet bitSet, BitSet bitSet2, IndexedMap map, IndexedMap map2) {
        this.parent = audienceFilterState;
        this.appId = str;
        this.seenBits = bitSet;
        this.resultBits = bitSet2;
        this.timestampMap = map;
        this.listMap = new IndexedMap();
        for (Integer num : (Iterable<Integer>) map2.keySet()) {
            int intValue = num.intValue();
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) map2.get(Integer.valueOf(intValue)));
            this.listMap.put(num, arrayList);
        }
        this.enabled = false;
        this.definition = eventBatch;
    }

    /**
     * Creates empty state marked as enabled; AudienceFilterState.getFilterState uses this
     * constructor for keys it has not seen before.
     */
    public EventFilterState(AudienceFilterState audienceFilterState, String str) {
        this.parent = audienceFilterState;
        this.appId = str;
        this.enabled = true;
        this.seenBits = new BitSet();
        this.resultBits = new BitSet();
        this.timestampMap = new IndexedMap();
        this.listMap = new IndexedMap();
    }

    public final void applyResult(FilterEvaluation evaluation) {
        int filterType = evaluation.filterType;
        ProtoMessage filter = evaluation.filter;
        int filterId;
        switch (filterType) {
            // Filter type 0 reads the id from a PropertyFilterMessage, and any other type treats
            // the filter as an EventFilterMessage.
            case 0:
                filterId = ((PropertyFilterMessage) filter).getFilterId();
                break;
            default:
                filterId = ((EventFilterMessage) filter).getFilterId();
                break;
        }
        Boolean boolResult = evaluation.boolValue;
        // A null result leaves the bit unchanged, while false clears it.
        if (boolResult != null) {
            this.resultBits.set(filterId, boolResult.booleanValue());
        }
        Boolean boolOrigin = evaluation.boolValueAlt;
        if (boolOrigin != null) {
            this.seenBits.set(filterId, boolOrigin.booleanValue());
        }
        if (evaluation.longValue != null) {
            Long l = (Long) this.timestampMap.get(Integer.valueOf(filterId));
            // Timestamps arrive in milliseconds and are stored as whole seconds, so 5250 becomes
            // 5. An older value never replaces a newer one.
            long longValue = evaluation.longValue.longValue() / 1000;
            if (l == null || longValue > l.longValue()) {
                this.timestampMap.put(Integer.valueOf(filterId), Long.valueOf(longValue));
            }
        }
        if (evaluation.longValueAlt != null) {
            IndexedMap map = this.listMap;
            List list = (List) map.get(Integer.valueOf(filterId));
            // A missing list is created and stored in the map before use, so any additions are
            // kept.
            if (list == null) {
                list = new ArrayList();
                map.put(Integer.valueOf(filterId), list);
            }
            // Property filters keep only the latest timestamp.
            if (filterType == 0) {
                list.clear();
            }
            FlagGuard.ensureLoaded();
            // With the list flag on, an event filter that asks for a reset also clears its earlier
            // timestamps.
            if (this.parent.getConfig().isFlagEnabled(this.appId, FlagRegistry.LIST_FLAG) && filterType != 0 && ((EventFilterMessage) filter).shouldReset()) {
                list.clear();
            }
            FlagGuard.ensureLoaded();
            // With the flag off every timestamp is appended, so 5250 then 5900 gives [5, 5]; with
            // the flag on, the second 5 is skipped.
            if (!this.parent.getConfig().isFlagEnabled(this.appId, FlagRegistry.LIST_FLAG)) {
                list.add(Long.valueOf(evaluation.longValueAlt.longValue() / 1000));
            } else {
                long longValue2 = evaluation.longValueAlt.longValue() / 1000;
                if (!list.contains(Long.valueOf(longValue2))) {
                    list.add(Long.valueOf(longValue2));
                }
            }
        }
    }
}

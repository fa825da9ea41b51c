/*
 * Keeps one EventFilterState per integer key for an app and creates each one lazily on its first
 * lookup.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.collection.IndexedMap;

import java.util.HashSet;

public final class AudienceFilterState extends ServiceComponent {
    public String appId;
    public IndexedMap filterMap;
    public HashSet filterStates;
    public Long maxTimestamp;
    public Long minTimestamp;

    protected AudienceFilterState() {
        super(null);
    }

    @Override
    public final boolean initialize() {
        return false;
    }

    /**
     * filterMap must be set before this is called. A missing key gets a new enabled state bound to
     * the current appId, and later calls with that key return the same object.
     */
    public final EventFilterState getFilterState(Integer num) {
        if (this.filterMap.containsKey(num)) {
            return (EventFilterState) this.filterMap.get(num);
        }
        EventFilterState eventFilterState = new EventFilterState(this, this.appId);
        this.filterMap.put(num, eventFilterState);
        return eventFilterState;
    }
}

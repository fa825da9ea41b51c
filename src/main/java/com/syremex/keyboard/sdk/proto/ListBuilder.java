/*
 * Mutable builder around a SessionRecord, seeded from its default instance. The getters read the
 * current instance, and addItem builds the given event builder and appends the result.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.Collections;
import java.util.List;

public final class ListBuilder extends AbstractBuilder {
    public ListBuilder() {
        super(SessionRecord.getDefaultInstance());
    }

    public final long getCount() {
        // The count is read from the record's start time, and getTimestamp below reads its end
        // time.
        return ((SessionRecord) this.instance).getStartTime();
    }

    public final EventRecord getItem(int index) {
        return ((SessionRecord) this.instance).getEvent(index);
    }

    public final List getItemsList() {
        // The event list is wrapped read-only, so changes have to go through addItem.
        return Collections.unmodifiableList(((SessionRecord) this.instance).getEventList());
    }

    public final String getName() {
        return ((SessionRecord) this.instance).getName();
    }

    public final long getTimestamp() {
        return ((SessionRecord) this.instance).getEndTime();
    }

    public final void addItem(EventRecordBuilder value) {
        // Called before the append so the base builder can prepare its instance for the change.
        ensureMutable();
        SessionRecord.addEvent((SessionRecord) this.instance, (EventRecord) value.build());
    }
}

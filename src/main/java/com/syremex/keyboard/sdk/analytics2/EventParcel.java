/*
 * Parcelable record of one event with its name, origin, parameters and timestamps, plus EventSpec
 * values for time to live, expiry and triggering. writeToParcel writes each field under a numbered
 * id between a header's begin and finish calls.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.parcel.TypedParcelCreator;
import com.syremex.keyboard.sdk.parcelable.ParcelableBase;
import com.syremex.keyboard.sdk.pk.ActionModeWrapper;

public final class EventParcel extends ParcelableBase {

    public static final Parcelable.Creator<EventParcel> CREATOR = new TypedParcelCreator(13);
    public String name;
    public String origin;
    public EventParams params;
    public long timestamp;
    public boolean active;
    public String triggerName;
    public final EventSpec timeToLive;
    public long creationTime;
    public EventSpec expiredEvent;
    public final long triggerTimeout;
    public final EventSpec triggeredEvent;

    /**
     * Copy constructor: params and the EventSpec objects are assigned as shared references, so
     * changes made through one instance are visible through the other.
     */
    public EventParcel(EventParcel eventParcel) {
        SdkHelpers.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.origin = eventParcel.origin;
        this.params = eventParcel.params;
        this.timestamp = eventParcel.timestamp;
        this.active = eventParcel.active;
        this.triggerName = eventParcel.triggerName;
        this.timeToLive = eventParcel.timeToLive;
        this.creationTime = eventParcel.creationTime;
        this.expiredEvent = eventParcel.expiredEvent;
        this.triggerTimeout = eventParcel.triggerTimeout;
        this.triggeredEvent = eventParcel.triggeredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a value that must be passed to finishHeader after the last field,
        // and every field is written between those two calls.
        int i1 = ActionModeWrapper.beginHeader(parcel, 20293);
        // Ids 2 to 12 label the fields in order; changing an id changes the written layout.
        ActionModeWrapper.writeString(parcel, 2, this.name);
        ActionModeWrapper.writeString(parcel, 3, this.origin);
        // The flags argument i is passed on to each nested Parcelable.
        ActionModeWrapper.writeParcelable(parcel, 4, this.params, i);
        ActionModeWrapper.writeLong(parcel, 5, this.timestamp);
        ActionModeWrapper.writeBoolean(parcel, 6, this.active);
        ActionModeWrapper.writeString(parcel, 7, this.triggerName);
        ActionModeWrapper.writeParcelable(parcel, 8, this.timeToLive, i);
        ActionModeWrapper.writeLong(parcel, 9, this.creationTime);
        ActionModeWrapper.writeParcelable(parcel, 10, this.expiredEvent, i);
        ActionModeWrapper.writeLong(parcel, 11, this.triggerTimeout);
        ActionModeWrapper.writeParcelable(parcel, 12, this.triggeredEvent, i);
        ActionModeWrapper.finishHeader(parcel, i1);
    }

    /**
     * Constructor that sets every field; its arguments follow the same field order that
     * writeToParcel uses.
     */
    public EventParcel(String str, String str2, EventParams eventParams, long j, boolean z, String str3, EventSpec eventSpec, long j2, EventSpec eventSpec2, long j3, EventSpec eventSpec3) {
        this.name = str;
        this.origin = str2;
        this.params = eventParams;
        this.timestamp = j;
        this.active = z;
        this.triggerName = str3;
        this.timeToLive = eventSpec;
        this.creationTime = j2;
        this.expiredEvent = eventSpec2;
        this.triggerTimeout = j3;
        this.triggeredEvent = eventSpec3;
    }
}

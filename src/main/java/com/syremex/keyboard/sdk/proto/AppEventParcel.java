/*
 * Immutable parcelable record of one app event: a start timestamp, a duration, a foreground flag,
 * three strings, a Bundle of parameters and an app id. The constructor only stores its arguments.
 * writeToParcel is the single serialisation path, writing each field under its own number between
 * a header start and finish. The matching Parcelable.Creator is the shared CREATOR instance.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.syremex.keyboard.sdk.parcel.ActionModeWrapper;
import com.syremex.keyboard.sdk.parcelable.ParcelableBase;

public final class AppEventParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final String appId;

    public final Bundle params;

    public final String name;

    public final String origin;

    public final String source;
    public final long timestamp;

    public final long durationMillis;

    public final boolean foreground;

    /**
     * Parameters come in the same order as the field numbers written in writeToParcel, not the
     * order the fields are declared.
     */
    public AppEventParcel(long timestamp, long durationMillis, boolean foreground, String name, String origin, String source, Bundle params, String appId) {
        this.timestamp = timestamp;
        this.durationMillis = durationMillis;
        this.foreground = foreground;
        this.name = name;
        this.origin = origin;
        this.source = source;
        this.params = params;
        this.appId = appId;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be handed to finishObjectHeader after the last
        // field, so every field write has to sit between these two calls.
        int headerStart = ActionModeWrapper.beginObjectHeader(out, 20293);
        // The second argument of each write numbers the field, running 1 to 8 in constructor
        // order; renumbering one changes the written layout.
        ActionModeWrapper.writeLong(out, 1, this.timestamp);
        ActionModeWrapper.writeLong(out, 2, this.durationMillis);
        ActionModeWrapper.writeBoolean(out, 3, this.foreground);
        ActionModeWrapper.writeString(out, 4, this.name);
        ActionModeWrapper.writeString(out, 5, this.origin);
        ActionModeWrapper.writeString(out, 6, this.source);
        ActionModeWrapper.writeBundle(out, 7, this.params);
        ActionModeWrapper.writeString(out, 8, this.appId);
        ActionModeWrapper.finishObjectHeader(out, headerStart);
    }
}

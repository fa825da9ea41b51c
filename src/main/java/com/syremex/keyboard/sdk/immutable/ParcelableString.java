/*
 * Parcelable wrapper for one string, written as field 2 inside an object header.
 */
package com.syremex.keyboard.sdk.immutable;

import android.os.Parcel;
import android.os.Parcelable;

import com.syremex.keyboard.sdk.compat.ActionModeWrapper;
import com.syremex.keyboard.sdk.parcel.TypedParcelCreator;
import com.syremex.keyboard.sdk.safeparcel.BaseParcelable;

public final class ParcelableString extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new TypedParcelCreator(12);
    public final String value;

    public ParcelableString(String str) {
        this.value = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be passed to finishObjectHeader once all fields are
        // written.
        int headerStart = ActionModeWrapper.beginObjectHeader(dest, 20293);
        ActionModeWrapper.writeString(dest, 2, this.value);
        ActionModeWrapper.finishObjectHeader(dest, headerStart);
    }
}

/*
 * Saved view state for a side sheet that stores one extra int, the behavior's h_2, alongside the
 * parent's saved state. writeToParcel writes the super state first and the int second. The Parcel
 * constructor reads the int only after the base constructor has run, so the two orders must stay
 * aligned.
 */
package com.syremex.keyboard.sdk.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.syremex.keyboard.sdk.savedstate.SavedStateBase;
import com.syremex.keyboard.sdk.tasks2.ParcelableCreatorFactory;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {
    /**
     * Android finds a Parcelable's creator through this public static CREATOR field.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreatorFactory(11);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h_2;
    }

    @Override // com.syremex.keyboard.sdk.savedstate.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.state);
    }
}

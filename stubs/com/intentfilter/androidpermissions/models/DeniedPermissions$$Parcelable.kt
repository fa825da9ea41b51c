package com.intentfilter.androidpermissions.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection

/*
 * Stand-in for the permissions library's generated Parcelable wrapper of DeniedPermissions (the
 * library is not served): writes the denied permission names, and read takes them back.
 */
class `DeniedPermissions$$Parcelable`(private val deniedPermissions: DeniedPermissions) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(deniedPermissions.stripped().toList())
    }

    companion object {
        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): DeniedPermissions =
            DeniedPermissions(parcel.createStringArrayList()!!.toSet())
    }
}

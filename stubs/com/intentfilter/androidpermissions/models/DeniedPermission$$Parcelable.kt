package com.intentfilter.androidpermissions.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection

/*
 * Stand-in for the permissions library's generated Parcelable wrapper of DeniedPermission (the
 * library is not served): writes the permission name, and read takes it back in that order.
 */
class `DeniedPermission$$Parcelable`(private val deniedPermission: DeniedPermission) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deniedPermission.permission)
    }

    companion object {
        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): DeniedPermission =
            DeniedPermission(parcel.readString()!!)
    }
}

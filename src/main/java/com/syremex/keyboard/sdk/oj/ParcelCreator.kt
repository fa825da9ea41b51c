/*
 * Rebuilds one of four parcelable types from a Parcel, choosing the type by the kind fixed at
 * construction, and allocates matching typed arrays. Kind 0 walks a safe-parcel object to build a
 * Firebase RemoteMessage. Kinds 1 and 2 delegate to Parceler-generated readers, and any other kind
 * reads a WebViewArgsModel field by field.
 */
package com.syremex.keyboard.sdk.oj

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ComposeHelpers
import com.google.firebase.messaging.RemoteMessage as BundleMessage
import org.parceler.IdentityCollection as ParcelIdentities
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.intentfilter.androidpermissions.models.`DeniedPermission$$Parcelable`
import com.intentfilter.androidpermissions.models.`DeniedPermissions$$Parcelable`

/**
 * createFromParcel and newArray branch on the same kind, so each instance yields objects and
 * arrays of one type.
 */
class ParcelCreator(@JvmField val kind: Int) :
    Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                // end is the position where the object's fields stop, and fields are read one
                // header at a time until the position reaches it.
                val end: Int = ComposeHelpers.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    // toChar keeps the header's low 16 bits, where the field id sits, so the check
                    // below compares the id alone.
                    val header = parcel.readInt()

                    // Field id 2 holds the bundle; everything else is skipped
                    if (header.toChar() != '\u0002') {
                        ComposeHelpers.skipUnknownField(parcel, header)
                    } else {
                        // A repeated field 2 overwrites the earlier bundle; with no field 2,
                        // RemoteMessage receives null.
                        bundle = ComposeHelpers.createBundle(parcel, header)
                    }
                }
                // Throws if reading did not stop exactly at end.
                ComposeHelpers.ensureAtEnd(parcel, end)
                return BundleMessage(bundle)
            }
            1 -> {
                // Each read gets a fresh IdentityCollection, so references are resolved only
                // within this one read.
                val createFromParcel = `DeniedPermission$$Parcelable`(
                    `DeniedPermission$$Parcelable`.read(parcel, ParcelIdentities())
                )
                return createFromParcel
            }
            2 -> {
                val createFromParcel = `DeniedPermissions$$Parcelable`(
                    `DeniedPermissions$$Parcelable`.read(parcel, ParcelIdentities())
                )
                return createFromParcel
            }
            else -> {
                // The int and then the string must be read in the order they were written; a null
                // string fails the !! with NullPointerException.
                val id = parcel.readInt()
                val permissionKey: String? = parcel.readString()
                val createFromParcel: WebViewArgsModel = WebViewArgsModel(id, permissionKey!!)
                return createFromParcel
            }
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        when (kind) {
            0 -> return arrayOfNulls<BundleMessage>(size)
            1 -> return arrayOfNulls<`DeniedPermission$$Parcelable`>(size)
            2 -> return arrayOfNulls<`DeniedPermissions$$Parcelable`>(size)
            else -> return arrayOfNulls<WebViewArgsModel>(size)
        }
    }

}

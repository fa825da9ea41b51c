/*
 * Parcelable pair of an Int title and a String url. writeToParcel writes title first and then url,
 * so whatever CREATOR reads must take them in that same order.
 */
package com.syremex.keyboard.sdk.valratra

import android.os.Parcel
import android.os.Parcelable
import com.syremex.keyboard.sdk.oj.ParcelCreator

data class WebViewArgsModel(
    val title: Int,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(title)
            writeString(url)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewArgsModel> = ParcelCreator(3) as Parcelable.Creator<WebViewArgsModel>
    }
}

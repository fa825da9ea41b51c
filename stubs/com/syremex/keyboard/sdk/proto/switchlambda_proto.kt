// Stand-in for customview-poolingcontainer's listener holder (internal to the served library), as
// actions.SwitchLambda (kind 4) removes a listener from it (CertificateCleaner.listenerHolder):
// hands on to the library's public call.
package com.syremex.keyboard.sdk.proto

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener

class PoolingListenerHolder(val view: View) {
    val listeners = Listeners()

    inner class Listeners {
        fun remove(listener: PoolingContainerListener) = view.removePoolingContainerListener(listener)
    }
}

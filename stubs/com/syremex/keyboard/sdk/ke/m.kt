// Stand-in: the library logger the R8 outline CommonHelpers.logMessage calls (ke.m.f, tag then
// message); it writes to the Android log.
package com.syremex.keyboard.sdk.ke

object m {
    @JvmStatic
    fun f(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

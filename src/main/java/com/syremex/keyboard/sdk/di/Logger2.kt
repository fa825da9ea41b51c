package com.syremex.keyboard.sdk.di

/**
 * A keyboard language's download state on the language screen: NotDownloadedState,
 * DownloadingState or Installed.
 */
abstract class Logger2 {
    companion object {
        /** Compose's updateChangedFlags: a restarted call's "static" argument bits read as "same". */
        @JvmStatic
        fun changedFlags(flags: Int): Int {
            val lowBits = flags and 0x49249249
            val highBits = flags and 0x92492492.toInt()
            return (flags and (lowBits or highBits).inv()) or (lowBits or (highBits ushr 1)) or ((lowBits shl 1) and highBits)
        }
    }
}

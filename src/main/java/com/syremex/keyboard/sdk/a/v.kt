package com.syremex.keyboard.sdk.a

import android.util.Log
import androidx.metrics.performance.FrameData
import androidx.metrics.performance.JankStats

/** The launcher's frame listener: reports each janky frame JankStats measures. */
class v : JankStats.OnFrameListener {
    override fun onFrame(volatileFrameData: FrameData) {
        if (volatileFrameData.isJank) {
            Log.v("JankStats", volatileFrameData.toString())
        }
    }
}

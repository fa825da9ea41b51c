/*
 * Derives a request stream from the holder and turns it into a stream of states, then collects
 * that stream with a StateCollector. The collector pushes each state into the holder. The lambda
 * ignores its p8.j argument, so each load rereads the request from the holder.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.image.p
import com.syremex.keyboard.sdk.dispatch2.e1

internal suspend fun stateCollectorJob(holder: p) {
    val requests = com.syremex.keyboard.sdk.ze.a.R0(e1(holder, 19))
    val states: com.syremex.keyboard.sdk.zp.h = com.syremex.keyboard.sdk.zp.n(
        com.syremex.keyboard.sdk.yp.w(
            { _: com.syremex.keyboard.sdk.p8.j -> imageLoadJob(holder) },
            null,
            0
        ),
        requests,
        kotlin.coroutines.j.d,
        -2,
        com.syremex.keyboard.sdk.xp.a.SUSPEND
    )
    states.b(StateCollector(holder))
}

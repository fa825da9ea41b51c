/*
 * Sends one batch of ad impressions through its panel, so the network call can run on an executor;
 * every mode behaves the same.
 */
package com.syremex.keyboard.sdk.ads

import java.util.concurrent.Callable

class ImpressionTask(
    val panel: AdsTilesPanel,
    val url: String,
    ids: ArrayList<String>,
    val mode: Int
) : Callable<Unit> {
    val ids: List<String> = ids

    override fun call() {
        when (mode) {
            0 -> panel.sendImpressions(url, ids)
            else -> panel.sendImpressions(url, ids)
        }
    }
}

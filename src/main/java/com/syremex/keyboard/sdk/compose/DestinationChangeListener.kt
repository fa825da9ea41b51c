package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.p5.n
import com.syremex.keyboard.sdk.functions2.v

class DestinationChangeListener(@JvmField val metricsHolder: com.syremex.keyboard.sdk.p5.m,
                                @JvmField val onDestinationChange: (String) -> Unit,
) {
    /**
     * Metrics are recorded only when metricsHolder.a is non-null. The callback still fires for any
     * non-null route.
     */
    fun onDestinationChanged(controller: com.syremex.keyboard.sdk.r5.m, destination: v) {
        val metrics = metricsHolder.a
        if (metrics != null) {
            var site: String = destination.k.toString()
            synchronized(metrics.b) {
                // One timestamp both closes open entries and starts the new one, so they share a
                // boundary.
                val nanoTime = System.nanoTime()
                val states = metrics.a
                synchronized(metrics.b) {
                    val size = states.size
                    // Close any still-open "Navigation" entries before adding the new one
                    for (i in 0 until size) {
                        val state = states[i] as n
                        // An entry whose b is below zero counts as still open.
                        if (state.c.a == "Navigation" && state.b < 0L) {
                            state.b = nanoTime
                        }
                    }
                }
                metrics.a.add(metrics.f(nanoTime, com.syremex.keyboard.sdk.p5.o(site)))
            }
        }
        val route = destination.k
        if (route != null) {
            onDestinationChange(route)
        }

    }
}

package com.syremex.keyboard.sdk.compose

import android.os.Bundle
import androidx.metrics.performance.PerformanceMetricsState
import androidx.navigation.NavController
import com.syremex.keyboard.sdk.functions2.v

class DestinationChangeListener(@JvmField val metricsHolder: PerformanceMetricsState.Holder,
                                @JvmField val onDestinationChange: (String) -> Unit,
) : NavController.OnDestinationChangedListener {
    /**
     * Metrics are recorded only when metricsHolder.state is non-null. The callback still fires for any
     * non-null route.
     */
    override fun onDestinationChanged(controller: NavController, destination: v, arguments: Bundle?) {
        val metrics = metricsHolder.state
        if (metrics != null) {
            var site: String = destination.route.toString()
            // putState closes any still-open "Navigation" entry and starts the new one at the
            // same timestamp.
            metrics.putState("Navigation", site)
        }
        val route = destination.route
        if (route != null) {
            onDestinationChange(route)
        }

    }
}

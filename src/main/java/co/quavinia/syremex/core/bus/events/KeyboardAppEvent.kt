/*
 * Wraps four kinds of keyboard SDK app events, each paired with its AppEventContext, in one sealed
 * type, so a single `when` can handle all four exhaustively.
 */
package co.quavinia.syremex.core.bus.events

import com.syremex.keyboard.sdk.app.ActivityEvent2
import com.syremex.keyboard.sdk.app.AnalyticsEvent
import com.syremex.keyboard.sdk.app.AppAction
import com.syremex.keyboard.sdk.app.AppEventContext
import com.syremex.keyboard.sdk.app.MetricsEvent

sealed class KeyboardAppEvent {
    data class Activity(
        val event: ActivityEvent2,
        val eventContext: AppEventContext,
    ) : KeyboardAppEvent()

    data class Analytics(
        val event: AnalyticsEvent,
        val eventContext: AppEventContext,
    ) : KeyboardAppEvent()

    data class Metrics(
        val event: MetricsEvent,
        val eventContext: AppEventContext,
    ) : KeyboardAppEvent()

    /**
     * Unlike the other three variants, Usage holds an AppAction rather than an SDK event type.
     */
    data class Usage(
        val event: AppAction,
        val eventContext: AppEventContext,
    ) : KeyboardAppEvent()
}

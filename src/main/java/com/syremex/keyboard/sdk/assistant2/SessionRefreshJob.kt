/*
 * Loads the current user and subscription state from the backend and emits it once as a
 * LoadResponse. The ApiService comes from the NetworkClient in the session's secondary slot. Every
 * nested field is copied into the LoadUser, LoadTosStatus, LoadSubscription and
 * LoadFreeTrialDuration types.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.valratra.LoadFreeTrialDuration
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.valratra.LoadSubscription
import com.syremex.keyboard.sdk.valratra.LoadTosStatus
import com.syremex.keyboard.sdk.valratra.LoadUser
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.setup.SessionHolder
import kotlinx.coroutines.flow.FlowCollector

class SessionRefreshJob(
    private val session: SessionHolder
) {

    suspend fun refresh(collector: FlowCollector<LoadResponse>) {
        // Exceptions from load are not caught, so a failed request ends the flow with that error
        // and does not emit a stale or partial response.
        val result =
            ((session.secondary as NetworkClient).apiService as ApiService).load().let {
                // The copy is one to one, so a field added to the network model appears here only
                // once it is mapped.
                LoadResponse(
                    user = LoadUser(
                        hashedId = it.user.hashedId,
                        tosStatus = LoadTosStatus(it.user.tosStatus.hasAcceptedCurrentTos)
                    ),
                    subscription = LoadSubscription(
                        isActive = it.subscription.isActive,
                        entitlementId = it.subscription.entitlementId,
                        expiresAt = it.subscription.expiresAt,
                        hasStartedFreeTrial = it.subscription.hasStartedFreeTrial,
                        canStartNewFreeTrial = it.subscription.canStartNewFreeTrial,
                        freeTrialDuration = LoadFreeTrialDuration(
                            seconds = it.subscription.freeTrialDuration.seconds,
                            readable = it.subscription.freeTrialDuration.readable
                        )
                    )
                )
            }
        // The job emits exactly one value per call and then returns.
        collector.emit(result)
    }
}

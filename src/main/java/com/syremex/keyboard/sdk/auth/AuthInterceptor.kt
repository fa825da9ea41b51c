/*
 * Adds device, client-secret, bearer and FCM headers to each outgoing OkHttp request, then
 * forwards it. Device headers come straight from the DeviceConfig values. The other headers come
 * from stored preferences, read while holding the injected mutex. That lock keeps concurrent
 * requests from reading preferences at the same time. runBlocking lets OkHttp's blocking callback
 * run these suspending reads.
 */
package com.syremex.keyboard.sdk.auth

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syderix.valratra.core.network.DeviceConfig
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the device information headers & auth headers to every request.
 */
internal class AuthInterceptor(
    private val valratraPreferencesDataSource: AnyWritePreferences,
    private val deviceConfig: DeviceConfig,
    private val mutex: Mutex,
) : Interceptor {
    /**
     * runBlocking holds the calling OkHttp thread until the preference reads and the network call
     * have both finished.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking {
            val originalRequest = chain.request()
            val builder = originalRequest.newBuilder()

            // Device Configuration Headers
            with(deviceConfig) {
                // addHeader appends rather than replaces, so a header the request already set (for
                // example Content-Type) is sent with both values.
                builder.addHeader("Lang-Code", language)
                builder.addHeader("Time-Zone", timeZone)
                builder.addHeader("Country-Code", countryCode)
                builder.addHeader("Platform", platform)
                builder.addHeader("Device-Model", deviceModel)
                builder.addHeader("Manufacturer", manufacturer)
                builder.addHeader("Bundle-ID", bundleId)
                builder.addHeader("OS-Version", osVersion.toString())
                builder.addHeader("UUID", uuid)
                builder.addHeader("App-Version", appVersion)
                builder.addHeader("App-Build-Number", appBuildNumber)
                builder.addHeader("Asset-Version", assetVersion.toString())
                builder.addHeader("Is-CRM-Device", "false")
                builder.addHeader("Accept", "text/event-stream")
                builder.addHeader("Content-Type", "application/json")
            }

            // Not TokenAuthenticator's mutex: the refresh call it makes under its lock passes
            // through here.
            mutex.lock()
            try {
                // get client key to all routes
                val clientKey = valratraPreferencesDataSource.userPreferences.data.map { it.secretToken }.firstOrNull()
                // firstOrNull gives null if the flow completes without emitting, so both a missing
                // and an empty key skip the header.
                if (!clientKey.isNullOrEmpty()) {
                    builder.addHeader("ClientSecretKey", clientKey.trim())
                }

                // get if user is register or not.
                val isRegister = valratraPreferencesDataSource.userPreferences.data.map { it.hasLogin() }.firstOrNull()

                // Authentication Header. Add only for register clients and not for refresh token api
                if (isRegister == true && !originalRequest.url.toString().contains("refresh_token")) {
                    // The exclusion is a substring match on the whole URL, so any path or query
                    // containing "refresh_token" goes out without Authorization.
                    valratraPreferencesDataSource.fetchRemoteConfigJson().let { authInfo ->
                        builder.addHeader("Authorization", "Bearer ${authInfo.accessToken}")
                    }
                }

                // FCM token
                val fcmToken = valratraPreferencesDataSource.userPreferences.data.map { it.fcmToken }.firstOrNull()
                if (!fcmToken.isNullOrEmpty()) {
                    builder.addHeader("FCM-Token", fcmToken)
                }
            } finally {
                // Unlocking in finally means a failed read cannot leave the mutex held, which
                // would stall every later request.
                mutex.unlock()
            }

            // The request proceeds after the lock is released, so network time is never spent
            // holding it.
            return@runBlocking chain.proceed(builder.build())
        }
}

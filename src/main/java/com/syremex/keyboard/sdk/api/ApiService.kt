package com.syremex.keyboard.sdk.api

import com.syremex.keyboard.sdk.network.FlagRequest
import com.syremex.keyboard.sdk.network.FlagResponse
import com.syremex.keyboard.sdk.network.NetworkAcceptTos
import com.syremex.keyboard.sdk.network.NetworkConfig
import com.syremex.keyboard.sdk.network.NetworkFastRegister
import com.syremex.keyboard.sdk.network.NetworkFastRegisterRequest
import com.syremex.keyboard.sdk.network.NetworkFeedback
import com.syremex.keyboard.sdk.network.NetworkFeedbackRequest
import com.syremex.keyboard.sdk.network.NetworkImprove
import com.syremex.keyboard.sdk.network.NetworkImproveRequest
import com.syremex.keyboard.sdk.network.NetworkLoad
import com.syremex.keyboard.sdk.network.NetworkStartUp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The keyboard backend's Retrofit calls (base https://keyboard-backend.example/). The streamed AI
 * calls go through plain OkHttp on assistant.example instead.
 */
interface ApiService {
    @POST("startup")
    suspend fun startUp(): NetworkStartUp

    @POST("fast_register")
    suspend fun fastRegister(@Body request: NetworkFastRegisterRequest): NetworkFastRegister

    @GET("load")
    suspend fun load(): NetworkLoad

    @GET("config")
    suspend fun config(): NetworkConfig

    /** Accepts the terms of service of [version] (the stored config's, which home and the tutorials send). */
    @POST("accept_tos")
    suspend fun acceptTos(@Query("version") version: Int? = null): NetworkAcceptTos

    @POST("improve")
    suspend fun improve(@Body request: NetworkImproveRequest): NetworkImprove

    @POST("flag")
    suspend fun submitFlag(@Body request: FlagRequest): FlagResponse

    @POST("feedback")
    suspend fun sendFeedback(@Body request: NetworkFeedbackRequest): NetworkFeedback

    /** Sends the session's headers (the FCM token among them) after the push token changed. */
    @POST("session")
    suspend fun refreshSession(): NetworkAcceptTos
}

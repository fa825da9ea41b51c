package com.syremex.keyboard.sdk.api

import com.syremex.keyboard.sdk.network.NetworkRefreshToken
import com.syremex.keyboard.sdk.network.NetworkRefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Token refresh, called by TokenAuthenticator on a 401; the interceptor sends no bearer here. */
interface RefreshTokenApi {
    @POST("refresh_token")
    fun refresh(@Body request: NetworkRefreshTokenRequest): Call<NetworkRefreshToken>
}

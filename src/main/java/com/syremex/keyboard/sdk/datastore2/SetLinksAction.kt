/*
 * Builds a new login token from a FastRegisterResponse and returns the preferences copied with
 * that login replaced.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

class SetLinksAction(private val links: FastRegisterResponse) {

    suspend operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy {
            // A fresh builder means fields of the old login that are not set below are dropped,
            // not merged.
            login = AuthToken.newBuilder().apply {
                setAccessToken(links.accessToken)
                setExpiresIn(links.expireTime)
                setRefreshToken(links.refreshToken)
                setHashId(links.hashId)
            }.build()
        }
    }
}

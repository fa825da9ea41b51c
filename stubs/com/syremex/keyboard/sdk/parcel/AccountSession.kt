package com.syremex.keyboard.sdk.parcel

import android.accounts.Account
import com.syremex.keyboard.sdk.auth.Credentials
import com.syremex.keyboard.sdk.signin.DefaultSettings

/*
 * Stand-in: a library-internal type that R8 merged into the app's SessionHolder (one of its
 * non-app roles). The library is not served; SessionHolder only builds and casts this type.
 */
data class AccountSession(
    val account: Account,
    val credentials: Credentials,
    val scope: String,
    val token: String,
    val settings: DefaultSettings,
)

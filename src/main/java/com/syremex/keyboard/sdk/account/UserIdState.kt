package com.syremex.keyboard.sdk.account

/** The account whose id the setting screen's user-id row shows: registered, guest, or none. */
sealed interface UserIdState

class RegisteredUser(val userId: String) : UserIdState

class GuestUser(val userId: String) : UserIdState

class NoUser private constructor() : UserIdState {
    companion object {
        @JvmField val INSTANCE = NoUser()
    }
}

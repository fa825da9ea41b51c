/*
 * Copies the current account's id to the clipboard when tapped, for registered and guest users
 * alike.
 */
package com.syremex.keyboard.sdk.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.syremex.keyboard.sdk.account.GuestUser
import com.syremex.keyboard.sdk.account.RegisteredUser
import com.syremex.keyboard.sdk.account.UserIdState

/** The user-id row's copy icon (kind 7): puts the account's id on the clipboard. */
class ClickCallbacks(private val context: Context, private val kind: Int, private val userState: UserIdState) : () -> Unit {
    override fun invoke() {
        // Any other user state gives an empty id, which still replaces the clipboard's current
        // content.
        val userId = when (userState) {
            is RegisteredUser -> userState.userId
            is GuestUser -> userState.userId
            else -> ""
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "UserID" is only the clip's label. The copied text is userId.
        clipboard.setPrimaryClip(ClipData.newPlainText("UserID", userId))
    }
}

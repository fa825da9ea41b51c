/*
 * Declares the WindowState for a finished reply, holding its data string and sessionId.
 */
package com.syremex.keyboard.sdk.writereply

data class Success(val data: String, val sessionId: String) : WindowState

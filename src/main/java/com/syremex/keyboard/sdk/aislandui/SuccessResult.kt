/*
 * Screen state holding a success message, printed as Success(message=...).
 */
package com.syremex.keyboard.sdk.aislandui

data class SuccessResult(
    val message: String
) : ScreenBase() {
    override fun toString(): String = "Success(message=$message)"
}

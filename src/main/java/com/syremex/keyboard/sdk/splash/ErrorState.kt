/*
 * Splash state carrying an ErrorResult; toString prints it as Error(...).
 */
package com.syremex.keyboard.sdk.splash

import com.syremex.keyboard.sdk.result.ErrorResult

data class ErrorState(
    val error: ErrorResult,
): SplashState {

    override fun toString(): String = "Error(error=$error)"
}

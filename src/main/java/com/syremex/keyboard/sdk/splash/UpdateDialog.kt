/*
 * Splash state that SplashEffectCollector writes into updateState as (isForce, link).
 */
package com.syremex.keyboard.sdk.splash

data class UpdateDialog(
    val isForce: Boolean,
    val link: String,
): SplashState

package com.syremex.keyboard.sdk.domain

/** Splash's first call, made while no user is registered yet. */
class StartupUseCase(val repository: StartupRepository)

package com.syremex.keyboard.sdk.domain

/** Splash's first call, made while no user is registered yet. */
class StartupUseCase(val repository: StartupRepository) {
    /** Returns the server's time, which fast registration puts into the device's client key. */
    suspend fun set(): Long = repository.startUp().serverTime
}

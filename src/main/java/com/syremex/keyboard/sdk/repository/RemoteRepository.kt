package com.syremex.keyboard.sdk.repository

/** The keyboard's Improve use case, over its [repository]. */
class RemoteRepository(val repository: ImproveRepository)

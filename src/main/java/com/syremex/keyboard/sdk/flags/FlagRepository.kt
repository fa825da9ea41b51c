package com.syremex.keyboard.sdk.flags

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher

/** Where a result's flag is sent from: the IO dispatcher and the network client's ApiService. */
class FlagRepository(val dispatcher: CoroutineDispatcher, val network: NetworkClient)

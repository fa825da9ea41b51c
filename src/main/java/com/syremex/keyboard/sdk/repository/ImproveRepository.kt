package com.syremex.keyboard.sdk.repository

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher

/** Where the Improve calls run: the IO dispatcher and the network client's ApiService. */
class ImproveRepository(val dispatcher: CoroutineDispatcher, val network: NetworkClient)

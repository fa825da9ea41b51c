package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.vp.z

internal class NetworkContext(
    ioDispatcher: com.syremex.keyboard.sdk.bq.e,
    val network: NetworkClient
) {
    /**
     * The e argument is stored as z, so it must be assignable to z.
     */
    val ioDispatcher: z = ioDispatcher
}

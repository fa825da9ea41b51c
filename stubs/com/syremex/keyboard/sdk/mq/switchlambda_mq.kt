// Stand-ins for OkHttp's certificate-pinning internals that actions.SwitchLambda (kinds 9 and
// else) uses: the pinner's chain cleaner and the handshake's peer chain are internal to the
// served okhttp, so these are plain types with the members called.
package com.syremex.keyboard.sdk.mq

import java.security.cert.Certificate

interface ChainCleaner {
    fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}

interface HostnameHolder {
    val chainCleaner: ChainCleaner?
}

interface ChainSource {
    fun certificates(): List<Certificate>
}

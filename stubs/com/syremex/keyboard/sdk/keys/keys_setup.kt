// Stand-in: the composite-key-hash update under the name keys.KeyHashes of the lowered keyboard-setup content.
package com.syremex.keyboard.sdk.keys

import androidx.compose.runtime.Composer

object KeyHashes {
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
}

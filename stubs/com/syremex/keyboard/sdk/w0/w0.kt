// Stand-in: Indication under its R8 name (w0.e).
package com.syremex.keyboard.sdk.w0

typealias e = androidx.compose.foundation.Indication

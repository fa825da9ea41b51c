// Stand-in: Indication under the R8 name compose4.d1.
package com.syremex.keyboard.sdk.compose4

typealias d1 = androidx.compose.foundation.Indication

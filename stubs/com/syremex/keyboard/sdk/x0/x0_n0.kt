// Stand-in: material3's ColorScheme under the x0 package's R8 name (x0.n0).
package com.syremex.keyboard.sdk.x0

typealias n0 = androidx.compose.material3.ColorScheme

// Stand-in: foundation's ScrollState under the name the generated e-mail's scroll effect gives it
// (compose4.EmailSource).
package com.syremex.keyboard.sdk.compose4

typealias EmailSource = androidx.compose.foundation.ScrollState

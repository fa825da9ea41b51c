// Stand-in: SaveableStateHolder under its R8 name (j1.e).
package com.syremex.keyboard.sdk.j1

typealias e = androidx.compose.runtime.saveable.SaveableStateHolder

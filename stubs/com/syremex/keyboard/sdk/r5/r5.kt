// Stand-in: NavBackStackEntry under its R8 name (r5.h).
package com.syremex.keyboard.sdk.r5

typealias h = androidx.navigation.NavBackStackEntry

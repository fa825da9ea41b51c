// Stand-in: NavController's private backStackMap (destination id to saved back-stack id), read
// for the lowered navigation code of the graph.
package com.syremex.keyboard.sdk.compose

import androidx.navigation.NavController

@Suppress("UNCHECKED_CAST")
val NavController.backStackMap: Map<Int, String?>
    get() = NavController::class.java.getDeclaredField("backStackMap").let {
        it.isAccessible = true
        it.get(this) as Map<Int, String?>
    }

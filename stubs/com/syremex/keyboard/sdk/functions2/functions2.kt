// Stand-in: androidx.navigation types under the names the lowered code uses (package functions2).
package com.syremex.keyboard.sdk.functions2

typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
typealias NavHostController = androidx.navigation.NavHostController
typealias NavController = androidx.navigation.NavController
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavDestination = androidx.navigation.NavDestination
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder
typealias h = androidx.navigation.NavBackStackEntry
typealias v = androidx.navigation.NavDestination

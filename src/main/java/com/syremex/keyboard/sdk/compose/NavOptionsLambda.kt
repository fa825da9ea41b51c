/*
 * Acts as one of two callbacks chosen by lambdaType. Type 0 configures a NavOptionsBuilder to pop
 * up to the current destination's route, inclusive. Every other type tests whether a
 * NavDestination's id is absent from navController.backStackMap.
 */
package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.functions2.NavBackStackEntry
import com.syremex.keyboard.sdk.functions2.NavController
import com.syremex.keyboard.sdk.functions2.NavDestination
import com.syremex.keyboard.sdk.functions2.NavOptionsBuilder
import com.syremex.keyboard.sdk.functions2.PopUpToOptions

class NavOptionsLambda(
    val navController: NavController,
    val lambdaType: Int
) : (Any?) -> Any {

    override fun invoke(lambdaParam: Any?): Any {
        when (lambdaType) {
            0 -> {
                val optionsBuilder = lambdaParam as NavOptionsBuilder
                val backStackEntry = navController.currentBackStackEntry as NavBackStackEntry?

                val destinationRoute = backStackEntry?.destination?.route

                // If there is no current entry or its route is null, the builder is left
                // unchanged.
                if (destinationRoute != null) {
                    // Pop up to the current top destination's route
                    val popUpToBuilder: (PopUpToOptions) -> Unit = { it.inclusive = true }
                    // A blank route such as "  " throws here and no popUpTo is added.
                    if (destinationRoute.isBlank()) {
                        throw IllegalArgumentException("Cannot pop up to an empty route")
                    }
                    // The route drives popUpTo; inclusive and saveState are whatever popUpToBuilder sets.
                    optionsBuilder.popUpTo(destinationRoute) { popUpToBuilder.invoke(this) }
                }

                return Unit
            }
            1 -> {
                val dest = lambdaParam as NavDestination
                // Returns true when no back stack is saved under the destination's id; type 1 and
                // all other types give the same result.
                return !navController.backStackMap.containsKey(dest.id)
            }
            else -> {
                val dest = lambdaParam as NavDestination
                return !navController.backStackMap.containsKey(dest.id)
            }
        }
    }
}

package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.actions.MappingLambda
import com.syremex.keyboard.sdk.functions2.NavBackStackEntry
import com.syremex.keyboard.sdk.functions2.NavController
import com.syremex.keyboard.sdk.functions2.NavDestination
import com.syremex.keyboard.sdk.functions2.NavOptionsBuilder
import com.syremex.keyboard.sdk.functions2.PopUpToOptions
import com.syremex.keyboard.sdk.text.StringUtils

/**
 * Type 0 fills a NavOptionsBuilder. Every other type is a predicate that is true when no back
 * stack entry exists for the destination id.
 */
class NavOptionsLambda(
    val navController: NavController,
    val lambdaType: Int
) : (Any?) -> Any {

    override fun invoke(lambdaParam: Any?): Any {
        when (lambdaType) {
            0 -> {
                val optionsBuilder = lambdaParam as NavOptionsBuilder
                // With an empty back stack or no route, no popUpTo is set and the options stay
                // unchanged.
                val backStackEntry = navController.backQueue.lastOrNull() as NavBackStackEntry?

                val destinationRoute = backStackEntry?.destination?.route

                if (destinationRoute != null) {
                    // Pop up to the current top destination's route
                    val popUpToBuilder = MappingLambda.popUpToBuilder
                    if (StringUtils.isBlank(destinationRoute)) {
                        throw IllegalArgumentException("Cannot pop up to an empty route")
                    }
                    optionsBuilder.popUpToRoute = destinationRoute
                    // The id is reset to -1 so the route drives popUpTo. inclusive is set to false
                    // first, then overridden by whatever popUpToBuilder sets.
                    optionsBuilder.popUpToId = -1
                    optionsBuilder.inclusive = false
                    val popUpToOptions = PopUpToOptions()
                    popUpToBuilder.invoke(popUpToOptions)
                    optionsBuilder.inclusive = popUpToOptions.inclusive
                    optionsBuilder.saveState = popUpToOptions.saveState
                }

                return Unit
            }
            1 -> {
                val dest = lambdaParam as NavDestination
                return !navController.backStackMap.containsKey(dest.id)
            }
            else -> {
                val dest = lambdaParam as NavDestination
                return !navController.backStackMap.containsKey(dest.id)
            }
        }
    }
}

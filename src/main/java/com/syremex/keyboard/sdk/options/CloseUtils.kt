package com.syremex.keyboard.sdk.options

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.syremex.keyboard.sdk.compose.NavOptionsLambda

/** Navigation options shared by the graph's routes. */
object CloseUtils {
    /** Options that pop the current destination before the next one is shown. */
    @JvmStatic
    fun popCurrentOptions(navController: NavHostController): NavOptions =
        navOptions { NavOptionsLambda(navController, 0).invoke(this) }
}

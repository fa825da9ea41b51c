// Stand-in: navigation-compose's NavGraphBuilder.composable under the name the lowered graph
// calls (navcompose.EmptyMarker.composable), taking the lowered destination content.
package com.syremex.keyboard.sdk.navcompose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object EmptyMarker {
    @JvmStatic
    fun composable(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route, content = erased<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))
    }

    /**
     * A composable lambda instance is every FunctionN at once; Kotlin's cast to a function type
     * checks the first arity it finds (2), so the content is handed on by an unchecked generic cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}

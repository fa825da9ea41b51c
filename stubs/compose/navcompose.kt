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
        @Suppress("UNCHECKED_CAST")
        builder.composable(route, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}

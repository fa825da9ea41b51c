package com.syremex.keyboard.sdk.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlin.jvm.internal.FunctionReferenceImpl

/** What the app root keeps across recompositions: its navigation and the window it fills. */
class AppState(
    val navController: NavHostController,
    val windowSizeClass: Any?,
    val networkMonitor: Any?,
) {
    /** Back from a screen: the previous destination. */
    fun navigateBack() {
        navController.popBackStack()
    }
}

/** AppState::navigateBack as the screens' back action. */
class AppStateFunction(state: AppState) :
    FunctionReferenceImpl(0, state, AppState::class.java, "navigateBack", "navigateBack()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        (boundReceiver as AppState).navigateBack()
        return Unit
    }
}

/**
 * The app root: remembers the navigation state and shows the app content ([ContentLambda]) with
 * the navigation graph starting at [startDestination]; the keyboard counts as ready once it is
 * both enabled and the current input method. While the stored [logout] flag is set (a refused token
 * refresh reset the session), [onLogout] takes the navigation back to its start and [clearLogout]
 * clears the flag.
 */
@Composable
fun AnyWriteApp(
    windowSizeClass: Any?,
    networkMonitor: Any?,
    logout: Boolean,
    onLogout: (NavHostController) -> Unit,
    clearLogout: () -> Unit,
    modifier: Modifier = Modifier,
    startDestination: String,
    navigateToSupport: () -> Unit,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
    isImeEnabled: Boolean,
    isImeCurrent: Boolean,
    isPremium: Boolean,
) {
    val navController = rememberNavController()
    val appState = remember(navController) { AppState(navController, windowSizeClass, networkMonitor) }
    LaunchedEffect(logout) {
        if (logout) {
            onLogout(navController)
            clearLogout()
        }
    }
    val content = ContentLambda(
        appState, startDestination, navigateToSupport, onEnableKeyboard, onChooseKeyboard, isPremium,
        isImeEnabled && isImeCurrent,
    )
    @Suppress("UNCHECKED_CAST")
    Box(modifier) { (content as @Composable () -> Unit)() }
}

/** The app scaffold; its content ([PaddedContentLambda]) holds the navigation host. */
@Composable
fun AnyWriteAppContent(
    appState: AppState,
    startDestination: String,
    navigateToSupport: () -> Unit,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
    isPremium: Boolean,
    isKeyboardReady: Boolean,
) {
    val content = PaddedContentLambda(
        appState, startDestination, navigateToSupport, onEnableKeyboard, onChooseKeyboard, isPremium, isKeyboardReady,
    )
    @Suppress("UNCHECKED_CAST")
    Scaffold(content = content as @Composable (PaddingValues) -> Unit)
}

/** The navigation host with every route of [NavGraphBuilderLambda]. */
@Composable
fun AnyWriteNavHost(
    navController: NavHostController,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigateToSupport: () -> Unit,
    startDestination: String,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
    isPremium: Boolean,
    isKeyboardReady: Boolean,
    version: String,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = NavGraphBuilderLambda(
            onBackClick, isPremium, isKeyboardReady, navigateToSupport, version, onEnableKeyboard, onChooseKeyboard,
            navController,
        ),
    )
}

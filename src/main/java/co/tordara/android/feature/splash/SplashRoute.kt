package co.tordara.android.feature.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.splash.SplashEventCollector

/**
 * The splash route: shows the app's name while [viewModel] starts up, and follows its effects
 * (home, tutorials or paywall) through [SplashEventCollector].
 */
@Composable
fun SplashRoute(
    viewModel: SplashViewModel,
    onHome: () -> Unit,
    onTutorials: () -> Unit,
    onPaywall: () -> Unit,
) {
    val errorState = remember { mutableStateOf<ErrorResult?>(null) }
    val updateState = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    LaunchedEffect(viewModel) {
        SplashEventCollector(viewModel, onHome, onTutorials, onPaywall, errorState, updateState).run()
    }
    SplashScreen()
}

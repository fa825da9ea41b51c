package co.tordara.android.feature.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.splash.SplashEffectCollector
import com.syremex.keyboard.sdk.splash.SplashState

/**
 * The splash route: shows the app's name while [viewModel] starts up, and follows its effects
 * (home, tutorials or paywall) through [SplashEffectCollector].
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
        val collector = SplashEffectCollector(onHome, onTutorials, onPaywall, errorState, updateState)
        viewModel.effectFlow.collect { collector.handle(it as SplashState) }
    }
    SplashScreen()
}

package co.tordara.android.feature.splash

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.syremex.keyboard.sdk.textpref.UpdateDialogLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.splash.SplashEventCollector

/**
 * The splash route: shows the app's name while [viewModel] starts up, and follows its effects
 * (home, tutorials or paywall) through [SplashEventCollector], and shows the config's update dialog.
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
    // The config's update dialog: "Update now" opens the store link; a required update cannot be put off.
    val context = LocalContext.current
    updateState.value?.let { (isForce, link) ->
        UpdateDialogLambda(
            isForce, { if (!isForce) updateState.value = null },
            { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }, 0, 0
        ).invoke(currentComposer, 0)
    }
}

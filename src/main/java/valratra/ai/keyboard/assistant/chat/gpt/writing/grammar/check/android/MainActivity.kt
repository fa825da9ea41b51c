package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.metrics.performance.JankStats
import com.syremex.keyboard.sdk.callbacks.ContentChangeObserver
import com.syremex.keyboard.sdk.callbacks.FlowValueUpdater
import com.syremex.keyboard.sdk.callbacks.HiltBaseActivity
import com.syremex.keyboard.sdk.callbacks.Loading
import com.syremex.keyboard.sdk.callbacks.ModuleMarker
import com.syremex.keyboard.sdk.callbacks.ObserverHost
import com.syremex.keyboard.sdk.callbacks.checkDefaultIme
import com.syremex.keyboard.sdk.callbacks.checkEnabledIme
import com.syremex.keyboard.sdk.context.AppContextHolder
import dagger.Lazy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The companion app's launcher: keeps the splash screen up until the appearance is known, then
 * shows the app root (navigation starting at "splash"), and follows the keyboard's input-method
 * status.
 */
class MainActivity : HiltBaseActivity(0), ObserverHost {

    /** Frame metrics of this window, tracked while the activity is resumed. */
    lateinit var lazyProvider: Lazy<JankStats>

    lateinit var contextHolder: AppContextHolder

    /** What the app root watches the network through: the application's context. */
    val networkMonitor: AppContextHolder get() = contextHolder

    val viewModel: MainViewModel by viewModels()

    val uiState: MutableState<ModuleMarker> = mutableStateOf(Loading)

    private val imeObserver = ContentChangeObserver(Handler(Looper.getMainLooper()), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach(FlowValueUpdater(uiState, null) as suspend (ModuleMarker) -> Unit).collect()
            }
        }
        // The splash stays until the appearance has been read, so the first frame has its theme.
        splashScreen.setKeepOnScreenCondition { uiState.value == Loading }

        enableEdgeToEdge()
        MainActivityContent.show(this)
        contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD), false, imeObserver
        )
    }

    override fun onResume() {
        super.onResume()
        lazyProvider.get().isTrackingEnabled = true
        viewModel.refreshPremium()
        viewModel.viewModelScope.launch {
            checkEnabledIme(viewModel)
            checkDefaultIme(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        lazyProvider.get().isTrackingEnabled = false
    }

    override fun onDestroy() {
        contentResolver.unregisterContentObserver(imeObserver)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun readUiState(state: State<ModuleMarker>): ModuleMarker = state.value
    }
}

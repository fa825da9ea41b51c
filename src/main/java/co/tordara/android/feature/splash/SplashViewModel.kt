package co.tordara.android.feature.splash

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.domain.StartupUseCase
import com.syremex.keyboard.sdk.register.FastRegisterUseCase
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.splash.LaunchAction
import com.syremex.keyboard.sdk.splash.LoadInitData
import com.syremex.keyboard.sdk.splash.ObserverServerState
import com.syremex.keyboard.sdk.splash.ObserverTutorialOpen
import com.syremex.keyboard.sdk.splash.SplashEvent
import com.syremex.keyboard.sdk.splash.ReloadAction
import com.syremex.keyboard.sdk.splash.RetryAction
import com.syremex.keyboard.sdk.splash.StartSplashTimer
import com.syremex.keyboard.sdk.splash.SplashUiState
import com.syremex.keyboard.sdk.splash.StopActivity
import com.syremex.keyboard.sdk.splash.UpdateDialog
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val valratraUserDataRepository: UserDataRepository,
    private val startupUseCase: StartupUseCase,
    private val fastRegisterUseCase: FastRegisterUseCase,
    private val configUseCase: ConfigUseCase,
    private val application: Application,
    private val loadUseCase: LoadUseCase
) : BaseStore<SplashEvent>() {

    init {
        viewModelScope.launch {
            // Startup and visitor registration run only when no server user id is stored yet;
            // config and loading run on every launch.
            if (valratraUserDataRepository.getServerUserId() == null) {
                startupUseCase.set()
                fastRegisterUseCase.fastRegisterVisitor()
            }
            // Config is set before loading starts, and both come after any registration.
            val config = configUseCase.set()
            loadUseCase.init(application, application.resources)
            route(config)
        }
    }

    /**
     * A required update only shows its dialog; an available one shows it and the splash goes on.
     */
    private suspend fun route(config: ConfigResponse) {
        val updates = config.updates
        if (updates?.forcedUpdateRequired == true || updates?.softUpdateAvailable == true) {
            dispatch(UpdateDialog(updates.forcedUpdateRequired == true, config.links.update))
            if (updates.forcedUpdateRequired == true) return
        }
        handleEvent(nextEvent())
    }

    /**
     * Where the splash goes once the user is loaded: the tutorials until they were done, then the
     * paywall while no subscription is active, else home.
     */
    private suspend fun nextEvent(): SplashEvent = when {
        !valratraUserDataRepository.tutorialsDone() -> StartSplashTimer
        loadUseCase.loaded?.subscription?.isActive != true -> StopActivity
        else -> ObserverServerState
    }

    override fun handleEvent(event: SplashEvent) {
        val command = when (event) {
            ObserverTutorialOpen -> RetryAction
            ObserverServerState -> LaunchAction
            LoadInitData -> {
                // Runs the same startup work as the initial launch
                viewModelScope.launch {
                    if (valratraUserDataRepository.getServerUserId() == null) {
                        startupUseCase.set()
                        fastRegisterUseCase.fastRegisterVisitor()
                    }
                    val config = configUseCase.set()
                    loadUseCase.init(application, application.resources)
                    route(config)
                }
                // No command is dispatched here; the work runs in the coroutine and this call
                // returns without waiting.
                return
            }

            StartSplashTimer -> {
                // Re-enters handleEvent with ObserverTutorialOpen, which dispatches
                // ObserverTutorialState; the return stops a second dispatch from this branch.
                viewModelScope.launch {
                    handleEvent(ObserverTutorialOpen)
                }
                return
            }

            // FinishActivity is the only command that ends the splash screen here.
            StopActivity -> ReloadAction
        }
        dispatch(command)
    }

    override fun initialState(): UiCommand = SplashUiState
}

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
            configUseCase.set()
            loadUseCase.init(application, application.resources)
        }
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
                    configUseCase.set()
                    loadUseCase.init(application, application.resources)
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

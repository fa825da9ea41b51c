/*
 * Drives the splash screen. On creation it launches SplashInitializer with this ViewModel in
 * viewModelScope; later events are mapped to commands and passed to dispatch. LoadInitData runs
 * the same initializer again. StartSplashTimer re-enters handleEvent with ObserverTutorialOpen
 * from a coroutine, so it ends up dispatching RetryAction. The injected dependencies are public
 * properties, and none of them is read in this file.
 */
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
import com.syremex.keyboard.sdk.splash.SplashInitializer
import com.syremex.keyboard.sdk.splash.StartSplashTimer
import com.syremex.keyboard.sdk.splash.SplashUiState
import com.syremex.keyboard.sdk.splash.StopActivity
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    val valratraUserDataRepository: UserDataRepository,
    val startupUseCase: StartupUseCase,
    val fastRegisterUseCase: FastRegisterUseCase,
    val configUseCase: ConfigUseCase,
    val application: Application,
    val loadUseCase: LoadUseCase
) : BaseStore<SplashEvent>() {

    init {
        // Start-up, then fast registration while no user is stored, config (update dialogs), the
        // tutorials flag and the subscription: each step's collector starts the next one.
        viewModelScope.launch {
            SplashInitializer(this@SplashViewModel).run()
        }
    }

    /**
     * Only the ObserverTutorialOpen, ObserverServerState and StopActivity branches produce a
     * command. The two branches that launch coroutines return early and dispatch nothing
     * themselves.
     */
    override fun handleEvent(event: SplashEvent) {
        val command = when (event) {
            ObserverTutorialOpen -> RetryAction
            ObserverServerState -> LaunchAction
            LoadInitData -> {
                // Runs the same startup work as the initial launch
                viewModelScope.launch {
                    SplashInitializer(this@SplashViewModel).run()
                }
                // Returning here skips the dispatch at the end. Nothing cancels an earlier
                // initializer coroutine, so each LoadInitData event starts one more run.
                return
            }

            StartSplashTimer -> {
                // The nested call goes through the ObserverTutorialOpen branch, which dispatches
                // RetryAction. No delay is applied on this path.
                viewModelScope.launch {
                    handleEvent(ObserverTutorialOpen)
                }
                return
            }

            StopActivity -> ReloadAction
        }
        // Reached only by the three mapping branches, so exactly one command is dispatched per
        // such event.
        dispatch(command)
    }

    override fun initialState(): UiCommand = SplashUiState
}

package co.tordara.android.feature.tutorials

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.tutorials.AcceptTos
import com.syremex.keyboard.sdk.tutorials.EventFlowCollector
import com.syremex.keyboard.sdk.tutorials.InitialStateLoader
import com.syremex.keyboard.sdk.tutorials.OnboardingEvent
import com.syremex.keyboard.sdk.tutorials.ProgressObserver
import com.syremex.keyboard.sdk.tutorials.Skip
import com.syremex.keyboard.sdk.tutorials.TutorialsUiState
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialsViewModel @Inject constructor(
    val userDataRepository: UserDataRepository,
    val acceptTosUseCase: AcceptTosUseCase,
    val loadUseCase: LoadUseCase,
): BaseStore<OnboardingEvent>() {
    init {
        viewModelScope.launch {
            // The error check runs only when the repository reports offline; when online, it is
            // skipped.
            if (userDataRepository.isOffline()) {
                loadUseCase.checkError()
            }
        }
        // The welcome page, with the stored config, replaces the loading state.
        viewModelScope.launch {
            InitialStateLoader(this@TutorialsViewModel).load()
        }
    }

    override fun handleEvent(event: OnboardingEvent) {
        // No command is dispatched here; both branches only launch the use-case call and return.
        // Skip then loads the user's state, whose result picks the next route; accepting shows
        // the request's progress, then the tutorial pages.
        when (event) {
            is Skip -> {
                viewModelScope.launch {
                    acceptTosUseCase.skip()
                    EventFlowCollector(this@TutorialsViewModel).collect()
                }
            }

            AcceptTos.INSTANCE -> {
                viewModelScope.launch {
                    ProgressObserver(this@TutorialsViewModel).observe()
                }
            }
        }
    }

    override fun initialState(): UiCommand = TutorialsUiState
}

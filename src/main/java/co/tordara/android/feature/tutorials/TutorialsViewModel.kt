package co.tordara.android.feature.tutorials

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.tutorials.AcceptTos
import com.syremex.keyboard.sdk.tutorials.OnboardingEvent
import com.syremex.keyboard.sdk.tutorials.Skip
import com.syremex.keyboard.sdk.tutorials.TutorialsUiState
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialsViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository,
    private val acceptTosUseCase: AcceptTosUseCase,
    private val loadUseCase: LoadUseCase,
): BaseStore<OnboardingEvent>() {
    init {
        viewModelScope.launch {
            // The error check runs only when the repository reports offline; when online, creation
            // starts nothing.
            if (userDataRepository.isOffline()) {
                loadUseCase.checkError()
            }
        }
    }

    override fun handleEvent(event: OnboardingEvent) {
        // No command is ever dispatched here; both branches only launch the use-case call and
        // return.
        when (event) {
            is Skip -> {
                viewModelScope.launch {
                    acceptTosUseCase.skip()
                }
            }

            AcceptTos.INSTANCE -> {
                viewModelScope.launch {
                    acceptTosUseCase.accept()
                }
            }
        }
    }

    override fun initialState(): UiCommand = TutorialsUiState
}

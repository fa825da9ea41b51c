package co.tordara.android.feature.home

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.home.Failure
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.HomeUiState
import com.syremex.keyboard.sdk.home.Loading
import com.syremex.keyboard.sdk.home.ScreenEvent
import com.syremex.keyboard.sdk.home.Success
import com.syremex.keyboard.sdk.home.TosDismissed
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Home: the user's subscription and terms status (load) with the config's links. The screen's
 * clicks arrive as [ScreenEvent]s, which CollectHomeEvents also routes to their screens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    val loadUseCase: LoadUseCase,
    val acceptTosUseCase: AcceptTosUseCase,
    val authStore: UserDataRepository,
    val initUseCase: ConfigUseCase,
) : BaseStore<ScreenEvent>() {

    /** Flipped to load again, after the terms were accepted. */
    val reloadTrigger = MutableStateFlow(false)

    val uiState: StateFlow<HomeResult> = reloadTrigger
        .flatMapLatest { loadUseCase.load() }
        .map<_, HomeResult> { Success(it, authStore.fetchData() as ConfigResponse) }
        .catch { emit(Failure(it.message.orEmpty())) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(500), Loading)

    override fun handleEvent(event: ScreenEvent) {
        if (event == TosDismissed) {
            viewModelScope.launch {
                acceptTosUseCase.accept()
                reloadTrigger.value = !reloadTrigger.value
            }
        }
    }

    override fun initialState(): UiCommand = HomeUiState
}

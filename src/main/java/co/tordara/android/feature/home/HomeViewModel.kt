package co.tordara.android.feature.home

import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.home.ChangeFlow
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.LoadHomeConfig
import com.syremex.keyboard.sdk.home.Loading
import com.syremex.keyboard.sdk.home.ScreenEvent
import com.syremex.keyboard.sdk.home.TosDismissed
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.usecase.AcceptTosUseCase
import com.syremex.keyboard.sdk.usecase.LoadUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Home: its state is the user's subscription and terms status ([preferences], the load) with the
 * stored config ([authStore]), loaded again on every value of [reloadTrigger]
 * (HomeEventFlowCollector). The terms dialog's accept runs LoadHomeConfig: the config handshake
 * ([initUseCase]), then the terms of the config's version are accepted ([loadUseCase]), which
 * flips the trigger. The screen's clicks arrive as [ScreenEvent]s, which CollectHomeEvents also
 * routes to their screens.
 */
class HomeViewModel(
    val preferences: LoadUseCase,
    val loadUseCase: AcceptTosUseCase,
    val authStore: UserDataRepository,
    val initUseCase: ConfigUseCase,
) : BaseStore<ScreenEvent>() {

    /** Flipped to load again, after the terms were accepted. */
    val reloadTrigger = MutableStateFlow(false)

    init {
        ChangeFlow(reloadTrigger, this, 2).launchIn(viewModelScope)
    }

    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is HomeResult -> reduce { event }
            TosDismissed -> viewModelScope.launch { LoadHomeConfig(this@HomeViewModel).load() }
            else -> Unit
        }
    }

    override fun initialState(): UiCommand = Loading
}

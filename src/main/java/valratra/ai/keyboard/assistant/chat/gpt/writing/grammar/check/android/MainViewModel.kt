package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.callbacks.Loading
import com.syremex.keyboard.sdk.callbacks.ModuleMarker
import com.syremex.keyboard.sdk.callbacks.SuccessState
import com.syremex.keyboard.sdk.push.PushMessageHandler
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The launcher's view model: the app's appearance and whether this keyboard is enabled
 * ([loadingState]) and chosen as the current input method ([errorState]).
 */
class MainViewModel(
    val app: Application,
    val userDataRepository: SocketPacketParser,
    val firebaseUseCase: PushMessageHandler,
) : ViewModel() {

    @JvmField
    val context: Context = app

    /** True while this keyboard is the default input method. */
    val errorState = MutableLiveData(false)

    /** True while this keyboard is enabled in the system's input-method settings. */
    val loadingState = MutableLiveData(false)

    val uiState: StateFlow<ModuleMarker> = combine(
        userDataRepository.appearance(),
        loadingState.asFlow(),
        errorState.asFlow(),
    ) { appearance, isImeEnabled, isImeCurrent ->
        SuccessState(appearance, isImeEnabled, isImeCurrent)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Loading)
}

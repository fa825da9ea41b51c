/*
 * Holds the flag-result screen state in a MutableStateFlow that starts at ValratraUiState.initial,
 * and also exposes that state read-only.
 */
package co.tordara.android.featureValratra.flagResult

import com.syremex.keyboard.sdk.aislandui.ValratraUiState
import com.syremex.keyboard.sdk.flags.FlagRepository
import androidx.lifecycle.ViewModel
import com.syremex.keyboard.sdk.aislandui.ScreenBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlagResultViewModel(
    val flagRepository: FlagRepository
) : ViewModel() {

    /**
     * The state starts as ValratraUiState.initial.
     */
    val stateFlow = MutableStateFlow<ScreenBase>(ValratraUiState.initial)
    /**
     * This is a read-only StateFlow view of stateFlow, so collectors see each value written there.
     */
    val sharedFlow = stateFlow.asStateFlow()

}

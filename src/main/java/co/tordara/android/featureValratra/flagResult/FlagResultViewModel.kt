package co.tordara.android.featureValratra.flagResult

import com.syremex.keyboard.sdk.aislandui.ValratraUiState
import com.syremex.keyboard.sdk.flags.FlagRepository
import com.syremex.keyboard.sdk.j5.w0
import com.syremex.keyboard.sdk.yp.n0

class FlagResultViewModel(
    val flagRepository: FlagRepository
) : w0() {

    /**
     * The state starts as ValratraUiState.initial.
     */
    val stateFlow = com.syremex.keyboard.sdk.gf.n0.F(ValratraUiState.initial)
    val sharedFlow = n0(stateFlow)

}

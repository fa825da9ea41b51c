package com.syremex.keyboard.sdk.writereply

internal class SetStateLambda(private val source: ReplyAction, private val index: Int) : (WindowState) -> WindowState {

    /**
     * Index 0 sets pref and needs a SelectedPref source; any other index sets outputLanguage and
     * needs a SelectedOutputLanguage.
     */
    fun reduceState(state: WindowState): WindowState =
        when (index) {
            0 -> (state as InputWindowState).copy(pref = (source as SelectedPref).data)
            else -> (state as InputWindowState).copy(outputLanguage = (source as SelectedOutputLanguage).data)
        }

    override fun invoke(state: WindowState): WindowState = reduceState(state)
}

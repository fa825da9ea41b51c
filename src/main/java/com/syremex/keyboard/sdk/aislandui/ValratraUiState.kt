package com.syremex.keyboard.sdk.aislandui

/** The flag dialog's states besides SuccessResult: before sending, sending, and failed. */
object ValratraUiState {
    @JvmField
    val initial: ScreenBase = Initial
}

data object Initial : ScreenBase()

data object Loading : ScreenBase()

data object FlagResultError : ScreenBase()

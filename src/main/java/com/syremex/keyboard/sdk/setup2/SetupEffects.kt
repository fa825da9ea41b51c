package com.syremex.keyboard.sdk.setup2

import com.syremex.keyboard.sdk.composables.UiEvent

/** The keyboard-setup screen's steps, sent by KeyboardSetupViewModel (see StateDispatchCoroutine). */
sealed interface StateHolder : UiEvent

/** Enable the keyboard in the system's input-method settings. */
data object StartState : StateHolder

/** Choose the keyboard in the system's input-method picker. */
data object NextState : StateHolder

/** The keyboard is enabled and chosen. */
data object DoneState : StateHolder

/** The user closed the setup. */
data object CancelState : StateHolder

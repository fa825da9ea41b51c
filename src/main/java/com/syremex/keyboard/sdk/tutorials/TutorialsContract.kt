package com.syremex.keyboard.sdk.tutorials

import com.syremex.keyboard.sdk.composables.UiCommand

/** Skips the terms: the tutorials end without accepting them on the server. */
data object Skip : OnboardingEvent

/** The tutorials screen's state before its content has loaded. */
data object TutorialsUiState : OnboardingEffect, UiCommand

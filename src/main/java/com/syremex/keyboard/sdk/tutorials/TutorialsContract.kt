package com.syremex.keyboard.sdk.tutorials

import com.syremex.keyboard.sdk.composables.UiCommand

/** Skips the terms: the tutorials end without accepting them on the server. */
data object Skip : OnboardingEvent

/** Effect: the tutorials end at the keyboard setup, the user's state not loaded. */
data object ResultSkip : OnboardingIntent

/** The tutorials screen's state before its content has loaded. */
data object TutorialsUiState : OnboardingEffect, UiCommand

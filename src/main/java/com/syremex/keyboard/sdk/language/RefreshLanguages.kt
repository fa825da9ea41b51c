package com.syremex.keyboard.sdk.language

/**
 * The store answers it with NavigationHooks.RefreshLanguagesHook, which the screen's effect
 * handler takes as the setup button's click.
 */
data object RefreshLanguages : LanguageDetailState

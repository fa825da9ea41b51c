package com.syremex.keyboard.sdk.composables

/** What a screen sends to its store ([BaseStore.handleEvent]). */
interface UiAction

/** A store's state, held in [BaseStore.publicState]. */
interface UiCommand

/** A one-off effect a store sends to its screen ([BaseStore.effectFlow]). */
interface UiEvent

typealias State = UiCommand

typealias Effect = UiEvent

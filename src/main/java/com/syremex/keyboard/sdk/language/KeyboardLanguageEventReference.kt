/*
 * Exposes the view model's handleEvents as a plain function over LanguageDetailState.
 */
package com.syremex.keyboard.sdk.language

import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel

internal fun keyboardLanguageEventReference(vm: KeyboardLanguageViewModel): (LanguageDetailState) -> Unit =
    vm::handleEvents

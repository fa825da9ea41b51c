/*
 * Single-argument callback whose kind selects how the argument is wrapped before being passed on
 * to callback. Kind 0 wraps TextPreferencesData in SelectedOutputLanguage, kind 1 wraps a wo.u in
 * SelectedPref, kind 2 builds SetLayoutDefaultAction from state and a String, and any other kind
 * wraps a ThemeMode in SetTheme. Kinds 0 and 1 and the last branch set state to false before
 * calling callback, while kind 2 replaces state with a new wo.u afterwards. callback must also
 * implement Function1, or every kind fails its cast.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.a1.getValue
import com.syremex.keyboard.sdk.a1.setValue
import com.syremex.keyboard.sdk.wo.e
import com.syremex.keyboard.sdk.valratra.LanguageModel as PreferenceOption
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.language.SetLayoutDefaultAction
import com.syremex.keyboard.sdk.settings3.SetTheme
import kotlin.jvm.functions.Function1

class WriteReplyEventHandler(
    callback: com.syremex.keyboard.sdk.kp.m,
    val state: com.syremex.keyboard.sdk.a1.e1,
    val kind: Int
) : com.syremex.keyboard.sdk.kp.p<Any?>(1), Function1<Any?, Any?> {
    val callback: com.syremex.keyboard.sdk.rp.f = callback

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val it = p1 as TextPreferencesData
                // Because state is cleared first, callback already sees false if it reads state.
                state.setValue(false)
                (callback as Function1<Any?, Any?>).invoke(
                    SelectedOutputLanguage(
                        data = it,
                    )
                )
            }
            1 -> {
                // p1 must be a wo.u that is also a Triple; the later cast to Triple of
                // TextPreferencesData checks only Triple at runtime, not the element types.
                val it = p1 as com.syremex.keyboard.sdk.wo.u
                state.setValue(false)
                ((callback as Function1<Any?, Any?>).invoke(
                    SelectedPref(
                        data = it as Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>
                    )
                ))
            }
            // Reads state before replacing it, so state must hold a com.syremex.keyboard.sdk.wo.u
            // whose e is non-null; it is replaced only after the callback returns.
            2 -> {
                val it = p1 as String
                (callback as Function1<Any?, Any?>).invoke(
                    SetLayoutDefaultAction(
                        (state.getValue() as com.syremex.keyboard.sdk.wo.u).e!! as PreferenceOption,
                        it
                    )
                )
                state.setValue(
                    com.syremex.keyboard.sdk.wo.u(
                        false,
                        null, emptyList<Nothing>()
                    )
                )
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so kind 7, for example, also
                // expects a ThemeMode.
                val it = p1 as ThemeMode
                state.setValue(false)
                ((callback as Function1<Any?, Any?>).invoke(SetTheme(it)))
            }
        }
    }
}

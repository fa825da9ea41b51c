// Stand-in: Compose tracing (ComposerKt) and Modifier.composed under the R8 name bf.g, with the
// app's loading view (a), terms dialog (b) and update dialog (updateDialog) merged into the same class,
// with an explicit composer.
package com.syremex.keyboard.sdk.bf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import com.syremex.keyboard.sdk.compose.bridge.compose

object g {
    @JvmStatic
    fun a(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { com.syremex.keyboard.sdk.widgets.LoadingView(text, modifier ?: Modifier) }

    @JvmStatic
    fun b(onAccept: Function0<*>, onOpenTerms: Function0<*>, composer: Composer, changed: Int) =
        composer.compose { com.syderix.valratra.core.ui.dialog.AnyWriteTosDialog({ onAccept.invoke() }, { onOpenTerms.invoke() }) }

    @JvmStatic
    fun updateDialog(isForceUpdate: Boolean, onDismiss: Function0<*>, onConfirm: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            // default mask bit 2: no confirm action (the preview's)
            com.syderix.valratra.core.ui.dialog.AnyWriteUpdateDialog(isForceUpdate, { onDismiss.invoke() }, { onConfirm?.invoke() })
        }

    @JvmStatic fun M(): Boolean = isTraceInProgress()
    @JvmStatic fun Z(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun Y() = traceEventEnd()

    /** Modifier.composed with an inspector and a (Modifier, Composer, Int) -> Modifier factory */
    @JvmStatic
    fun C(modifier: Modifier, inspector: Function1<*, *>, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        @Suppress("UNCHECKED_CAST")
        modifier.composed(inspector as (InspectorInfo) -> Unit, factory as @Composable Modifier.() -> Modifier)

    /** The language list's row for a language not installed yet (download, progress): the app's LanguageEntry */
    @JvmStatic
    fun languageEntry(modifier: Modifier, language: com.syremex.keyboard.sdk.valratra.LanguageModel, onEvent: Function1<*, *>,
                      composer: Composer, changed: Int, defaults: Int) =
        com.syderix.valratra.feature.keyboardLanguage.LanguageEntry(modifier, language, onEvent, composer, changed, defaults)
}

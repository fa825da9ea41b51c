package co.tordara.android.feature.tutorials

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.lang.ComposeFunctions
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.theme.AppTheme
import com.syremex.keyboard.sdk.trace.ComposeTrace
import com.syremex.keyboard.sdk.tutorials.Success
import com.syremex.keyboard.sdk.ui.MaterialTextComposables
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.a1.*

/**
 * The tutorials button's row content (TutorialsScreen.kt:221). Split out of the R8 holder
 * compose4.ComposeLambda (id 6), which stays out of the build and hands on to this class.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class TutorialsButtonContent(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val emptyModifier = ModifierCompanion
        if ((changed and 0x51) == 16) {
            val skipImpl = composer as ComposerImpl
            if (skipImpl.skipping) {
                skipImpl.skipToGroupEnd()
                return
            }
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                "co.tordara.android.feature.tutorials.TutorialsScreen.<anonymous>.<anonymous> (TutorialsScreen.kt:221)",
            )
        }
        val impl: ComposerImpl
        // While the tutorial content is loading, only the spinner is shown and the pager
        // state is not read.
        if ((capturedFirst as Success).buttonLoading) {
            impl = composer as ComposerImpl
            impl.startReplaceableGroup(1530709981)
            ComposeTrace.loadingIndicator(androidx.compose.foundation.layout.d.l(emptyModifier, 26f), impl, 6, 0)
        } else {
            impl = composer as ComposerImpl
            impl.startReplaceableGroup(1530710072)
            val textModifier = androidx.compose.foundation.layout.a.q(emptyModifier, 0.0f, 4f, 1)
            val pagerState = capturedSecond as PagerState
            val label: String
            // currentPage counts from zero, so page 1 is the second page. With three
            // pages, pages 0 and 2 show the setup label and page 1 shows "continue". With
            // any other page count, every page except page 1 shows "next".
            if (pagerState.currentPage == 1) {
                impl.startReplaceableGroup(1530710283)
                label = ComposeFunctions.stringResource(R.string.continuee, impl)
            } else {
                // Each label branch opens its own group, and the else path nests one more.
                // The two ends below close the inner and outer groups, so every path
                // leaves the group stack balanced.
                impl.startReplaceableGroup(1530710401)
                val labelRes: Int
                if (pagerState.pageCount == 3) {
                    impl.startReplaceableGroup(1530710467)
                    labelRes = R.string.setup_valratra_keyboard
                } else {
                    impl.startReplaceableGroup(1530710606)
                    labelRes = R.string.next
                }
                label = ComposeFunctions.stringResource(labelRes, impl)
                impl.end(false)
            }
            impl.end(false)
            val labelStyle = AppTheme.typography(impl, 0).body
            MaterialTextComposables.text(
                label, textModifier, AppTheme.colors(impl).onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, impl, 48, 0, 65528,
            )
        }
        impl.end(false)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
        return
    }
}

/*
 * Renders one piece of text as a composable two-argument function, with the body picked by the
 * kind given at construction. The Object-typed invoke unboxes the Composer and the int flags, runs
 * the typed invoke, and returns Unit. The typed invoke checks whether the composer may skip this
 * group. If it does not skip, it opens trace sections while tracing is on, reads the typography
 * from the composition where the branch needs a style, and hands $text to
 * MaterialTextComposables.Text. When tracing stays on for the whole call, each traceEventStart is
 * paired with a traceEventEnd on the same branch.
 */
package com.syremex.keyboard.sdk.anywrite;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import com.syremex.keyboard.sdk.ui.LocalTypography;
import com.syremex.keyboard.sdk.ui.MaterialTextComposables;
import androidx.compose.material3.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnyWriteTextLambda extends Lambda implements Function2 {
    // Selects which of the text bodies below this lambda renders
    public final int kind;
    /**
     * The string shown by every branch, fixed at construction and read again on each invocation.
     */
    public final String $text;

    /**
     * The text comes first and the kind second. super(2) declares an arity of two, matching the
     * Composer and flags parameters of the typed invoke.
     */
    public AnyWriteTextLambda(String str, int i) {
        super(2);
        this.kind = i;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same unboxing and delegation, and the typed invoke then switches on
        // kind itself. obj must be a Composer and obj2 a Number, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Kinds 0 and 3 use typography.headlineSmall, and kind 1 and any other value bodyMedium. Kind 2 adds
     * a modifier and passes null in place of a style. A null $text is handed to Text as is.
     */
    public final void invoke(Composer composer, int i) {
        int i2 = this.kind;
        String str = this.$text;
        switch (i2) {
            case 0:
                // The flags are masked with 11 and compared to 2. When that holds and the composer
                // reports skipping, the group is skipped and nothing is drawn. Example: i = 2
                // gives 2 & 11 = 2, so skipping is possible; i = 3 gives 3, so the text is always
                // emitted.
                if ((i & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    // Opens the outer trace section for this text. Its matching end is the one
                    // after the Text call.
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous> (Dialog.kt:126)");
                }
                if (ComposerTracing.isTraceInProgress()) {
                    // Opens a nested trace section around the typography lookup, which is closed
                    // right after consume returns.
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                }
                // Reads the Typography provided through LocalTypography at this point of the
                // composition. The cast throws if the provided value is not a Typography.
                Typography typography = (Typography) ((Composer) composer).consume(LocalTypography.current);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                // Only the text and the style are set here. The incoming flags i are not passed
                // on; 0 is passed in their place, and the trailing ints go through as they stand.
                MaterialTextComposables.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getHeadlineSmall(), composer, 0, 0, 65534);
                // Closes the outer trace section. Both paths return, and they differ only in
                // whether the end is recorded.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
            case 1:
                if ((i & 11) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    // Same flow as kind 0 under its own trace label, with bodyMedium in place of
                    // headlineSmall.
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous> (Dialog.kt:129)");
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                }
                Typography typography2 = (Typography) ((Composer) composer).consume(LocalTypography.current);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                MaterialTextComposables.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2.getBodyMedium(), composer, 0, 0, 65534);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
            case 2:
                if ((i & 11) == 2) {
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    // This branch reads no typography, so only this one trace section has to be
                    // closed.
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteTopAppBarWithLeftTitle.<anonymous> (TopAppBar.kt:91)");
                }
                // The second argument is androidx.compose.foundation.layout.d.a and the first
                // flags value is 48, where the other branches pass null and 0. The style is left
                // null.
                MaterialTextComposables.Text(str, androidx.compose.foundation.layout.d.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
            case 3:
                if ((i & 11) == 2) {
                    Composer composerImpl4 = (Composer) composer;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    // Same rendering as kind 0 under a different trace label; both use
                    // headlineSmall.
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous> (ValratraErrorDialog.kt:25)");
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                }
                Typography typography3 = (Typography) ((Composer) composer).consume(LocalTypography.current);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                MaterialTextComposables.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography3.getHeadlineSmall(), composer, 0, 0, 65534);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
            // Any kind other than 0 to 3, including negative values, lands here and renders with
            // typography.bodyMedium.
            default:
                if ((i & 11) == 2) {
                    Composer composerImpl5 = (Composer) composer;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous> (ValratraErrorDialog.kt:28)");
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                }
                Typography typography4 = (Typography) ((Composer) composer).consume(LocalTypography.current);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                // Same call as kind 1, so kind 1 and every unmatched kind render identically apart
                // from the trace label.
                MaterialTextComposables.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography4.getBodyMedium(), composer, 0, 0, 65534);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
        }
    }
}

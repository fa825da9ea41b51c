/*
 * Draws an icon taken from a MenuIcon, labelled with $title and tinted from the current color
 * scheme, as a composable two-argument function. The Object invoke unboxes its arguments and
 * delegates to the typed invoke. The typed invoke checks for skipping, opens a trace section,
 * loads a painter for menuIcon.resId through CloseUtils.painter, reads the ColorScheme from the
 * composition, and calls IconComposables.Icon. Kind 0 and every other kind run the same steps and
 * differ only in their trace label.
 */
package com.syremex.keyboard.sdk.anywrite;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.theme.MenuIcon;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import androidx.compose.material3.ColorScheme;
import com.syremex.keyboard.sdk.a1.A1Kt;
import com.syremex.keyboard.sdk.ui.ColorSchemeFactory;
import com.syremex.keyboard.sdk.ui.IconComposables;
import com.syremex.keyboard.sdk.utils.CloseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnyWriteTitleLambda extends Lambda implements Function2 {
    // Selects which icon body (top app bar position) this lambda renders
    public final int kind;
    /**
     * Supplies the resource id of the icon. It is read on each invocation, not at construction.
     */
    public final MenuIcon $state;
    /**
     * Passed to Icon as its second argument, right after the painter.
     */
    public final String $title;

    /**
     * The arguments are the icon, then the title, then the kind. super(2) gives the lambda an
     * arity of two.
     */
    public AnyWriteTitleLambda(MenuIcon menuIcon, String str, int i) {
        super(2);
        this.kind = i;
        this.$state = menuIcon;
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both cases unbox and delegate in the same way. obj must be a Composer and obj2 a Number,
        // or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        int i2 = this.kind;
        MenuIcon menuIcon = this.$state;
        switch (i2) {
            case 0:
                // When the flags masked with 11 equal 2 and the composer is skipping, the call
                // ends without drawing. Example: i = 10 gives 10 & 11 = 10, so the icon is drawn.
                if ((i & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteTopAppBarWithLeftTitle.<anonymous>.<anonymous> (TopAppBar.kt:94)");
                }
                // $state must not be null, because reading resId from it throws
                // NullPointerException before anything is drawn.
                Painter painter = CloseUtils.painter(menuIcon.resId, composer);
                String str = this.$title;
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                }
                // Reads the ColorScheme supplied under colorSchemeKey. The tint passed to Icon is
                // derived from it through A1Kt.getQ.
                ColorScheme colorScheme = (ColorScheme) ((Composer) composer).consume(ColorSchemeFactory.colorSchemeKey);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                // The flags 8 and 4 are passed as they stand; the incoming i is not forwarded to
                // Icon.
                IconComposables.Icon(painter, str, null, A1Kt.getQ(colorScheme), composer, 8, 4);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
            default:
                // Any kind other than 0 lands here, including negative values.
                if ((i & 11) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteTopAppBarWithLeftTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopAppBar.kt:105)");
                }
                // The same non-null requirement on $state applies here as in kind 0.
                Painter painter2 = CloseUtils.painter(menuIcon.resId, composer);
                String str2 = this.$title;
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                }
                ColorScheme colorScheme2 = (ColorScheme) ((Composer) composer).consume(ColorSchemeFactory.colorSchemeKey);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                IconComposables.Icon(painter2, str2, null, A1Kt.getQ(colorScheme2), composer, 8, 4);
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                    return;
                }
                return;
        }
    }
}

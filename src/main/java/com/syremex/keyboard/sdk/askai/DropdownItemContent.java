/*
 * Function2 that composes one part of a dropdown row for a MenuAction. Kind 0 passes the action's
 * title id with the Composer to f1 and hands the result to q4.b; any other kind passes its icon id
 * to w0 and hands that result to c1.a. Both branches may skip all work when the Composer allows
 * it, and they open a trace section around the call only while tracing is on.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownItemContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int kind;
    public final MenuAction item;

    public DropdownItemContent(MenuAction menuAction, int i2) {
        super(2);
        this.kind = i2;
        this.item = menuAction;
    }

    public final void invoke(Composer composer, int i2) {
        int i3 = this.kind;
        MenuAction menuAction = this.item;
        switch (i3) {
            case 0:
                // (i2 & 11) == 2 holds when, of the masked bits 0, 1 and 3, only bit 1 is set. For
                // example, i2 = 2 or 6 qualifies and i2 = 3 does not; only then is skipping
                // considered.
                if ((i2 & 11) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        // Ends the group and breaks out of the switch, so neither the trace nor
                        // the call below runs.
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.beginTrace("com.example.android.feature.askAi.ui.RequestDropDownItems.<anonymous>.<anonymous> (Dropdown.kt:73)");
                }
                com.syremex.keyboard.sdk.x0.q4.b(com.syremex.keyboard.sdk.kp.o.f1(menuAction.getTitle(), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.endTrace();
                }
                break;
            default:
                if ((i2 & 11) == 2) {
                    Composer composerImpl2 = composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.beginTrace("com.example.android.feature.askAi.ui.RequestDropDownItems.<anonymous>.<anonymous> (Dropdown.kt:78)");
                }
                com.syremex.keyboard.sdk.x0.c1.a(com.syremex.keyboard.sdk.ik.q.w0(menuAction.getIcon(), composer), null, null, 0L, composer, 56, 12);
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.endTrace();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts and unboxes the arguments for the typed invoke; both branches make the same call.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Draws one part of a ResponseAction dropdown item with the given composer: kind 0 resolves the
 * action's title string resource and draws it through q4.b, any other kind loads its icon resource
 * and draws it through c1.a. The untyped invoke casts the composer and flags and passes them to
 * the typed invoke, where both branches first check whether drawing can be skipped.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.x0.c1;
import com.syremex.keyboard.sdk.x0.q4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dropdown item content for a {@link ResponseAction}: its title text ({@code kind} 0) or its icon (otherwise).
 */
public final class ResponseActionItem extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ResponseAction $action;
    public final int kind;

    public ResponseActionItem(ResponseAction responseAction, int kind) {
        super(2);
        this.kind = kind;
        this.$action = responseAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int changed) {
        int kind = this.kind;
        ResponseAction responseAction = this.$action;
        switch (kind) {
            case 0:
                // 11 masks bits 0, 1 and 3; a result of 2 allows skipping, which happens only when
                // the composer is skipping. Example: changed 6 gives 6 & 11 = 2, so a skipping
                // composer jumps to the group end; changed 3 gives 3 and the text is drawn.
                if ((changed & 11) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The label string goes to bf.g.Z only when bf.g.M() is true, and bf.g.Y is called
                // at the end under the same check.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.AiDropDownItems.<anonymous>.<anonymous> (Dropdown.kt:56)");
                }
                q4.b(com.syremex.keyboard.sdk.kp.o.f1(responseAction.getTitle(), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            default:
                if ((changed & 11) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.AiDropDownItems.<anonymous>.<anonymous> (Dropdown.kt:61)");
                }
                // The icon resource id is resolved with the composer through ik.q.w0 before c1.a
                // draws it.
                c1.a(com.syremex.keyboard.sdk.ik.q.w0(responseAction.getIcon(), composer), null, null, 0L, composer, 56, 12);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
        }
    }

}

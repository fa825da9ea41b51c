/*
 * Builds one of four composable bodies, chosen by classId, and each one hands a dismiss callback
 * and a content lambda made from the title to g0.l. The Function2 entry point unboxes the composer
 * and the int flags, delegates to the typed invoke and returns Unit. Branches 0 and 2 keep a
 * ChatErrorSwitchMap wrapper of onDismiss in the composer's remembered slot inside a replaceable
 * group. Branch 1 and the default pass onDismiss as given. Each branch returns early, without
 * calling g0.l, when the skip test below holds.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.compose4.ChatErrorSwitchMap;
import com.syremex.keyboard.sdk.hf.u;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.vp.g0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId picks the branch in both invoke methods: 0, 1 and 2 are matched explicitly, and any
 * other value runs the default branch.
 */
public final class AlertDialogLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final String $title;
    public final Function0 $onDismiss;

    public AlertDialogLambda(Function0 onDismiss, String title, int classId) {
        super(2);
        this.classId = classId;
        this.$onDismiss = onDismiss;
        this.$title = title;
    }

    /**
     * Every branch casts obj to Composer and obj2 to Number, so other argument types throw
     * ClassCastException before any composition work starts.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the bits in mask 11 of i are read, for the skip test. The branches differ only in group
     * keys, wrapper tag, trace label and DialogContent variant.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.classId) {
            case 0:
                // With i = 2 or i = 6, i & 11 is 2, so a skipping composer jumps to the group end
                // and nothing else in this branch runs. With i = 3 the result is 3, so the body
                // always runs.
                if ((i & 11) == 2) {
                    Object obj = composer;
                    if (((Composer) obj).getSkipping()) {
                        ((Composer) obj).skipToGroupEnd();
                        return;
                    }
                }
                // The label reaches bf.g.Z only while bf.g.M() is true, and bf.g.Y is called at
                // the end under the same test.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous>.<anonymous> (Dialog.kt:140)");
                }
                Composer composerImpl = composer;
                // The group 34404052 is closed before g0.l, so the dialog call sits outside
                // that pair.
                composerImpl.startReplaceableGroup(34404052);
                boolean changed = composerImpl.changed(this.$onDismiss);
                Function0 function0 = this.$onDismiss;
                Object remembered = composerImpl.rememberedValue();
                // Remembers the dismiss callback until it changes.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // A new wrapper is stored only when onDismiss changed or the slot was empty.
                    // Otherwise the stored one is reused.
                    remembered = new ChatErrorSwitchMap(function0, 21);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceableGroup();
                // The remembered wrapper, not onDismiss itself, is passed on, so g0.l gets the
                // same object across calls until onDismiss changes. The content is built by u.G
                // with key 2115517707 and DialogContent variant 0.
                g0.l((Function0) remembered, null, false, null, null, null, null, null, null, u.G(composerImpl, 2115517707, new DialogContent(this.$title, 0)), composerImpl, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            case 1:
                if ((i & 11) == 2) {
                    Object obj2 = composer;
                    if (((Composer) obj2).getSkipping()) {
                        ((Composer) obj2).skipToGroupEnd();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous> (Dialog.kt:132)");
                }
                // There is no remember step here: onDismiss goes straight to g0.l, with content
                // from DialogContent variant 1 under key -1284925576.
                g0.l(this.$onDismiss, null, false, null, null, null, null, null, null, u.G(composer, -1284925576, new DialogContent(this.$title, 1)), composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            case 2:
                if ((i & 11) == 2) {
                    Object obj3 = composer;
                    if (((Composer) obj3).getSkipping()) {
                        ((Composer) obj3).skipToGroupEnd();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous>.<anonymous> (ValratraErrorDialog.kt:39)");
                }
                Composer composerImpl2 = composer;
                // Uses the same remember pattern as branch 0, but with group key 1040710690,
                // wrapper tag 23 and later DialogContent variant 4.
                composerImpl2.startReplaceableGroup(1040710690);
                boolean changed2 = composerImpl2.changed(this.$onDismiss);
                Function0 function02 = this.$onDismiss;
                Object remembered2 = composerImpl2.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new ChatErrorSwitchMap(function02, 23);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                composerImpl2.endReplaceableGroup();
                g0.l((Function0) remembered2, null, false, null, null, null, null, null, null, u.G(composerImpl2, -853651071, new DialogContent(this.$title, 4)), composerImpl2, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            default:
                if ((i & 11) == 2) {
                    Object obj4 = composer;
                    if (((Composer) obj4).getSkipping()) {
                        ((Composer) obj4).skipToGroupEnd();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous> (ValratraErrorDialog.kt:31)");
                }
                // Like branch 1, onDismiss is passed unwrapped, and the content uses DialogContent
                // variant 5 under key -1728747534.
                g0.l(this.$onDismiss, null, false, null, null, null, null, null, null, u.G(composer, -1728747534, new DialogContent(this.$title, 5)), composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
        }
    }
}

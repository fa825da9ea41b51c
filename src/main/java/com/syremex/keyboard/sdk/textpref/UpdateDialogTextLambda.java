/*
 * Emits one text element of the update dialog inside a composition. The variant chooses heading or
 * body, and the force-update flag chooses between two string resources for each. invoke(Object,
 * Object) unboxes into invoke(Composer, int), which can skip when nothing changed. Otherwise it
 * resolves the string inside a replaceable group, reads the Typography through consume and passes
 * text and style to q4.b.
 */
package com.syremex.keyboard.sdk.textpref;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.x0.q4;
import com.syremex.keyboard.sdk.x0.v4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogTextLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    // 0 renders the title, anything else the body text
    public final int variant;
    public final boolean $isForceUpdate;

    public UpdateDialogTextLambda(int variant, boolean $isForceUpdate) {
        super(2);
        this.variant = variant;
        this.$isForceUpdate = $isForceUpdate;
    }

    /**
     * The composer argument must be a Composer and changed must be a Number. Both branches do the
     * same unboxing and forward to the typed overload.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The two branches differ only in the string resources, the trace labels, the group keys
     * and the typography style: headlineSmall for the heading, bodyMedium for the body.
     */
    public final void invoke(Composer composer, int changed) {
        int variant = this.variant;
        boolean isForceUpdate = this.$isForceUpdate;
        switch (variant) {
            case 0:
                {
                    // Nothing changed: skip the group when allowed
                    if ((changed & 0xb) == 2) {
                        // Example: changed 2 or 6 gives 2 after masking with 0xb, so skipping is
                        // tried, but it still needs getSkipping() to be true. Changed 3 gives 3,
                        // so the text is emitted again.
                        Composer composerImpl = composer;
                        if (composerImpl.getSkipping()) {
                            // Returning right after skipToGroupEnd emits nothing more for this
                            // content.
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // Each bf.g.Z and bf.g.Y call here has its own bf.g.M() check. When M()
                    // returns false, only the grouping, string, typography and q4.b steps run.
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteUpdateDialog.<anonymous> (ValratraUpdateDialog.kt:23)");
                    }
                    Composer composerImpl = composer;
                    int textRes;
                    if (isForceUpdate) {
                        // Each branch opens its own group key. Both close it after f1, so the
                        // string lookup stays inside the group in either case.
                        composerImpl.startReplaceableGroup(164914583);
                        textRes = R.string.update_required;
                    } else {
                        composerImpl.startReplaceableGroup(164914629);
                        textRes = R.string.new_features_available;
                    }
                    String text = com.syremex.keyboard.sdk.kp.o.f1(textRes, composerImpl);
                    composerImpl.endReplaceableGroup();
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    // The value read through consume is cast to Typography; anything else there
                    // throws ClassCastException.
                    Typography typography = (Typography) composerImpl.consume(v4.a);
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y();
                    }
                    // Apart from the text, the style and the composer, every argument is zero,
                    // null or false, as in the body branch. Only the style differs: headlineSmall
                    // here, bodyMedium there.
                    q4.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getHeadlineSmall(), composer, 0, 0,
                            65534);
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y();
                    }
                    // This return keeps the heading branch from falling through into the body
                    // branch.
                    return;
                }
            default:
                {
                    // Nothing changed: skip the group when allowed
                    if ((changed & 0xb) == 2) {
                        Composer composerImpl = composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteUpdateDialog.<anonymous> (ValratraUpdateDialog.kt:29)");
                    }
                    Composer composerImpl = composer;
                    int textRes;
                    if (isForceUpdate) {
                        // The body keys 164914837 and 164914988 differ from the heading's
                        // 164914583 and 164914629, so no two of the four groups share a key.
                        composerImpl.startReplaceableGroup(164914837);
                        // Only isForceUpdate picks the resource here; the variant has already made
                        // this the body text.
                        textRes = R.string.to_keep_your_app_running_smoothly_and_securely_this_update_is_essential_please_update_now_to_continue_using_our_services;
                    } else {
                        composerImpl.startReplaceableGroup(164914988);
                        textRes = R.string.we_ve_just_rolled_out_exciting_updates_to_enhance_your_experience_update_now_to_enjoy_the_latest_features_and_improvements;
                    }
                    String text = com.syremex.keyboard.sdk.kp.o.f1(textRes, composerImpl);
                    composerImpl.endReplaceableGroup();
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    Typography typography = (Typography) composerImpl.consume(v4.a);
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y();
                    }
                    // Any change to the shared arguments must be repeated in the heading branch's
                    // call, so the two texts stay consistent.
                    q4.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), composer, 0, 0,
                            65534);
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y();
                    }
                    return;
                }
        }
    }
}

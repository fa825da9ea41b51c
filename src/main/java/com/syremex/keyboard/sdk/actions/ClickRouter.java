package com.syremex.keyboard.sdk.actions;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService;

import android.view.View;

import java.util.Set;

/**
 * One listener class serves several buttons; the constructor value picks the action.
 */
public final class ClickRouter implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            // Variant 0 only reads the emoji set and performs no click action.
            case 0:
                Set set = KeyboardService.quickEmojis;
                return;
            // The other variants were the support chat's click roles (merged by R8); only the
            // keyboard's full view uses this class.
            default:
                return;
        }
    }

    public ClickRouter(int i) {
        this.variant = i;
    }
}

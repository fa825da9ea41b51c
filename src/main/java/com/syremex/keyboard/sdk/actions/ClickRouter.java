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
                Set set = KeyboardService.emojiSet;
                return;
            case 1:
                im.crisp.client.internal.t.a.x(view);
                return;
            case 2:
                im.crisp.client.internal.t.a.v(view);
                return;
            case 3:
                im.crisp.client.internal.t.a.w(view);
                return;
            case 4:
                im.crisp.client.internal.t.c.x(view);
                return;
            // Any value outside 0 to 4 takes this branch.
            default:
                im.crisp.client.internal.t.f.v(view);
                return;
        }
    }

    public ClickRouter(int i) {
        this.variant = i;
    }
}

/*
 * Keeps the Ask AI top bar's input in step with a text field by calling the keyboard service after
 * each edit, asking it to expand for non-empty text and collapse for empty text; the other two
 * callbacks do nothing.
 */
package com.syremex.keyboard.sdk.actions;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Set;

public final class AskAiInputWatcher implements TextWatcher {
    public final KeyboardService service;
    public final AskAiTopBarBinding topBarBinding;

    public AskAiInputWatcher(KeyboardService keyboardService, AskAiTopBarBinding askAiTopBarBinding) {
        this.service = keyboardService;
        this.topBarBinding = askAiTopBarBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // z starts true and is cleared only for a non-null editable of length at least 1, so null
        // counts as empty; typing "a" gives length 1, z false, and setAskAiInputExpanded receives
        // true.
        boolean z = true;
        if (editable != null && editable.length() != 0) {
            z = false;
        }
        if (z) {
            Set set = KeyboardService.quickEmojis;
            this.service.setAskAiInputExpanded(this.topBarBinding, false);
        } else {
            Set set2 = KeyboardService.quickEmojis;
            this.service.setAskAiInputExpanded(this.topBarBinding, true);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

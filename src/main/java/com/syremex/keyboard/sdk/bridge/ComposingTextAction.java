/*
 * Defers an edit as a no-argument Kotlin function: invoking it swaps the text between start and
 * end for new composing text, and does nothing when the keyboard has no input connection.
 */
package com.syremex.keyboard.sdk.bridge;

import android.view.inputmethod.InputConnection;

import co.quavinia.syremex.core.keyboard.KeyboardManager;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposingTextAction extends Lambda<Object> implements Function0<Object> {
    public final int end;
    public final KeyboardManager keyboard;
    public final int start;
    public final String text;

    public ComposingTextAction(KeyboardManager keyboard, int start, int end, String text) {
        super(0);
        this.keyboard = keyboard;
        this.start = start;
        this.end = end;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InputConnection inputConnection = this.keyboard.getProvider().getInputConnection();
        if (inputConnection != null) {
            // Setting the region first makes setComposingText replace the text from start to end
            // instead of inserting at the cursor; the 1 puts the cursor just after the new text.
            inputConnection.setComposingRegion(this.start, this.end);
            inputConnection.setComposingText(this.text, 1);
        }
        return Unit.INSTANCE;
    }
}

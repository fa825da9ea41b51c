package androidx.compose.foundation.text;

import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextInputSession;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: the R8 name of foundation's text-field state (androidx.compose.foundation.text.a), which
 * Kotlin code outside foundation can't name; its fields as the lowered code reads them: c the edit
 * processor, d the input session, s onValueChange.
 */
public final class a {
    private a() {
    }

    public static EditProcessor c(Object state) {
        return ((TextFieldState) state).getProcessor();
    }

    public static TextInputSession d(Object state) {
        return ((TextFieldState) state).getInputSession();
    }

    public static Function1 s(Object state) {
        return ((TextFieldState) state).getOnValueChange();
    }
}

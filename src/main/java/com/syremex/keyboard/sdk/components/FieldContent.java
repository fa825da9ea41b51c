/*
 * Re-runs the shared text field composable with arguments captured when the block was built, so it
 * can be called again later with only a Composer. invoke takes the Composer and a number, ignores
 * the number's value, and forwards the ten stored values in constructor order to
 * TextFieldComposables.textField. It also passes the Composer and two int flags. The object holds
 * no other state, so every call passes the same captured values.
 */
package com.syremex.keyboard.sdk.components;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.context.ContextKey;
import com.syremex.keyboard.sdk.core.TextFieldComposables;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.functions2.NavHostController;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldContent extends Lambda implements Function2 {
    public final NavHostController $state;
    public final String $text;
    public final ContextElement $style;
    public final ContextKey $color;
    public final String $hint;
    public final Function1 $onTextChanged;
    public final Function1 $leadingIcon;
    public final Function1 $trailingIcon;
    public final Function1 $onDone;
    public final Function1 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The first three arguments are stored as the NavHostController, the text and the
     * ContextElement, in that order, whatever their parameter names suggest, so callers must pass
     * them in that order.
     */
    public FieldContent(NavHostController text, String text2, ContextElement str, ContextKey contextKey, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        super(2);
        this.$state = text;
        this.$text = text2;
        this.$style = str;
        this.$color = contextKey;
        this.$hint = str2;
        this.$onTextChanged = function1;
        this.$leadingIcon = function12;
        this.$trailingIcon = function13;
        this.$onDone = function14;
        this.$onClick = function15;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NavHostController navHostController = this.$state;
        String str = this.$text;
        ContextElement contextElement = this.$style;
        ContextKey contextKey = this.$color;
        String str2 = this.$hint;
        Function1 function1 = this.$onTextChanged;
        Function1 function12 = this.$leadingIcon;
        Function1 function13 = this.$trailingIcon;
        // $$changed goes through Logger2.updateChangedFlags with bit 0 forced on, so 6 becomes 7
        // and 7 stays 7. $$default is passed as stored.
        TextFieldComposables.textField(navHostController, str, contextElement, contextKey, str2, function1, function12, function13, this.$onDone, this.$onClick, composer, Logger2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

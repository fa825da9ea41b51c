/*
 * Captures the arguments of one of two composable calls and replays it when invoked with a
 * Composer. Variant 0 shows content through ComposableLambdaFactory.visible, and variant 1 calls
 * CloseUtils.button. The shared slots first, second, third and content hold different types per
 * variant, and invoke casts them back.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.callables.Invokable;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.functions.ThreeArgFunction;
import com.syremex.keyboard.sdk.interaction.ValueConsumer;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.ui.ButtonPalette;
import com.syremex.keyboard.sdk.visibility.ComposableLambdaFactory;
import com.syremex.keyboard.sdk.widgets.CloseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda extends Lambda implements Function2 {
    /**
     * Fixed by the constructor used. invoke treats 0 as the visibility call and every other value
     * as the button call.
     */
    public final int variant;
    public final Object first;
    public final ContextElement modifier;
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * Holds a ThreeArgFunction for variant 0 and a Function2 for variant 1. Both are Invokable,
     * and invoke casts the slot to the type its target call expects.
     */
    public final Invokable content;
    /**
     * invoke sets the low bit and passes the result through Logger2.changedFlags, while defaults
     * is forwarded as it is.
     */
    public final int changed;
    public final int defaults;

    /**
     * The parameter order matches the visible call: flag, modifier, enter in first, exit in
     * second, the String in third, then content.
     */
    public ScaffoldContentLambda(boolean z, ContextElement contextElement, EnterAnimation enter, ExitAnimation exit, String str, ThreeArgFunction threeArgFunction, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.flag = z;
        this.modifier = contextElement;
        this.first = enter;
        this.second = exit;
        this.third = str;
        this.content = threeArgFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same layout for the button call: the Function0 in first, the palette in second, the
     * ValueConsumer in third and the Function2 in content.
     */
    public ScaffoldContentLambda(Function0 function0, ContextElement contextElement, boolean z, ButtonPalette buttonPalette, ValueConsumer valueConsumer, Function2 function2, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.first = function0;
        this.modifier = contextElement;
        this.flag = z;
        this.second = buttonPalette;
        this.third = valueConsumer;
        this.content = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                invoke((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is never read; the mask comes only from the captured changed value.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                ComposableLambdaFactory.visible(this.flag, this.modifier, (EnterAnimation) this.first, (ExitAnimation) this.second, (String) this.third, (ThreeArgFunction) this.content, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
                return;
            default:
                CloseUtils.button((Function0) this.first, this.modifier, this.flag, (ButtonPalette) this.second, (ValueConsumer) this.third, (Function2) this.content, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
                return;
        }
    }
}

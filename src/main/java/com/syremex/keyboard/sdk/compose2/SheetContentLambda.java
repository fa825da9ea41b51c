/*
 * Captures the arguments of a scoped visibility call and replays it through
 * ComposableLambdaFactory.visibleInScope each time it is invoked with a Composer. All nine
 * captured values are final and set once, so repeated invocations forward identical arguments
 * apart from the Composer.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.card.CardScope;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.functions.ThreeArgFunction;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.visibility.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda extends Lambda implements Function2 {
    public final CardScope scope;
    public final boolean visible;
    public final ContextElement modifier;
    public final EnterAnimation enter;
    public final ExitAnimation exit;
    public final String label;
    public final ThreeArgFunction content;
    /**
     * Stored unmodified. Each invocation computes its forwarded mask from it afresh, so repeated
     * calls never accumulate bits.
     */
    public final int changed;
    /**
     * Forwarded as it is, as the last argument.
     */
    public final int defaults;

    /**
     * The parameter order is the argument order of visibleInScope, with the Composer and masks
     * appended at call time.
     */
    public SheetContentLambda(CardScope cardScope, boolean z, ContextElement contextElement, EnterAnimation enter, ExitAnimation exit, String str, ThreeArgFunction threeArgFunction, int changed, int defaults) {
        super(2);
        this.scope = cardScope;
        this.visible = z;
        this.modifier = contextElement;
        this.enter = enter;
        this.exit = exit;
        this.label = str;
        this.content = threeArgFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer; p1 is not read. The stored changed value gets its low bit
        // set on every call.
        ComposableLambdaFactory.visibleInScope(this.scope, this.visible, this.modifier, this.enter, this.exit, this.label, this.content, (Composer) p0, Logger2.changedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

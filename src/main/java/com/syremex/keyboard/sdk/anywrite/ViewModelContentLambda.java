/*
 * Forwards a composable call to one of three content functions in ServiceLoaderUtil, chosen by
 * kind, using arguments captured at construction. The Object invoke unboxes a Composer and an int
 * and runs the typed invoke. The typed invoke builds the flags from $$changed with its low bit
 * set, passes them through Logger2.updateChangedFlags, and forwards $$changed1 as it is. Kind 0
 * treats $model as a ContextElement and $callback as a Function2. Kinds 1 and 2 treat them as the
 * matching view model type and a Function0.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.composables.BaseStore;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.core.AnyFunction;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel;
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelContentLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $active;
    /**
     * Declared as AnyFunction so it can hold either a Function0 or a Function2; each branch casts
     * it to the type it needs.
     */
    public final AnyFunction $callback;
    public final boolean $enabled;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object $model;
    public final Function0 $onAction;
    // Selects which content composable this lambda forwards to
    public final int kind;

    /**
     * Used for kinds 1 and 2. With kind 1, baseStore must be a KeyboardLanguageViewModel; with any
     * other kind except 0, it must be a KeyboardSettingViewModel.
     */
    public ViewModelContentLambda(BaseStore baseStore, Function0 function0, Function0 function02, boolean z, boolean z2, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.$model = baseStore;
        this.$onAction = function0;
        this.$callback = function02;
        this.$enabled = z;
        this.$active = z2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case unboxes in the same way and defers the choice of target to the typed invoke.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        int i2 = this.kind;
        int i3 = this.$$changed;
        AnyFunction callback = this.$callback;
        Object obj = this.$model;
        switch (i2) {
            case 0:
                // The argument order differs per target. Kind 0 puts $enabled and $onAction before
                // the model, while kinds 1 and 2 put the model first and the two booleans after
                // the callback.
                ServiceLoaderUtil.viewModelContent(this.$enabled, this.$onAction, (ContextElement) obj, this.$active, (Function2) callback, composer, Logger2.updateChangedFlags(i3 | 1), this.$$changed1);
                return;
            case 1:
                ServiceLoaderUtil.keyboardLanguageContent((KeyboardLanguageViewModel) obj, this.$onAction, (Function0) callback, this.$enabled, this.$active, composer, Logger2.updateChangedFlags(i3 | 1), this.$$changed1);
                return;
            // Any kind other than 0 and 1 lands here, including negative values, and needs a
            // KeyboardSettingViewModel.
            default:
                ServiceLoaderUtil.keyboardSettingContent((KeyboardSettingViewModel) obj, this.$onAction, (Function0) callback, this.$enabled, this.$active, composer, Logger2.updateChangedFlags(i3 | 1), this.$$changed1);
                return;
        }
    }

    /**
     * Always sets kind 0 and stores a ContextElement and a Function2 callback, so the casts in the
     * kind 0 branch succeed.
     */
    public ViewModelContentLambda(boolean z, Function0 function0, ContextElement contextElement, boolean z2, Function2 function2, int i, int i2) {
        super(2);
        this.kind = 0;
        this.$enabled = z;
        this.$onAction = function0;
        this.$model = contextElement;
        this.$active = z2;
        this.$callback = function2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }
}

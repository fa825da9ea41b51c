/*
 * Function2 that, once given a Composer, renders one of four composables with the stored enabled
 * flag, content and flags. Kind 0 calls AttributeReader.optionRow, 1 calls
 * AttributeReader.optionToggle and 2 calls SdkHelpers.optionSwitch, each with the Function1
 * content; any other kind calls ComposeHelpers.modelContent with the ScreenModel content. The
 * generic invoke casts and unboxes its arguments and forwards them to the typed invoke.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import com.syremex.keyboard.sdk.compose.LambdaBase;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.runtime.Composer;
import com.syremex.keyboard.sdk.screen.ScreenModel;
import com.syremex.keyboard.sdk.setup2.AttributeReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent extends LambdaBase implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean enabled;
    /**
     * Every branch sets bit 0 before passing this to Logger2.updateFlags; for example, stored
     * flags of 6 go in as 7, and 7 stays 7.
     */
    public final int flags;

    /**
     * Always fixes kind at 3, so invoke reaches the default branch and casts content to
     * ScreenModel.
     */
    public ComposableContent(ScreenModel screenModel, boolean z, int i2) {
        super(2);
        this.kind = 3;
        this.content = screenModel;
        this.enabled = z;
        this.flags = i2;
    }

    public final void invoke(Composer composer, int i2) {
        int i3 = this.kind;
        boolean z = this.enabled;
        int i4 = this.flags;
        Object obj = this.content;
        switch (i3) {
            case 0:
                boolean z2 = z;
                Function1 function1 = (Function1) obj;
                int i5 = Logger2.updateFlags(i4 | 1);
                AttributeReader.optionRow(z2, function1, composer, i5);
                break;
            case 1:
                boolean z3 = z;
                Function1 function12 = (Function1) obj;
                int i6 = Logger2.updateFlags(i4 | 1);
                AttributeReader.optionToggle(z3, function12, composer, i6);
                break;
            case 2:
                boolean z4 = z;
                Function1 function13 = (Function1) obj;
                int i7 = Logger2.updateFlags(i4 | 1);
                SdkHelpers.optionSwitch(z4, function13, composer, i7);
                break;
            default:
                boolean z5 = z;
                ScreenModel screenModel = (ScreenModel) obj;
                int i8 = Logger2.updateFlags(i4 | 1);
                ComposeHelpers.modelContent(screenModel, z5, composer, i8);
                break;
        }
    }

    /**
     * Kind comes from the caller and must be 0, 1 or 2 here, because any other value casts the
     * stored Function1 to ScreenModel and throws ClassCastException.
     */
    public ComposableContent(boolean z, Function1 function1, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.enabled = z;
        this.content = function1;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Unboxes through Number, so any boxed numeric type works; a null second argument
                // throws NullPointerException.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}

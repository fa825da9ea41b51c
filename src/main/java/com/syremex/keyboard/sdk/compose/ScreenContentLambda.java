/*
 * Holds the arguments for one of three screen-level composable calls and replays that call when
 * invoked with a Composer. Each constructor fixes variant to 0, 1 or 2 and spreads its arguments
 * over shared Object slots. invoke casts the slots back and calls CloseUtils.navigationScreen,
 * ThemeResolver.render or HomeScreen. Which slot an argument lands in depends on the variant, so a
 * constructor and its matching invoke branch must be changed together.
 */
package com.syremex.keyboard.sdk.compose;

import co.tordara.android.feature.home.HomeViewModel;

import com.syremex.keyboard.sdk.card.CardBorder;
import com.syremex.keyboard.sdk.card.CardColors;
import com.syremex.keyboard.sdk.card.CardState;
import com.syremex.keyboard.sdk.compose5.InputController;
import com.syremex.keyboard.sdk.compose5.InputState;
import com.syremex.keyboard.sdk.context.ContextElement;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.layout2.LayoutSpec;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syremex.keyboard.sdk.routing.ScreenRouter;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.en.ThemeResolver;
import com.syremex.keyboard.sdk.widgets.CloseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends Lambda implements Function2 {
    /**
     * Set only by the constructors. It selects both the slot layout and the call made in invoke.
     */
    public final int variant;
    /**
     * Generic slot reused by all variants. For example, first is a ScreenRouter in variant 0, an
     * InputState in variant 1 and a HomeViewModel in variant 2, and the casts in invoke rely on
     * this pairing.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Both booleans are forwarded unchanged to the target call, though their position in its
     * argument list differs per variant.
     */
    public final boolean flag;
    public final boolean otherFlag;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Captured change mask. invoke sets its low bit and runs the result through
     * Logger2.changedFlags before forwarding, so the stored value itself is never altered.
     */
    public final int changed;
    /**
     * Forwarded as it is, with no bit changes, as the last argument of every target call.
     */
    public final int defaults;

    /**
     * Arguments go into slots that differ from their parameter order: the ContextElement goes to
     * sixth and the first String to seventh. invoke reads them back so that navigationScreen
     * receives them in exactly this parameter order.
     */
    public ScreenContentLambda(ScreenRouter router, Function0 function0, ContextElement contextElement, Function0 function02, String str, Function0 function03, Function0 function04, boolean z, boolean z2, String str2, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.first = router;
        this.second = function0;
        this.sixth = contextElement;
        this.third = function02;
        this.seventh = str;
        this.fourth = function03;
        this.fifth = function04;
        this.flag = z;
        this.otherFlag = z2;
        this.eighth = str2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1 keeps the ThemeResolver.render argument order the same way. The ContextElement
     * sits in sixth and the LayoutSpec in seventh, and invoke restores the order of this parameter
     * list.
     */
    public ScreenContentLambda(InputState inputState, ContextElement contextElement, InputController inputController, CardState cardState, boolean z, CardColors cardColors, CardBorder cardBorder, LayoutSpec layoutSpec, boolean z2, Function1 function1, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.first = inputState;
        this.sixth = contextElement;
        this.second = inputController;
        this.third = cardState;
        this.flag = z;
        this.fourth = cardColors;
        this.fifth = cardBorder;
        this.seventh = layoutSpec;
        this.otherFlag = z2;
        this.eighth = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2 stores its arguments in slot order, first through eighth, matching the HomeScreen
     * parameter list one for one.
     */
    public ScreenContentLambda(HomeViewModel homeViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z, boolean z2, Function1 function1, Function0 function05, Function0 function06, int changed, int defaults) {
        super(2);
        this.variant = 2;
        this.first = homeViewModel;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function04;
        this.flag = z;
        this.otherFlag = z2;
        this.sixth = function1;
        this.seventh = function05;
        this.eighth = function06;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * p0 must be a Composer and p1 a Number. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                invoke((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not read. The captured changed value, with its low bit set, and defaults
     * are passed on instead. Any variant other than 0 or 1 takes the HomeScreen path.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                CloseUtils.navigationScreen((ScreenRouter) this.first, (Function0) this.second, (ContextElement) this.sixth, (Function0) this.third, (String) this.seventh, (Function0) this.fourth, (Function0) this.fifth, this.flag, this.otherFlag, (String) this.eighth, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
                return;
            case 1:
                ThemeResolver.render((InputState) this.first, (ContextElement) this.sixth, (InputController) this.second, (CardState) this.third, this.flag, (CardColors) this.fourth, (CardBorder) this.fifth, (LayoutSpec) this.seventh, this.otherFlag, (Function1) this.eighth, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
                return;
            default:
                co.tordara.android.feature.home.HomeScreenKt.HomeScreen((HomeViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.flag, this.otherFlag, (Function1) this.sixth, (Function0) this.seventh, (Function0) this.eighth, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
                return;
        }
    }
}

/*
 * Captures the arguments of one of three composable calls and replays it when invoked with a
 * Composer and a change mask. Variant 0 calls ComposableLambdaFactory.visibleForState. Variant 1
 * lays out a scaffold through ScaffoldLayouts.place, with optional skipping and tracing. Every
 * other variant calls invokeWith on a ComposableBlock held in first. The seven-argument
 * constructor always builds variant 1, while the general one takes the variant from its caller,
 * who must fill the slots with the types that branch casts to.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.anim.NavRegistry;
import com.syremex.keyboard.sdk.blocks.ComposableBlock;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.functions.ThreeArgFunction;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import com.syremex.keyboard.sdk.ui.FabSlot;
import com.syremex.keyboard.sdk.ui.ScaffoldLayouts;
import com.syremex.keyboard.sdk.visibility.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowContentLambda extends Lambda implements Function2 {
    public final int variant;
    /**
     * Variant 0 forwards Logger2.changedFlags(flags | 1) and variants past 1 forward
     * Logger2.changedFlags(flags) | 1. Variant 1 passes flags raw as the first argument of
     * ScaffoldLayouts.place.
     */
    public final int flags;
    public final Object first;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the ThreeArgFunction in sixth so that invoke can pass it second to
     * ScaffoldLayouts.place, between the first and second Function2 slots.
     */
    public FlowContentLambda(int flags, Function2 function2, ThreeArgFunction threeArgFunction, Function2 function22, Function2 function23, FabSlot fabSlot, Function2 function24) {
        super(2);
        this.variant = 1;
        this.flags = flags;
        this.first = function2;
        this.sixth = threeArgFunction;
        this.second = function22;
        this.third = function23;
        this.fourth = fabSlot;
        this.fifth = function24;
    }

    public FlowContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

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
     * Only variant 1 reads changed. The other branches derive their mask from the captured flags.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                ComposableLambdaFactory.visibleForState((NavRegistry) this.first, (Function1) this.second, (ContextElement) this.third, (EnterAnimation) this.fourth, (ExitAnimation) this.fifth, (ThreeArgFunction) this.sixth, composer, Logger2.changedFlags(this.flags | 1));
                return;
            case 1:
                // When the low two bits of changed are 2 and the composer allows skipping, the
                // whole group is skipped and nothing is placed. This path requires the composer to
                // be a Composer.
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.canSkip()) {
                        composerImpl.skipGroup();
                        return;
                    }
                }
                // traceEnd below is guarded by a second isTracing check, so the start and end
                // calls pair up only if tracing does not switch on or off during place.
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceStart("androidx.compose.material3.Scaffold.<anonymous> (Scaffold.kt:107)");
                }
                ScaffoldLayouts.place(this.flags, (Function2) this.first, (ThreeArgFunction) this.sixth, (Function2) this.second, (Function2) this.third, (FabSlot) this.fourth, (Function2) this.fifth, composer, 0);
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceEnd();
                }
                return;
            // Covers variant 2 and any other value. first must be a ComposableBlock, and second
            // through sixth are passed to invokeWith in slot order.
            default:
                ((ComposableBlock) this.first).invokeWith(this.second, this.third, this.fourth, this.fifth, this.sixth, composer, Logger2.changedFlags(this.flags) | 1);
                return;
        }
    }
}

/*
 * Packs seven separate three-argument suspend functions into one class, chosen by variant. invoke
 * dispatches on variant, either directly or through handleError or runSuspend, and each path
 * builds a fresh instance with a variant and runs its invokeSuspend with Unit. Only the
 * continuation argument is passed on; the collector, error and other arguments never reach the
 * result. Variants 0 to 5 finish with Unit, and every other variant finishes with Boolean.FALSE.
 */
package com.syremex.keyboard.sdk.callbacks;

import kotlin.Unit;

public final class FlowRetryLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Picks the behaviour. For example, variant 9 reaches invoke's default branch, which builds a
     * variant 6 instance, and invokeSuspend returns FALSE.
     */
    public final int variant;

    public FlowRetryLambda(int variant, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.variant = variant;
    }

    /**
     * Keeps the variant, 0 for 0 and 1 for anything else. invoke calls this only for variants 0
     * and 1, so the same variant runs again in the new instance.
     */
    public final Object handleError(kotlinx.coroutines.flow.FlowCollector collector, Throwable error, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new FlowRetryLambda(0, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryLambda(1, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Variant 2 maps to 2 and anything else to 4. invoke calls this only for variants 2 and 4, so
     * the variant is kept.
     */
    public final Object runSuspend(kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 2:
                return new FlowRetryLambda(2, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryLambda(4, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each call runs in a new instance, so the instance invoke was called on is never resumed
     * itself.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                return handleError((kotlinx.coroutines.flow.FlowCollector) first, (Throwable) second, (kotlin.coroutines.Continuation) third);
            case 1:
                return handleError((kotlinx.coroutines.flow.FlowCollector) first, (Throwable) second, (kotlin.coroutines.Continuation) third);
            case 2:
                return runSuspend((kotlin.coroutines.Continuation) third);
            case 3:
                return new FlowRetryLambda(3, (kotlin.coroutines.Continuation) third).invokeSuspend(Unit.INSTANCE);
            case 4:
                return runSuspend((kotlin.coroutines.Continuation) third);
            case 5:
                return new FlowRetryLambda(5, (kotlin.coroutines.Continuation) third).invokeSuspend(Unit.INSTANCE);
            default:
                // Any variant outside 0 to 5, negative ones included, ends up as variant 6.
                return new FlowRetryLambda(6, (kotlin.coroutines.Continuation) third).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result rethrows its exception here instead of returning a value.
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 3: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 4: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 5: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // This is the only branch that yields FALSE instead of Unit.
                return Boolean.FALSE;
            }
        }
    }
}

package com.syremex.keyboard.sdk.callbacks;

import kotlin.Unit;

/**
 * One class carries seven lambdas, chosen by variant 0 to 6. Arity 3 goes to the superclass. Each
 * invoke builds a fresh instance with the matching variant and runs it at once.
 */
public final class FlowRetryLambda extends com.syremex.keyboard.sdk.coroutines.ContinuationLambda implements com.syremex.keyboard.sdk.functions.TriFunction {
    public final int variant;

    public FlowRetryLambda(int variant, com.syremex.keyboard.sdk.continuations.SuspendContinuation continuation) {
        super(3, continuation);
        this.variant = variant;
    }

    /**
     * Used by variants 0 and 1. The collector and the error are not used; only the continuation is
     * passed on. Any variant other than 0 produces variant 1.
     */
    public final Object handleError(com.syremex.keyboard.sdk.flow.ValueCollector collector, Throwable error, com.syremex.keyboard.sdk.continuations.SuspendContinuation continuation) {
        switch (this.variant) {
            case 0:
                return new FlowRetryLambda(0, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryLambda(1, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Reached through invoke only from variants 2 and 4. Variant 2 maps to 2 and anything else
     * maps to 4.
     */
    public final Object runSuspend(com.syremex.keyboard.sdk.continuations.SuspendContinuation continuation) {
        switch (this.variant) {
            case 2:
                return new FlowRetryLambda(2, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryLambda(4, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                return handleError((com.syremex.keyboard.sdk.flow.ValueCollector) first, (Throwable) second, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) third);
            case 1:
                return handleError((com.syremex.keyboard.sdk.flow.ValueCollector) first, (Throwable) second, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) third);
            case 2:
                return runSuspend((com.syremex.keyboard.sdk.continuations.SuspendContinuation) third);
            case 3:
                return new FlowRetryLambda(3, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) third).invokeSuspend(Unit.INSTANCE);
            case 4:
                return runSuspend((com.syremex.keyboard.sdk.continuations.SuspendContinuation) third);
            case 5:
                return new FlowRetryLambda(5, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) third).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryLambda(6, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) third).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 1: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 2: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 3: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 4: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 5: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
                com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
                // This is the only branch with a non-Unit result.
                return Boolean.FALSE;
            }
        }
    }
}

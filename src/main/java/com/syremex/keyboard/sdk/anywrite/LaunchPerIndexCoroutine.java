/*
 * A suspend lambda that, given a CoroutineScope, launches one child coroutine per index from the
 * range built in invokeSuspend. Each child runs a DotPulseAnimation over the shared $items list
 * with its own index. create makes a fresh copy bound to a new continuation and stores the scope
 * in L$0. invoke calls create and then invokeSuspend with Unit. invokeSuspend has no suspension
 * point of its own and returns Unit once the loop ends.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.actions.ActionModeWrapper;
import com.syremex.keyboard.sdk.collections.CollectionUtils;
import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.core.ResultUtils;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.ranges.RangeIterator;
import com.syremex.keyboard.sdk.scope.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchPerIndexCoroutine extends ContinuationLambda implements Function2 {
    /**
     * Holds the CoroutineScope set by create. invokeSuspend casts and reads it, so create must run
     * first, which invoke ensures.
     */
    public Object L$0;
    /**
     * The same list instance is handed to every child coroutine.
     */
    public final List $items;

    public LaunchPerIndexCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchPerIndexCoroutine launchPerIndexCoroutine = new LaunchPerIndexCoroutine(this.$items, continuation);
        launchPerIndexCoroutine.L$0 = obj;
        return launchPerIndexCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchPerIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any child is launched.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Launches one child coroutine per index of the range
        kotlin.ranges.a range = kotlin.ranges.d.h(0, 12);
        // The initial capacity comes from collectionSizeOrDefault, with 10 as the default. It does
        // not limit how many entries the list can take.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
        RangeIterator it = range.iterator();
        while (it.hasNext) {
            int nextInt = it.nextInt();
            // Each launch passes null, null, the animation block and 3. Results are added to
            // arrayList in index order.
            arrayList.add(ActionModeWrapper.launch(coroutineScope, null, null, new DotPulseAnimation(this.$items, nextInt, null), 3));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that asks for the available keyboard languages on behalf of
 * KeyboardLanguageViewModel. When refresh is true, it first moves the store into LoadingState. It
 * then calls LanguagesHelper.availableLanguages with a LambdaDispatcher built from a new empty
 * list, the value 15 and the view model. The body returns Unit at once and never suspends, so
 * whatever follows the request goes through that dispatcher, not through this job's result. create
 * copies both fields into a new instance bound to the given continuation, and invoke runs that
 * copy.
 */
package com.syremex.keyboard.sdk.language;

import co.quavinia.syremex.core.languages.LanguagesHelper;

import com.syremex.keyboard.sdk.callbacks2.LambdaDispatcher;
import com.syremex.keyboard.sdk.composables.BaseStore;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refresh;
    public final KeyboardLanguageViewModel viewModel;

    public LanguageRefreshJob(boolean z, KeyboardLanguageViewModel keyboardLanguageViewModel, Continuation continuation) {
        super(2, continuation);
        this.refresh = z;
        this.viewModel = keyboardLanguageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageRefreshJob(this.refresh, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation builds a fresh instance through create, so separate launches never share
        // one continuation.
        return ((LanguageRefreshJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        boolean refresh = this.refresh;
        KeyboardLanguageViewModel baseStore = this.viewModel;
        if (refresh) {
            // Without refresh, the current state stays as it is while the request runs.
            baseStore.reduce(state -> LoadingState.INSTANCE);
        }
        ArrayList arrayList = new ArrayList();
        LanguagesHelper.INSTANCE.availableLanguages(new LambdaDispatcher(arrayList, 15, baseStore));
        return Unit.INSTANCE;
    }
}

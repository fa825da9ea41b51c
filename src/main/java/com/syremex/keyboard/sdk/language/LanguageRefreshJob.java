package com.syremex.keyboard.sdk.language;

import co.quavinia.syremex.core.languages.LanguagesHelper;

import com.syremex.keyboard.sdk.callbacks2.LambdaDispatcher;
import com.syremex.keyboard.sdk.composables.BaseStore;
import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.result.ResultUtils;
import com.syremex.keyboard.sdk.scope.CoroutineScope;
import com.syremex.keyboard.sdk.writereply.WriteReplyHandlers;

import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageRefreshJob extends ContinuationLambda implements Function2 {
    public final boolean refresh;
    public final KeyboardLanguageViewModel viewModel;

    public LanguageRefreshJob(boolean z, KeyboardLanguageViewModel keyboardLanguageViewModel, Continuation continuation) {
        super(2, continuation);
        this.refresh = z;
        this.viewModel = keyboardLanguageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same flag and view model, so no per-run
        // state is shared.
        return new LanguageRefreshJob(this.refresh, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LanguageRefreshJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state change.
        ResultUtils.throwIfFailed(obj);
        boolean refresh = this.refresh;
        BaseStore baseStore = this.viewModel;
        // The loading state is set only for an explicit refresh. Otherwise the current state is
        // left as it is.
        if (refresh) {
            baseStore.reduce(WriteReplyHandlers.START_LOADING);
        }
        // A new list for each run is handed to the dispatcher with the store. The body never
        // suspends and returns Unit right after starting the query.
        ArrayList arrayList = new ArrayList();
        LanguagesHelper.INSTANCE.availableLanguages(new LambdaDispatcher(arrayList, 15, baseStore));
        return Unit.INSTANCE;
    }
}

/*
 * One-argument callback that receives a LanguageResource, possibly null, for a chosen
 * LanguageModel and acts on it for KeyboardLanguageViewModel. The constructor's argument order
 * picks the behaviour. With (viewModel, model), variant 0 dispatches ShowLayoutDialogResult with
 * the resource's layouts and does nothing on null. With (model, viewModel), variant 1 adds the
 * language to LanguagesHelper with the resource's default layout, then launches saveLanguageLayout
 * in the view model's scope.
 */
package com.syremex.keyboard.sdk.language;

import co.quavinia.syremex.core.languages.KeyboardLanguage;
import co.quavinia.syremex.core.languages.LanguagesHelper;
import co.quavinia.syremex.services.languages.LanguageResource;

import com.syremex.keyboard.sdk.valratra.LanguageModel;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageSelectedCallback extends Lambda implements Function1 {
    // Selects which of the two behaviours this shared lambda class runs
    public final int variant;
    public final LanguageModel scope;
    public final KeyboardLanguageViewModel viewModel;

    public LanguageSelectedCallback(LanguageModel languageModel, KeyboardLanguageViewModel keyboardLanguageViewModel) {
        super(1);
        this.variant = 1;
        this.scope = languageModel;
        this.viewModel = keyboardLanguageViewModel;
    }

    public final void onResourceLoaded(LanguageResource languageResource) {
        int i = this.variant;
        LanguageModel languageModel = this.scope;
        KeyboardLanguageViewModel keyboardLanguageViewModel = this.viewModel;
        switch (i) {
            case 0:
                if (languageResource != null) {
                    keyboardLanguageViewModel.dispatch(new ShowLayoutDialogResult(languageModel, languageResource.getLayouts()));
                    break;
                }
                break;
            default:
                // A null resource still adds the language, but with a null default layout.
                LanguagesHelper.INSTANCE.addLanguage(new KeyboardLanguage(languageModel.getCode(), languageResource != null ? languageResource.getDefaultLayout() : null));
                // The save runs in viewModelScope, so it is cancelled along with the view model;
                // it is launched only after addLanguage returns, and this callback does not wait
                // for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(keyboardLanguageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LanguageLayoutSaverKt.saveLanguageLayout(keyboardLanguageViewModel, languageModel, languageResource, continuation));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                onResourceLoaded((LanguageResource) obj);
                return Unit.INSTANCE;
            default:
                onResourceLoaded((LanguageResource) obj);
                return Unit.INSTANCE;
        }
    }

    public LanguageSelectedCallback(KeyboardLanguageViewModel keyboardLanguageViewModel, LanguageModel languageModel) {
        super(1);
        this.variant = 0;
        this.viewModel = keyboardLanguageViewModel;
        this.scope = languageModel;
    }
}

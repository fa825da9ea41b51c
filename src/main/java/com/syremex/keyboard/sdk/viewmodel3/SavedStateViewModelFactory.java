package com.syremex.keyboard.sdk.viewmodel3;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.syremex.keyboard.sdk.callbacks.ActivityComponent;
import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.FeatureComponent;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Builds view models by class name from a fixed table of providers. Each creation gets its own
 * saved-state handle and closeable registry.
 */
public final class SavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder viewModelProvider;

    public SavedStateViewModelFactory(ViewModelComponentBuilder componentBuilder) {
        this.viewModelProvider = componentBuilder;
    }

    @Override
    protected final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
        final RetainedLifecycleImpl closeableRegistry = new RetainedLifecycleImpl();
        ViewModelComponentBuilder builder = this.viewModelProvider;
        // The handle must be non-null. These builder fields are overwritten on every call, so the
        // component built next sees only this call's handle and registry.
        Objects.requireNonNull(savedStateHandle);
        builder.savedStateHandle = savedStateHandle;
        builder.closeableRegistry = closeableRegistry;
        FeatureComponent featureComponent = new FeatureComponent((AppComponent) builder.appComponent, (ActivityComponent) builder.activityComponent, savedStateHandle);
        // 13 is the number of entries put below; keep it in step when adding or removing a view
        // model.
        MapBuilder<String, Provider> mapBuilder = MapBuilder.newMapBuilder(13);
        mapBuilder.put("co.tordara.android.feature.askAi.AskAiViewModel", featureComponent.factory0);
        mapBuilder.put("co.tordara.android.featureValratra.flagResult.FlagResultViewModel", featureComponent.factory1);
        mapBuilder.put("co.tordara.android.feature.home.HomeViewModel", featureComponent.factory2);
        mapBuilder.put("com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel", featureComponent.factory3);
        mapBuilder.put("com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel", featureComponent.factory4);
        mapBuilder.put("co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel", featureComponent.factory5);
        mapBuilder.put("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel", featureComponent.factory6);
        mapBuilder.put("co.tordara.android.feature.paywall.PaywallViewModel", featureComponent.factory7);
        mapBuilder.put("com.syderix.valratra.feature.setting.SettingViewModel", featureComponent.factory8);
        mapBuilder.put("co.tordara.android.feature.splash.SplashViewModel", featureComponent.factory9);
        mapBuilder.put("co.tordara.android.feature.tutorials.TutorialsViewModel", featureComponent.factory10);
        mapBuilder.put("co.tordara.android.feature.webview.WebViewViewModel", featureComponent.factory11);
        mapBuilder.put("co.tordara.android.feature.writeReply.WriteReplyViewModel", featureComponent.factory12);
        // Lookup uses the fully qualified class name, so a renamed or moved class gets no provider
        // and reaches the exception below.
        Provider provider = mapBuilder.build().get(modelClass.getName());
        if (provider != null) {
            ViewModel viewModel = (ViewModel) provider.get();
            // Closing the view model runs closeAll on the registry created for this call.
            viewModel.addCloseable(closeableRegistry::dispatchOnCleared);
            return viewModel;
        }
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}

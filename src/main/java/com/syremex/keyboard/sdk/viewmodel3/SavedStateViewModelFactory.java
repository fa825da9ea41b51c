/*
 * Builds a ViewModel for a requested class by looking up its provider in a fixed 13-entry map
 * taken from a FeatureComponent. Each create call makes a fresh CloseableRegistry and stores it,
 * with the state handle, on the shared MessagingTransport builder before the FeatureComponent is
 * built. It then registers the registry's closeAll on the new ViewModel as a closeable.
 */
package com.syremex.keyboard.sdk.viewmodel3;

import com.syremex.keyboard.sdk.callbacks.ActivityComponent;
import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.FeatureComponent;
import com.syremex.keyboard.sdk.collect.MapBuilder;
import com.syremex.keyboard.sdk.component.ViewModelComponentBuilder;
import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import com.syremex.keyboard.sdk.inject.Provider2;
import com.syremex.keyboard.sdk.lifecycle.AbstractSavedStateFactory;
import com.syremex.keyboard.sdk.lifecycle.StateHandle;
import com.syremex.keyboard.sdk.lifecycle.ViewModel;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import com.syremex.keyboard.sdk.oj.MessagingTransport;

import java.util.Objects;

public final class SavedStateViewModelFactory extends AbstractSavedStateFactory {
    public final ViewModelComponentBuilder viewModelProvider;

    public SavedStateViewModelFactory(ViewModelComponentBuilder componentBuilder) {
        this.viewModelProvider = componentBuilder;
    }

    @Override // com.syremex.keyboard.sdk.lifecycle.AbstractSavedStateFactory
    public final ViewModel create(String key, Class modelClass, StateHandle savedStateHandle) {
        final CloseableRegistry closeableRegistry = new CloseableRegistry();
        // The cast needs the builder to be the MessagingTransport that fromActivity supplies; its
        // fields are overwritten on every call, so they reflect only the latest request.
        MessagingTransport builder = (MessagingTransport) this.viewModelProvider;
        // A null handle fails here, before any builder state changes.
        Objects.requireNonNull(savedStateHandle);
        builder.savedStateHandle = savedStateHandle;
        builder.closeableRegistry = closeableRegistry;
        // The FeatureComponent is built from the builder's activity and app components plus the
        // handle, passed through the ViewModelMarker entry point lookup, and cast back.
        FeatureComponent featureComponent = (FeatureComponent) (ViewModelMarker) ServiceLoaderUtil.getEntryPoint(ViewModelMarker.class, new FeatureComponent((ActivityComponent) builder.activityComponent, (AppComponent) builder.appComponent, savedStateHandle));
        // The expected size 13 matches the thirteen put calls below; adding a ViewModel means
        // updating both.
        ComposeHelpers.checkNonNegative(13, "expectedSize");
        MapBuilder mapBuilder = new MapBuilder(13);
        mapBuilder.put("co.tordara.android.feature.askAi.AskAiViewModel", featureComponent.askAiViewModelProvider);
        mapBuilder.put("co.tordara.android.featureValratra.flagResult.FlagResultViewModel", featureComponent.flagResultViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.home.HomeViewModel", featureComponent.homeViewModelProvider);
        mapBuilder.put("com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel", featureComponent.keyboardLanguageViewModelProvider);
        mapBuilder.put("com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel", featureComponent.keyboardSettingViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel", featureComponent.keyboardSetupViewModelProvider);
        mapBuilder.put("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel", featureComponent.mainViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.paywall.PaywallViewModel", featureComponent.paywallViewModelProvider);
        mapBuilder.put("com.syderix.valratra.feature.setting.SettingViewModel", featureComponent.settingViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.splash.SplashViewModel", featureComponent.splashViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.tutorials.TutorialsViewModel", featureComponent.tutorialsViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.webview.WebViewViewModel", featureComponent.webViewViewModelProvider);
        mapBuilder.put("co.tordara.android.feature.writeReply.WriteReplyViewModel", featureComponent.writeReplyViewModelProvider);
        // The map is keyed by getName(), so each provider is found only under its exact qualified
        // name; any other class gets null and falls through to the exception below.
        Provider2 provider = (Provider2) mapBuilder.build().get(modelClass.getName());
        if (provider != null) {
            ViewModel viewModel = (ViewModel) provider.get();
            // The method reference is bound to this call's registry, so each ViewModel holds only
            // its own.
            viewModel.addCloseable(closeableRegistry::closeAll);
            return viewModel;
        }
        // Reached when a class routed here by MultiViewModelFactory has no provider in the map.
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}

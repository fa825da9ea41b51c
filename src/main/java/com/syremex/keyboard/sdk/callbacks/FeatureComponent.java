/*
 * View-model-scoped component. It holds the app component, the saved-state handle and thirteen g
 * fields, each built with the app component, this component and an index from 0 to 12.
 * getHiltViewModelMap ties each view model class to one of those fields, and Hilt's view model
 * factory reads that map when it creates a view model. The two create methods assemble session and
 * sync objects from services the AppComponent provides.
 */
package com.syremex.keyboard.sdk.callbacks;

import android.content.Context;

import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.setup.SessionHolder;
import com.syremex.keyboard.sdk.socket.SocketPacketParser;
import com.syremex.keyboard.sdk.sync.SyncWorker;
import com.syderix.valratra.core.network.DeviceConfig;

public final class FeatureComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final androidx.lifecycle.SavedStateHandle featureModule;
    public com.syremex.keyboard.sdk.a.g factory0;
    public com.syremex.keyboard.sdk.a.g factory12;
    public com.syremex.keyboard.sdk.a.g factory11;
    public com.syremex.keyboard.sdk.a.g factory1;
    public com.syremex.keyboard.sdk.a.g factory2;
    public com.syremex.keyboard.sdk.a.g factory6;
    public com.syremex.keyboard.sdk.a.g factory5;
    public com.syremex.keyboard.sdk.a.g factory9;
    public com.syremex.keyboard.sdk.a.g factory3;
    public com.syremex.keyboard.sdk.a.g factory8;
    public com.syremex.keyboard.sdk.a.g factory7;
    public com.syremex.keyboard.sdk.a.g factory4;
    public com.syremex.keyboard.sdk.a.g factory10;

    public FeatureComponent(AppComponent appComponent, ActivityComponent activityComponent,
            androidx.lifecycle.SavedStateHandle featureModule) {
        this.appComponent = appComponent;
        this.featureModule = featureModule;
        // Fields are assigned in index order although declared in another order, and each field
        // gets the index in its name; the final argument 1 differs from the 0 that
        // ViewModelComponent passes.
        this.factory0 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 0, 1);
        this.factory1 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 1, 1);
        this.factory2 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 2, 1);
        this.factory3 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 3, 1);
        this.factory4 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 4, 1);
        this.factory5 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 5, 1);
        this.factory6 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 6, 1);
        this.factory7 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 7, 1);
        this.factory8 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 8, 1);
        this.factory9 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 9, 1);
        this.factory10 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 10, 1);
        this.factory11 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 11, 1);
        this.factory12 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 12, 1);
    }

    /**
     * The view models this component builds, by class: the thirteen factories above.
     */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A new HashMap is built on every call, so changes a caller makes to it never reach later
        // calls.
        java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        // Each lambda reads its field and calls get only when that provider is asked, so filling
        // the map builds no view model.
        map.put(co.tordara.android.feature.askAi.AskAiViewModel.class, () -> (androidx.lifecycle.ViewModel) factory0.get());
        map.put(co.tordara.android.featureValratra.flagResult.FlagResultViewModel.class, () -> (androidx.lifecycle.ViewModel) factory1.get());
        // For example, asking this map for HomeViewModel.class gives a provider that runs
        // factory2.get() and casts the result to ViewModel.
        map.put(co.tordara.android.feature.home.HomeViewModel.class, () -> (androidx.lifecycle.ViewModel) factory2.get());
        map.put(com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel.class, () -> (androidx.lifecycle.ViewModel) factory3.get());
        map.put(com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel.class, () -> (androidx.lifecycle.ViewModel) factory4.get());
        map.put(co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel.class, () -> (androidx.lifecycle.ViewModel) factory5.get());
        map.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel.class, () -> (androidx.lifecycle.ViewModel) factory6.get());
        map.put(co.tordara.android.feature.paywall.PaywallViewModel.class, () -> (androidx.lifecycle.ViewModel) factory7.get());
        map.put(com.syderix.valratra.feature.setting.SettingViewModel.class, () -> (androidx.lifecycle.ViewModel) factory8.get());
        map.put(co.tordara.android.feature.splash.SplashViewModel.class, () -> (androidx.lifecycle.ViewModel) factory9.get());
        map.put(co.tordara.android.feature.tutorials.TutorialsViewModel.class, () -> (androidx.lifecycle.ViewModel) factory10.get());
        map.put(co.tordara.android.feature.webview.WebViewViewModel.class, () -> (androidx.lifecycle.ViewModel) factory11.get());
        map.put(co.tordara.android.feature.writeReply.WriteReplyViewModel.class, () -> (androidx.lifecycle.ViewModel) factory12.get());
        // The thirteen keys are the same classes, in the same order, as the names
        // ViewModelComponent.getViewModelClassNames lists.
        return map;
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns the immutable empty map, so no class has an assisted factory here, and putting
        // into it throws UnsupportedOperationException.
        return java.util.Collections.emptyMap();
    }

    /**
     * Builds a new SessionHolder on each call from the IO dispatcher, a fresh NetworkClient and
     * SocketPacketParser, the shared DeviceConfig and the application context.
     */
    public final SessionHolder createTaskRunner() {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // checkNotNull throws NullPointerException on a null dispatcher instead of passing it on.
        dagger.internal.Preconditions.checkNotNull(ioDispatcher);
        AppComponent appComponent = this.appComponent;
        NetworkClient networkClient = appComponent.createSyncService();
        DeviceConfig deviceConfig = (DeviceConfig) appComponent.deviceConfigProvider.get();
        SocketPacketParser packetParser = appComponent.createNetworkClient();
        // The context is the one held by the application context module, not an activity.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.deviceModule);
        // A null context stops here with NullPointerException before any SessionHolder exists.
        dagger.internal.Preconditions.checkNotNull(context);
        return new SessionHolder(ioDispatcher, networkClient, deviceConfig, packetParser, context);
    }

    public final SyncWorker createSyncWorker() {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNull(ioDispatcher);
        // Each SyncWorker gets its own NetworkClient and SocketPacketParser but shares the single
        // Json instance with everything else built from the app component.
        return new SyncWorker(ioDispatcher, this.appComponent.createSyncService(), this.appComponent.createNetworkClient(),
                (kotlinx.serialization.json.Json) this.appComponent.jsonProvider.get());
    }
}

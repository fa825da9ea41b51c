/*
 * Activity-level entry point for Hilt's view model factories. It lists the thirteen injectable
 * view model class names, turns them into loaded Class keys, and pairs those keys with a builder
 * for FeatureComponent. getHiltInternalFactoryFactory combines keys and builder each time it is
 * called.
 */
package com.syremex.keyboard.sdk.callbacks;

import android.app.Activity;

import java.util.Set;

public final class ViewModelComponent implements PopUpToBuilder,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final Activity activity;
    public com.syremex.keyboard.sdk.a.g viewModelStore;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activity = activity;
        // Built with index 0 and final argument 0, unlike the 1 that FeatureComponent passes to
        // each of its g fields.
        this.viewModelStore = new com.syremex.keyboard.sdk.a.g(appComponent, this, 0, 0);
    }

    // Fully qualified names of the injectable view models.
    public final Set<String> getViewModelClassNames() {
        // Thirteen names in all.
        // Any view model missing from this list is not in the returned set.
        return kotlin.collections.SetsKt.setOf(new String[]{"co.tordara.android.feature.askAi.AskAiViewModel",
                "co.tordara.android.featureValratra.flagResult.FlagResultViewModel",
                "co.tordara.android.feature.home.HomeViewModel",
                "com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel",
                "com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel",
                "co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel",
                "valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel",
                "co.tordara.android.feature.paywall.PaywallViewModel",
                "com.syderix.valratra.feature.setting.SettingViewModel",
                "co.tordara.android.feature.splash.SplashViewModel",
                "co.tordara.android.feature.tutorials.TutorialsViewModel",
                "co.tordara.android.feature.webview.WebViewViewModel",
                "co.tordara.android.feature.writeReply.WriteReplyViewModel"});
    }

    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        java.util.Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
        // Each name is loaded with Class.forName, which also initialises the class, and mapped to
        // TRUE; a new map is built on every call.
        for (String name : getViewModelClassNames()) {
            try {
                keys.put(Class.forName(name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                // A name that does not resolve, for example after a class is renamed, fails fast
                // with the name as the message instead of being skipped.
                throw new IllegalStateException(name, e);
            }
        }
        return keys;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call yields a new FeatureComponentBuilder over the same app and activity
        // components; the activity itself is not passed on.
        return new FeatureComponentBuilder(appComponent, activityComponent);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // getViewModelKeys runs again here, so every call reloads all thirteen classes and builds
        // a new map.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}

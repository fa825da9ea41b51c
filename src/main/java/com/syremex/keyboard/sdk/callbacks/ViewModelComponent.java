package com.syremex.keyboard.sdk.callbacks;

import android.app.Activity;

import com.syremex.keyboard.sdk.dh.b1;

/**
 * Per-activity component. It holds one ViewModelFactory built with this component and the
 * arguments 0, 0.
 */
public final class ViewModelComponent implements PopUpToBuilder, com.syremex.keyboard.sdk.i7.e,
        com.syremex.keyboard.sdk.pm.a, com.syremex.keyboard.sdk.pm.g, com.syremex.keyboard.sdk.sm.a {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final Activity activity;
    public ViewModelFactory viewModelStore;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activity = activity;
        this.viewModelStore = new ViewModelFactory(appComponent, this, 0, 0);
    }

    // Fully qualified names of the injectable view models.
    public final b1 getViewModelClassNames() {
        // Thirteen names in all: the first six are passed singly and the other seven in the array.
        // Any view model missing from this list is not in the returned set.
        return b1.D("co.tordara.android.feature.askAi.AskAiViewModel",
                "co.tordara.android.featureValratra.flagResult.FlagResultViewModel",
                "co.tordara.android.feature.home.HomeViewModel",
                "com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel",
                "com.syderix.valratra.feature.keyboardSetting.KeyboardSettingViewModel",
                "co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel",
                new String[]{"valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel",
                "co.tordara.android.feature.paywall.PaywallViewModel",
                "com.syderix.valratra.feature.setting.SettingViewModel",
                "co.tordara.android.feature.splash.SplashViewModel",
                "co.tordara.android.feature.tutorials.TutorialsViewModel",
                "co.tordara.android.feature.webview.WebViewViewModel",
                "co.tordara.android.feature.writeReply.WriteReplyViewModel"});
    }
}

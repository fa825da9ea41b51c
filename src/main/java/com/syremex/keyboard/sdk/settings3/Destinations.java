package com.syremex.keyboard.sdk.settings3;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.language.KeyboardLanguageComposables;

/**
 * Holds three composable lambdas built once when the class loads. Each pairs a fixed integer key
 * with the lambda read on the line above it, and passes false as the last argument.
 */
public abstract class Destinations {
    public static final com.syremex.keyboard.sdk.runtime.ComposableLambda keyboardSettingKey;
    public static final com.syremex.keyboard.sdk.runtime.ComposableLambda subscriptionKey;
    public static final com.syremex.keyboard.sdk.runtime.ComposableLambda themeKey;

    static {
        KeyboardLanguageComposables upgradeButtonItem = KeyboardLanguageComposables.upgradeButtonItem;
        keyboardSettingKey = new com.syremex.keyboard.sdk.runtime.ComposableLambda(-1702520355, upgradeButtonItem, false);
        ComposableLambdas subscriptionSettingLambda = ComposableLambdas.subscriptionSettingLambda;
        subscriptionKey = new com.syremex.keyboard.sdk.runtime.ComposableLambda(-261829497, subscriptionSettingLambda, false);
        ComposableLambdas supportSettingLambda = ComposableLambdas.supportSettingLambda;
        themeKey = new com.syremex.keyboard.sdk.runtime.ComposableLambda(136848366, supportSettingLambda, false);
    }
}

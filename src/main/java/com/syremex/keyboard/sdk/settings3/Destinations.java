/*
 * Holds three ComposableLambda constants that the static initializer builds once when the class
 * loads. Each wraps an existing lambda through composableLambdaInstance with a fixed key and
 * tracking turned off.
 */
package com.syremex.keyboard.sdk.settings3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.language.KeyboardLanguageComposables;
import kotlin.jvm.functions.Function3;

public abstract class Destinations {
    public static final ComposableLambda keyboardSettingKey;
    public static final ComposableLambda subscriptionKey;
    public static final ComposableLambda themeKey;

    static {
        Function3 upgradeButtonItem = KeyboardLanguageComposables.upgradeButtonItem;
        // keyboardSettingKey wraps the upgradeButtonItem function through a method reference, so
        // invoking it runs that item's content.
        keyboardSettingKey = ComposableLambdaKt.composableLambdaInstance(-1702520355, false, (Function3) upgradeButtonItem::invoke);
        ComposableLambdas subscriptionSettingLambda = ComposableLambdas.subscriptionSettingLambda;
        subscriptionKey = ComposableLambdaKt.composableLambdaInstance(-261829497, false, subscriptionSettingLambda);
        ComposableLambdas supportSettingLambda = ComposableLambdas.supportSettingLambda;
        // themeKey wraps supportSettingLambda, so callers reading it get the support-setting
        // content.
        themeKey = ComposableLambdaKt.composableLambdaInstance(136848366, false, supportSettingLambda);
    }
}

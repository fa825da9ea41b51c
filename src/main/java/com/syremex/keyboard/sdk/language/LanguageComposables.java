package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.composition.ComposableLambda;

/**
 * Each lambda is created once when the class loads and then shared. Every one gets its own numeric
 * key and false.
 */
public abstract class LanguageComposables {
    public static final ComposableLambda languageItemLambda;
    public static final ComposableLambda languageListLambda;
    public static final ComposableLambda languageFooterLambda;

    static {
        KeyboardLanguageComposables languageItemContent = KeyboardLanguageComposables.languageItemContent;
        languageItemLambda = new ComposableLambda(835831380, languageItemContent, false);
        KeyboardLanguageComposables languageListContent = KeyboardLanguageComposables.languageListContent;
        languageListLambda = new ComposableLambda(176765299, languageListContent, false);
        ComposableLambdas languageFooterContent = ComposableLambdas.languageFooterContent;
        languageFooterLambda = new ComposableLambda(-693193015, languageFooterContent, false);
    }
}

/*
 * Builds three Compose lambda instances once, when the class is first loaded, and keeps them in
 * static fields for reuse. Each instance is keyed by a fixed integer and created untracked. Each
 * wraps content taken from KeyboardLanguageComposables or ComposableLambdas.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public abstract class LanguageComposables {
    /**
     * Despite the names, the item lambda wraps the header content and the list lambda wraps the
     * more-languages item.
     */
    public static final ComposableLambda languageItemLambda;
    public static final ComposableLambda languageListLambda;
    public static final ComposableLambda languageFooterLambda;

    // The headers are Kotlin composable lambdas, which Kotlin's casts count as two-argument
    // functions; they are wrapped as plain three-argument functions.
    static {
        Function3 languageItemContent = KeyboardLanguageComposables.languageHeaderItem;
        languageItemLambda = ComposableLambdaKt.composableLambdaInstance(835831380, false, (Function3) languageItemContent::invoke);
        Function3 languageListContent = KeyboardLanguageComposables.moreLanguagesItem;
        languageListLambda = ComposableLambdaKt.composableLambdaInstance(176765299, false, (Function3) languageListContent::invoke);
        ComposableLambdas languageFooterContent = ComposableLambdas.keyboardLanguagePreviewLambda;
        // The footer content is already a ComposableLambdas object, so it is passed as is, without
        // a method reference.
        languageFooterLambda = ComposableLambdaKt.composableLambdaInstance(-693193015, false, languageFooterContent);
    }
}

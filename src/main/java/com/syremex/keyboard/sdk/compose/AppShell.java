package com.syremex.keyboard.sdk.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app shell's composables (AnyWriteApp.kt) as the lowered code calls them: with an explicit
 * composer, the changed flags and a default mask in which a null modifier means "default".
 */
public final class AppShell {
    private AppShell() {
    }

    /** The app root, called from MainActivity's content (a.f0). */
    public static void e(Object windowSizeClass, Object networkMonitor, boolean logout, Function1 onLogout,
                         Function0 clearLogout, Modifier modifier, String startDestination, Function0 navigateToSupport,
                         Function0 onEnableKeyboard, Function0 onChooseKeyboard, boolean isImeEnabled, boolean isImeCurrent,
                         boolean isPremium, Composer composer, int changed, int changed1, int defaults) {
        AnyWriteAppKt.AnyWriteApp(windowSizeClass, networkMonitor, logout, onLogout, clearLogout, modifier, startDestination,
                navigateToSupport, onEnableKeyboard, onChooseKeyboard, isImeEnabled, isImeCurrent, isPremium, composer, 0, 0,
                modifier == null ? 32 : 0);
    }

    /** The app content, called from the root's content lambda (ContentLambda). */
    public static void r(AppState appState, String startDestination, Function0 navigateToSupport, Function0 onEnableKeyboard,
                         Function0 onChooseKeyboard, boolean isPremium, boolean isKeyboardReady, Composer composer, int changed) {
        AnyWriteAppKt.AnyWriteAppContent(appState, startDestination, navigateToSupport, onEnableKeyboard, onChooseKeyboard,
                isPremium, isKeyboardReady, composer, 0);
    }

    /** The navigation host, called from the scaffold's content (PaddedContentLambda). */
    public static void I(NavHostController navController, Function0 onBackClick, Modifier modifier, Function0 navigateToSupport,
                         String startDestination, Function0 onEnableKeyboard, Function0 onChooseKeyboard, boolean isPremium,
                         boolean isKeyboardReady, String version, Composer composer, int changed, int defaults) {
        AnyWriteAppKt.AnyWriteNavHost(navController, onBackClick, modifier, navigateToSupport, startDestination,
                onEnableKeyboard, onChooseKeyboard, isPremium, isKeyboardReady, version, composer, 0, modifier == null ? 4 : 0);
    }
}

package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The launcher's action on the app root's navigation, handed the root's NavHostController. Kind 0
 * (the only one the root passes) runs while the stored logout flag is set: back to the graph's start
 * destination, the splash, with the whole back stack cleared, so its registration signs the device in again.
 */
public final class MainActivityRouteAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int actionIndex;
    public final MainActivity hostActivity;

    public MainActivityRouteAction(MainActivity mainActivity, int i) {
        super(1);
        this.actionIndex = i;
        this.hostActivity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        NavHostController navController = (NavHostController) obj;
        NavGraph graph = navController.getGraph();
        navController.navigate(graph.getStartDestinationRoute(),
                new NavOptions.Builder().setPopUpTo(graph.getId(), true).build());
        return Unit.INSTANCE;
    }
}

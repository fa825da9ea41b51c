package com.syremex.keyboard.sdk.g;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: NavHost's content of one back-stack entry under its R8 name (g.i, case 14): the
 * composable destination's content for the entry, in the animated content's scope.
 */
public final class i extends Lambda implements Function2 {
    private final NavBackStackEntry entry;
    private final int kind;
    private final AnimatedContentScope scope;

    public i(Object entry, int kind, Object scope) {
        super(2);
        this.entry = (NavBackStackEntry) entry;
        this.kind = kind;
        this.scope = (AnimatedContentScope) scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeNavigator.Destination destination = (ComposeNavigator.Destination) entry.getDestination();
        destination.getContent$navigation_compose_release().invoke(scope, entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 of a Composer and an int that re-runs ComposerTracing.settingsRoute with arguments
 * captured at construction: the screen route, the select and back callbacks, both subscription
 * flags and the title.
 */
package com.syremex.keyboard.sdk.settings3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syremex.keyboard.sdk.screens.ComposerTracing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRouteContent extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final boolean $subscriptionAvailable;
    public final boolean $subscriptionVisible;
    /**
     * The receiver route, passed as the first argument to settingsRoute.
     */
    public final ScreenRoute $this_SettingsRouteContent;
    public final String $title;

    public SettingsRouteContent(ScreenRoute screenRoute, Function1 onSelect, Function0 onBack, boolean subscriptionAvailable, boolean subscriptionVisible, String title, int changed) {
        super(2);
        this.$this_SettingsRouteContent = screenRoute;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$subscriptionAvailable = subscriptionAvailable;
        this.$subscriptionVisible = subscriptionVisible;
        this.$title = title;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The low bit (value 1) is set on $$changed before Logger2.changedFlags, so a captured 0
        // becomes 1. The first argument must be a Composer or the cast throws.
        ComposerTracing.settingsRoute(this.$this_SettingsRouteContent, this.$onSelect, this.$onBack, this.$subscriptionAvailable, this.$subscriptionVisible, this.$title, (Composer) composerArg, Logger2.changedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

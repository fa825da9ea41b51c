/*
 * Replays a settings-screen composition. The constructor captures the view model, seven callbacks,
 * two subscription flags, an item value and three flag ints. invoke passes all of these, together
 * with the Composer it receives, to ComposerTracing.settingScreen.
 */
package com.syremex.keyboard.sdk.settings3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syremex.keyboard.sdk.screens.ComposerTracing;
import com.syderix.valratra.feature.setting.SettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingScreenLambda extends Lambda implements Function2 {
    /**
     * Captured changed-flag words and default mask, carried along so the replayed call sees the
     * same flag state as the call that built this lambda.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $itemValue;
    public final Function0 $onBack;
    public final Function0 $onOpenLanguage;
    public final Function0 $onOpenRestore;
    public final Function0 $onOpenSubscription;
    public final Function0 $onOpenSupport;
    public final Function0 $onOpenTheme;
    public final Function1 $onSelectItem;
    public final boolean $subscriptionAvailable;
    public final boolean $subscriptionVisible;
    public final SettingViewModel $viewModel;

    public SettingScreenLambda(SettingViewModel viewModel, Function0 onBack, Function1 onSelectItem, Function0 onOpenLanguage, Function0 onOpenTheme, Function0 onOpenSubscription, Function0 onOpenRestore, Function0 onOpenSupport, boolean subscriptionAvailable, boolean subscriptionVisible, String itemValue, int changed, int changed1, int defaultFlags) {
        super(2);
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onSelectItem = onSelectItem;
        this.$onOpenLanguage = onOpenLanguage;
        this.$onOpenTheme = onOpenTheme;
        this.$onOpenSubscription = onOpenSubscription;
        this.$onOpenRestore = onOpenRestore;
        this.$onOpenSupport = onOpenSupport;
        this.$subscriptionAvailable = subscriptionAvailable;
        this.$subscriptionVisible = subscriptionVisible;
        this.$itemValue = itemValue;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // $$changed gets its low bit (value 1) set before Logger2.changedFlags processes it, so a
        // captured 6 becomes 7. $$changed1 goes through without that bit, and $$default is passed
        // as is.
        ComposerTracing.settingScreen(this.$viewModel, this.$onBack, this.$onSelectItem, this.$onOpenLanguage, this.$onOpenTheme, this.$onOpenSubscription, this.$onOpenRestore, this.$onOpenSupport, this.$subscriptionAvailable, this.$subscriptionVisible, this.$itemValue, composer, Logger2.changedFlags(this.$$changed | 1), Logger2.changedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}

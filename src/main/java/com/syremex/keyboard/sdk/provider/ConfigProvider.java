/*
 * Supplies a Scheduler chosen by kind. Kind 0 returns the value held in
 * BuiltinSerializers.intSerializer and kind 1 the value in booleanSerializer, each first passed to
 * SdkHelpers.checkProvidesNotNull. Any other kind returns whatever Schedulers.getScheduler gives.
 * get delegates to createConfig, whose own switch makes the choice.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.modules.AppModule;
import com.syremex.keyboard.sdk.reactive.Scheduler;
import com.syremex.keyboard.sdk.mainthread.Schedulers;
import com.syremex.keyboard.sdk.serializers.BuiltinSerializers;
import com.syremex.keyboard.sdk.ui.Provider2;

public final class ConfigProvider implements Provider2 {
    public final int kind;
    public final AppModule component;

    public ConfigProvider(AppModule appModule, int i) {
        this.kind = i;
        this.component = appModule;
    }

    public final Scheduler createConfig() {
        switch (this.kind) {
            case 0:
                // getClass serves as a null check, so a null component throws NullPointerException
                // before a scheduler is returned.
                this.component.getClass();
                Scheduler scheduler = BuiltinSerializers.intSerializer;
                SdkHelpers.checkProvidesNotNull(scheduler);
                return scheduler;
            case 1:
                this.component.getClass();
                Scheduler scheduler2 = BuiltinSerializers.booleanSerializer;
                SdkHelpers.checkProvidesNotNull(scheduler2);
                return scheduler2;
            default:
                this.component.getClass();
                // Unlike the other two branches, this result is not passed to
                // checkProvidesNotNull.
                return Schedulers.getScheduler();
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return createConfig();
            case 1:
                return createConfig();
            default:
                return createConfig();
        }
    }
}

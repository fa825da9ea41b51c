package com.syremex.keyboard.sdk.kp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

/** Stand-in: Updater.set and stringResource under their R8 names (kp.o). */
public final class o {
    private o() {
    }

    /** Updater.set: writes value through block when inserting or when it changed. */
    public static void b1(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static String f1(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}

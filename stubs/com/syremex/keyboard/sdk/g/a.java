package com.syremex.keyboard.sdk.g;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import com.syremex.keyboard.sdk.a1.A1Kt;

import kotlin.jvm.functions.Function3;

/** R8 outlines of the inlined Compose layout code and of the home screen's remembered click callbacks (g.a), written from their call sites. */
public final class a {
    private a() {
    }

    /** Runs the modifier materializer over the node, then opens the content group [key]. */
    public static void q(Composer composer, Function3 materializer, Composer content, int changed, int key) {
        materializer.invoke(A1Kt.k2(composer), content, changed);
        content.startReplaceableGroup(key);
    }

    /** The home screen's click callback [kind] over onEvent, remembered in the composer's slot. */
    public static Object e(int kind, kotlin.jvm.functions.Function1 onEvent, Composer composer) {
        Object callback = new co.tordara.android.feature.home.HomeClick(kind, onEvent, null);
        composer.updateRememberedValue(callback);
        return callback;
    }

    /** Closes the content group, the node and the two layout groups. */
    public static void r(Composer composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        A1Kt.endGroups(composer, b1, b2, b3, b4);
    }

    /** As r, then tells whether a trace is in progress (the caller ends its trace event). */
    public static boolean z(Composer composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        A1Kt.endGroups(composer, b1, b2, b3, b4);
        return ComposerKt.isTraceInProgress();
    }
}

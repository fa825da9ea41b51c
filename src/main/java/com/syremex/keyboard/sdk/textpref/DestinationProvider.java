/*
 * Shared zero-argument functions whose result is picked by an integer variant; the static block
 * makes one instance for each variant from 0 to 25 except 20. invoke() gives Unit for 0 to 7 and
 * 10, and the StartupHook and CleanupHook singletons for 8 and 9. Variants 11 to 18 go through
 * stateFor, 19 gives null, 20 gives a new f1, and 21 upward go through routeFor. Both helpers
 * switch on the variant again, so their numbering must match invoke's.
 */
package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.iq.f1;
import com.syremex.keyboard.sdk.json.a0;
import com.syremex.keyboard.sdk.json.d0;
import com.syremex.keyboard.sdk.json.s;
import com.syremex.keyboard.sdk.json.w;
import com.syremex.keyboard.sdk.language.StartupHook;
import com.syremex.keyboard.sdk.settings2.CleanupHook;
import com.syremex.keyboard.sdk.settings3.ClosedState;
import com.syremex.keyboard.sdk.settings3.DefaultState;
import com.syremex.keyboard.sdk.settings3.EmptyDialogState;
import com.syremex.keyboard.sdk.settings3.IdleState;
import com.syremex.keyboard.sdk.settings3.KeyboardSetupRoute;
import com.syremex.keyboard.sdk.settings3.LoadingState;
import com.syremex.keyboard.sdk.settings3.SetupRoute;
import com.syremex.keyboard.sdk.settings3.ShowMsg;
import com.syremex.keyboard.sdk.settings3.SuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final DestinationProvider cleanupHook;
    public static final DestinationProvider closedStateTask;
    public static final DestinationProvider defaultRouteTask;
    public static final DestinationProvider emptyStateTask;
    public static final DestinationProvider errorStateTask;
    public static final DestinationProvider homeRouteTask;
    public static final DestinationProvider idleStateTask;
    public static final DestinationProvider loadingStateTask;
    public static final DestinationProvider nullTask;
    public static final DestinationProvider onCreateTask;
    public static final DestinationProvider onDestroyTask;
    public static final DestinationProvider onPauseTask;
    public static final DestinationProvider onResumeTask;
    public static final DestinationProvider onRestoreTask;
    public static final DestinationProvider onSaveTask;
    public static final DestinationProvider onStartTask;
    public static final DestinationProvider onStopTask;
    public static final DestinationProvider onTrimTask;
    public static final DestinationProvider profileRouteTask;
    public static final DestinationProvider restoreSuccessTask;
    public static final DestinationProvider settingsRouteTask;
    public static final DestinationProvider stateChangeTask;
    public static final DestinationProvider startupHook;
    public static final DestinationProvider storeRouteTask;
    public static final DestinationProvider successStateTask;

    static {
        // Built once at class initialization and shared. No field uses variant 20, so the f1
        // branch runs only when a caller constructs DestinationProvider(20) itself.
        onCreateTask = new DestinationProvider(0);
        onStartTask = new DestinationProvider(1);
        onResumeTask = new DestinationProvider(2);
        onPauseTask = new DestinationProvider(3);
        onStopTask = new DestinationProvider(4);
        onDestroyTask = new DestinationProvider(5);
        onSaveTask = new DestinationProvider(6);
        onRestoreTask = new DestinationProvider(7);
        startupHook = new DestinationProvider(8);
        cleanupHook = new DestinationProvider(9);
        onTrimTask = new DestinationProvider(10);
        // Through stateFor: 11 gives IdleState, 12 LoadingState, 13 a ShowMsg, 14 ClosedState, 15
        // SuccessState, 16 KeyboardSetupRoute, 17 EmptyDialogState, and 18 DefaultState.
        stateChangeTask = new DestinationProvider(11);
        successStateTask = new DestinationProvider(12);
        restoreSuccessTask = new DestinationProvider(13);
        idleStateTask = new DestinationProvider(14);
        loadingStateTask = new DestinationProvider(15);
        errorStateTask = new DestinationProvider(16);
        emptyStateTask = new DestinationProvider(17);
        closedStateTask = new DestinationProvider(18);
        nullTask = new DestinationProvider(19);
        // Through routeFor: 21 gives d0.b, 22 w.b, 23 s.b, 24 a0.b, and 25 the jq.f.b fallback.
        settingsRouteTask = new DestinationProvider(21);
        homeRouteTask = new DestinationProvider(22);
        profileRouteTask = new DestinationProvider(23);
        storeRouteTask = new DestinationProvider(24);
        defaultRouteTask = new DestinationProvider(25);
    }

    // Selects which value invoke() produces
    public final int variant;

    public DestinationProvider(int variant) {
        // Arity 0 matches Function0. Any int is accepted, and a negative value or one above 24
        // reaches invoke's default branch and so routeFor's fallback.
        super(0);
        this.variant = variant;
    }

    /**
     * Only variants 21 to 24 pick a specific route; 25 and any other value fall to jq.f.b.
     */
    public final com.syremex.keyboard.sdk.gq.g routeFor() {
        switch (this.variant) {
            case 21:
                return d0.b;
            case 22:
                return w.b;
            case 23:
                return s.b;
            case 24:
                return a0.b;
            default:
                return com.syremex.keyboard.sdk.jq.f.b;
        }
    }

    /**
     * Reached from invoke for 11 to 18. Only 13 allocates, building a new ShowMsg on each call, so
     * repeated calls return distinct objects. Variant 18 and any value outside 11 to 17 give
     * DefaultState.
     */
    public final SetupRoute stateFor() {
        switch (this.variant) {
            case 11:
                return IdleState.INSTANCE;
            case 12:
                return LoadingState.INSTANCE;
            case 13:
                return new ShowMsg("Restore Successful");
            case 14:
                return ClosedState.INSTANCE;
            case 15:
                return SuccessState.INSTANCE;
            case 16:
                return KeyboardSetupRoute.INSTANCE;
            case 17:
                return EmptyDialogState.INSTANCE;
            default:
                return DefaultState.INSTANCE;
        }
    }

    /**
     * The result is typed Object because it differs by variant (Unit, hook singleton, SetupRoute,
     * null, f1 or route), so each caller casts to suit the instance it holds.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return StartupHook.INSTANCE;
            case 9:
                return CleanupHook.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return stateFor();
            case 12:
                return stateFor();
            case 13:
                return stateFor();
            case 14:
                return stateFor();
            case 15:
                return stateFor();
            case 16:
                return stateFor();
            case 17:
                return stateFor();
            case 18:
                return stateFor();
            case 19:
                return null;
            case 20:
                return new f1();
            case 21:
                return routeFor();
            case 22:
                return routeFor();
            case 23:
                return routeFor();
            case 24:
                return routeFor();
            default:
                return routeFor();
        }
    }
}

/*
 * Supplies setup values through one Function0 class whose result is picked by classId: invoke
 * switches on it and either returns a shared singleton or builds a fresh object. Ids 1–3, 4–6,
 * 10–13 and 14–16 go through the createChoice, createMode, createLevel and createTextState
 * helpers, which switch on the same classId again to choose the exact value. invoke reads only the
 * final classId, so a given provider returns the same kind of value on every call.
 */
package com.syremex.keyboard.sdk.setup2;

import android.os.Handler;
import android.os.Looper;

import com.syremex.keyboard.sdk.alternative.AlternativeValue;
import com.syremex.keyboard.sdk.choice.Choice;
import com.syremex.keyboard.sdk.choice.FirstChoice;
import com.syremex.keyboard.sdk.choice.SecondChoice;
import com.syremex.keyboard.sdk.choice.ThirdChoice;
import com.syremex.keyboard.sdk.fallback.FallbackValue;
import com.syremex.keyboard.sdk.lambda.LambdaBase;
import com.syremex.keyboard.sdk.level.DefaultLevel;
import com.syremex.keyboard.sdk.level.FirstLevel;
import com.syremex.keyboard.sdk.level.Level;
import com.syremex.keyboard.sdk.level.SecondLevel;
import com.syremex.keyboard.sdk.level.ThirdLevel;
import com.syremex.keyboard.sdk.mode.DefaultMode;
import com.syremex.keyboard.sdk.mode.FirstMode;
import com.syremex.keyboard.sdk.mode.Mode;
import com.syremex.keyboard.sdk.mode.SecondMode;
import com.syremex.keyboard.sdk.runtime.ComposeState2;
import com.syremex.keyboard.sdk.state.StateFactory;
import com.syremex.keyboard.sdk.store.Store;
import com.syremex.keyboard.sdk.tracking.TimeTracker;
import com.syremex.keyboard.sdk.tracking.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupProvider extends LambdaBase implements Function0 {
    /**
     * One instance per id from 0 to 29; on each invoke a given instance yields either the same
     * singleton or a new object of the same type.
     */
    public static final SetupProvider provider0 = new SetupProvider(0);
    public static final SetupProvider provider1 = new SetupProvider(1);
    public static final SetupProvider provider2 = new SetupProvider(2);
    public static final SetupProvider provider3 = new SetupProvider(3);
    public static final SetupProvider provider4 = new SetupProvider(4);
    public static final SetupProvider provider5 = new SetupProvider(5);
    public static final SetupProvider provider6 = new SetupProvider(6);
    public static final SetupProvider provider7 = new SetupProvider(7);
    public static final SetupProvider provider8 = new SetupProvider(8);
    public static final SetupProvider provider9 = new SetupProvider(9);
    public static final SetupProvider provider10 = new SetupProvider(10);
    public static final SetupProvider provider11 = new SetupProvider(11);
    public static final SetupProvider provider12 = new SetupProvider(12);
    public static final SetupProvider provider13 = new SetupProvider(13);
    public static final SetupProvider provider14 = new SetupProvider(14);
    public static final SetupProvider provider15 = new SetupProvider(15);
    public static final SetupProvider provider16 = new SetupProvider(16);
    public static final SetupProvider provider17 = new SetupProvider(17);
    public static final SetupProvider provider18 = new SetupProvider(18);
    public static final SetupProvider provider19 = new SetupProvider(19);
    public static final SetupProvider provider20 = new SetupProvider(20);
    public static final SetupProvider provider21 = new SetupProvider(21);
    public static final SetupProvider provider22 = new SetupProvider(22);
    public static final SetupProvider provider23 = new SetupProvider(23);
    public static final SetupProvider provider24 = new SetupProvider(24);
    public static final SetupProvider provider25 = new SetupProvider(25);
    public static final SetupProvider provider26 = new SetupProvider(26);
    public static final SetupProvider provider27 = new SetupProvider(27);
    public static final SetupProvider provider28 = new SetupProvider(28);
    public static final SetupProvider provider29 = new SetupProvider(29);
    // Selects which value this shared provider class supplies.
    public final int classId;

    /**
     * classId is fixed here; ids outside 0–29 are accepted and fall to the default branches, so
     * invoke returns Unit.INSTANCE for them.
     */
    public SetupProvider(int classId) {
        super(0);
        this.classId = classId;
    }

    /**
     * Maps 1 to FirstChoice.instance and 2 to SecondChoice.instance; any other id, including 3
     * from invoke, builds a new ThirdChoice, so two calls on provider3 return two separate
     * objects.
     */
    public final Choice createChoice() {
        switch (classId) {
            case 1:
                return FirstChoice.instance;
            case 2:
                return SecondChoice.instance;
            default:
                return new ThirdChoice();
        }
    }

    /**
     * Maps 4 and 5 to FirstMode and SecondMode; 6, or any other id if called directly, gets the
     * shared DefaultMode.instance.
     */
    public final Mode createMode() {
        switch (classId) {
            case 4:
                return FirstMode.instance;
            case 5:
                return SecondMode.instance;
            default:
                return DefaultMode.instance;
        }
    }

    /**
     * Maps 10, 11 and 12 to the first three levels; 13, or any other id, falls to
     * DefaultLevel.instance.
     */
    public final Level createLevel() {
        switch (classId) {
            case 10:
                return FirstLevel.instance;
            case 11:
                return SecondLevel.instance;
            case 12:
                return ThirdLevel.instance;
            default:
                return DefaultLevel.instance;
        }
    }

    /**
     * All three branches build the same kind of state with the same initial value, so ids 14, 15
     * and 16 act alike: each call returns a new state object rather than a shared one.
     */
    public final ComposeState2 createTextState() {
        switch (classId) {
            case 14:
                return StateFactory.mutableStateOf("");
            case 15:
                return StateFactory.mutableStateOf("");
            default:
                return StateFactory.mutableStateOf("");
        }
    }

    @Override
    public final Object invoke() {
        // Holds the result for the cases that break out of the switch; every other case returns
        // directly.
        Object value = FallbackValue.instance;
        switch (classId) {
            case 0:
                return AddLanguageAction.instance;
            case 1:
                return createChoice();
            case 2:
                return createChoice();
            case 3:
                return createChoice();
            case 4:
                return createMode();
            case 5:
                return createMode();
            case 6:
                return createMode();
            case 7:
            // Ids 7 and 8 share this empty branch, so both return FallbackValue.instance.
            case 8:
                break;
            // Id 9 replaces the preset result with AlternativeValue.instance before reaching the
            // final return.
            case 9:
                value = AlternativeValue.instance;
                break;
            case 10:
                return createLevel();
            case 11:
                return createLevel();
            case 12:
                return createLevel();
            case 13:
                return createLevel();
            case 14:
                return createTextState();
            case 15:
                return createTextState();
            case 16:
                return createTextState();
            case 17:
                // Ids 17 to 20 build new objects on every call, unlike the singleton cases above.
                return new Store();
            case 18:
                // The Handler is bound to the main thread's Looper, so work posted to it runs on
                // the main thread whichever thread invoked the provider.
                return new Handler(Looper.getMainLooper());
            case 19:
                return new TimeTracker(0L, 3);
            case 20:
                return new Tracker();
            // Ids 21 to 28, and the default branch that covers 29 and any other id, all return
            // Unit.INSTANCE.
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
        return value;
    }
}

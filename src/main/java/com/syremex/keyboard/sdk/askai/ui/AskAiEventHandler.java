/*
 * Collects flow values and discards them, because emit returns Unit without suspending for every
 * index. Eleven shared instances, with indexes 0 to 10, are created when the class loads, so
 * callers can pass a ready collector instead of building one. Index 10, and any value outside 0 to
 * 9, reaches the default branch, which behaves the same as the numbered cases.
 */
package com.syremex.keyboard.sdk.askai.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class AskAiEventHandler implements FlowCollector {
    /**
     * Built eagerly in index order. Each instance holds no state but its index, so one instance
     * can serve several flows at once.
     */
    public static final AskAiEventHandler handler0 = new AskAiEventHandler(0);
    public static final AskAiEventHandler handler1 = new AskAiEventHandler(1);
    public static final AskAiEventHandler handler2 = new AskAiEventHandler(2);
    public static final AskAiEventHandler handler3 = new AskAiEventHandler(3);
    public static final AskAiEventHandler handler4 = new AskAiEventHandler(4);
    public static final AskAiEventHandler handler5 = new AskAiEventHandler(5);
    public static final AskAiEventHandler handler6 = new AskAiEventHandler(6);
    public static final AskAiEventHandler handler7 = new AskAiEventHandler(7);
    public static final AskAiEventHandler handler8 = new AskAiEventHandler(8);
    public static final AskAiEventHandler handler9 = new AskAiEventHandler(9);
    public static final AskAiEventHandler handler10 = new AskAiEventHandler(10);
    // Selects which collected flow this instance stands for; every value is ignored
    public final int index;

    /**
     * Any int is accepted; there is no range check.
     */
    public AskAiEventHandler(int i) {
        this.index = i;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns Unit.INSTANCE, so a change meant for one flow must go in its own
        // case. Neither obj nor the continuation is read.
        switch (this.index) {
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
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves as the Kotlin coroutine continuation for StateMachine.runUntil, holding its resume point
 * in label beside fields for a mutex, a backend, two maps, an iterator and a temporary value.
 * invokeSuspend hands this same object back to runUntil, so those fields carry across a
 * suspension.
 */
package com.syremex.keyboard.sdk.monitoring;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class StateMachineContinuation extends ContinuationImpl {
    public Mutex builder;
    public int label;
    public Object result;
    public final StateMachine owner;
    public MonitoringBackend state;
    public Map pending;
    public Map results;
    public Iterator iterator;
    public Object tempValue;

    /**
     * The caller's continuation becomes the completion passed to ContinuationImpl, and owner stays
     * fixed for the object's life.
     */
    public StateMachineContinuation(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, marks the continuation as resumed and re-enters the suspended function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runUntil(this);
    }
}

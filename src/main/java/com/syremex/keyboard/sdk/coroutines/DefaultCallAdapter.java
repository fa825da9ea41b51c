/*
 * Retrofit call adapter that returns each call either unchanged or wrapped in an
 * ExecutorCallbackCall, depending on whether an executor was supplied. The fields are typed Object
 * so that both constructors can fill them with different kinds of values.
 */
package com.syremex.keyboard.sdk.coroutines;

import com.syremex.keyboard.sdk.calls.ExecutorCallbackCall;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class DefaultCallAdapter implements CallAdapter {
    public final java.lang.Object executor;
    public final java.lang.Object responseType;
    public final java.lang.Object retrofit;

    // Stores three reflected methods in the same fields the adapter uses.
    public DefaultCallAdapter(Method firstMethod, Method secondMethod, Method thirdMethod) {
        this.responseType = firstMethod;
        this.executor = secondMethod;
        this.retrofit = thirdMethod;
    }

    @Override // retrofit2.CallAdapter
    public Object adapt(Call call) {
        Executor executor = (Executor) this.executor;
        // A null executor skips wrapping, and adapt returns the given call itself; otherwise the
        // wrapper receives both the executor and the call.
        return executor != null ? new ExecutorCallbackCall(executor, call) : call;
    }

    @Override // retrofit2.CallAdapter
    public Type responseType() {
        // The stored value is cast here, so it must be a Type whenever responseType is called.
        return (Type) this.responseType;
    }

    public DefaultCallAdapter(Retrofit retrofit, Type type, Executor executor) {
        this.retrofit = retrofit;
        this.responseType = type;
        this.executor = executor;
    }
}

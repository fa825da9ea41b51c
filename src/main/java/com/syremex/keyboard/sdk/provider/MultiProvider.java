/*
 * Two-way factory whose index decides both how the untyped holder is cast and what is built. Index
 * 0 treats the holder as ServiceComponents and returns a new EventTracker from its client, an
 * EventSource from the first provider and an ErrorListener from the second. Any other index treats
 * the holder as ConfigHolder and wraps the channel from the first provider with an interceptor
 * carrying the second provider's header data. That branch returns a new blocking stub over the
 * wrapped channel. The holder's type must match the index, or the cast throws ClassCastException.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.grpc.CallType;
import com.syremex.keyboard.sdk.grpc.ExtraHeaders;
import com.syremex.keyboard.sdk.calls.StubOptions;
import com.syremex.keyboard.sdk.channel.ChannelInterceptor;
import com.syremex.keyboard.sdk.channel.ChannelOptions;
import com.syremex.keyboard.sdk.channel.HeaderData;
import com.syremex.keyboard.sdk.channel.RemoteChannel;
import com.syremex.keyboard.sdk.dispatch.EventSource;
import com.syremex.keyboard.sdk.dispatch.EventTracker;
import com.syremex.keyboard.sdk.factory.Factory;
import com.syremex.keyboard.sdk.inject.Provider2;
import com.syremex.keyboard.sdk.intercept.Interceptors;
import com.syremex.keyboard.sdk.listeners.ErrorListener;
import com.syremex.keyboard.sdk.util.BlockingStub;

import java.util.Arrays;

public final class MultiProvider implements Factory {

    public final int index;
    public final Object holder;
    public final Provider2 firstSource;
    public final Provider2 secondSource;




    public MultiProvider(
            final Object holder,
            final Provider2 firstSource,
            final Provider2 secondSource,
            final int index
    ) {
        this.index = index;
        this.holder = holder;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                ServiceComponents currentHolder = (ServiceComponents) this.holder;
                EventSource eventSource = (EventSource) this.firstSource.get();
                final Provider2 errorSource = this.secondSource;
                ErrorListener errorListener = (ErrorListener) errorSource.get();
                return new EventTracker(currentHolder.client, eventSource,
                        errorListener
                );
            default:
                ConfigHolder  holderHolder = (ConfigHolder) this.holder;
                RemoteChannel baseConfig = (RemoteChannel)
                        this.firstSource.get();
                HeaderData extraHeaders = (HeaderData)
                        this.secondSource.get();
                // getClass throws NullPointerException when the holder is null, so a missing
                // ConfigHolder fails before anything is built.
                holderHolder.getClass();
                RemoteChannel metaConfig = Interceptors.intercept(baseConfig,
                        Arrays.asList(new ChannelInterceptor[]{new ExtraHeaders(extraHeaders)}));

                // The options start from ChannelOptions.DEFAULTS with only the stub type changed,
                // set to BLOCKING.
                ChannelOptions metaChannelConfig = ChannelOptions.DEFAULTS.withOption(
                        StubOptions.STUB_TYPE,
                        CallType.BLOCKING);
                return new BlockingStub(metaConfig, metaChannelConfig,
                        0);
        }
    }
}

/*
 * Builds one of five dependencies on demand, choosing the branch by a case index fixed at
 * construction; get() builds the object each time it is called. Case 0 combines values from two
 * providers into a ConfigHolder. Cases 1 and 2 wrap a provided event source or executor. Case 3
 * builds a buffered stream over a lifecycle tracker's queue and registers that tracker with the
 * application. Any other index picks the top-ranked channel provider from a lazily created
 * ProviderRegistry singleton, guarded by locks on the class and on the instance, and builds a
 * channel for a provided string.
 */
package com.syremex.keyboard.sdk.dispatch;

import android.app.Application;

import com.syremex.keyboard.sdk.en.ChannelBuilder;
import com.syremex.keyboard.sdk.en.ChannelProvider;
import com.syremex.keyboard.sdk.en.ProviderRegistry;
import com.syremex.keyboard.sdk.checks.ActionModeWrapper;
import com.syremex.keyboard.sdk.compare.PriorityComparator;
import com.syremex.keyboard.sdk.provider.ApplicationHolder;
import com.syremex.keyboard.sdk.provider.ServiceComponents;
import com.syremex.keyboard.sdk.transition.ProviderNotFoundException;
import com.syremex.keyboard.sdk.factory.Factory;
import com.syremex.keyboard.sdk.helpers.ComposeHelpers;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import com.syremex.keyboard.sdk.modules.AppModule;
import com.syremex.keyboard.sdk.modules.ChannelModule;
import com.syremex.keyboard.sdk.modules.ServiceFilter;
import com.syremex.keyboard.sdk.operators.BufferOperator;
import com.syremex.keyboard.sdk.operators.ConnectedStream;
import com.syremex.keyboard.sdk.operators.DropOperator;
import com.syremex.keyboard.sdk.operators.ItemSource;
import com.syremex.keyboard.sdk.operators.LatestOperator;
import com.syremex.keyboard.sdk.provider.Provider2;
import com.syremex.keyboard.sdk.queue.BufferedQueue;
import com.syremex.keyboard.sdk.request.RequestContext;
import com.syremex.keyboard.sdk.stream.BackpressureStrategy;
import com.syremex.keyboard.sdk.stream.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SwitchingProvider implements Factory {
    /**
     * Selects the branch of get(): 0 through 3 pick specific objects, and every other value falls
     * to the channel branch.
     */
    public final int caseIndex;
    /**
     * Supplies the main input of the chosen branch through get().
     */
    public final Provider2 firstSource;
    /**
     * Holds a second Provider2 in case 0; in the other branches it holds a module object that is
     * only cast and null-checked.
     */
    public final Object secondSource;

    /**
     * Fixes caseIndex to 0, so secondSource must be a Provider2 for the cast in get() to succeed.
     */
    public SwitchingProvider(Provider2 firstSource, Provider2 secondSource) {
        this.caseIndex = 0;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        // caseIndex selects which dependency this provider builds
        switch (caseIndex) {
            case 0:
                // Both providers are queried on each call, so every get() returns a new
                // ConfigHolder.
                return new ConfigHolder((AppConfig) this.firstSource.get(), (RequestContext) ((Provider2) this.secondSource).get());
            case 1: {
                ServiceComponents serviceComponents = (ServiceComponents) this.secondSource;
                EventSource eventSource = (EventSource) this.firstSource.get();
                // Calling getClass() on a null module throws NullPointerException, so it acts as a
                // null check before the result is built; the later branches repeat it.
                serviceComponents.getClass();
                return new EventStream(eventSource);
            }
            case 2: {
                ApplicationHolder applicationHolder = (ApplicationHolder) this.secondSource;
                Executor executor = (Executor) this.firstSource.get();
                applicationHolder.getClass();
                return new TaskExecutorHolder(executor);
            }
            case 3:
                AppModule appModule = (AppModule) this.secondSource;
                Application application = (Application) this.firstSource.get();
                appModule.getClass();
                LifecycleTracker lifecycleTracker = new LifecycleTracker();
                // The strategy is fixed to BUFFER, which none of the named cases matches, so the
                // default branch runs and wraps the source in a BufferOperator sized by
                // ObservableSource.defaultBufferSize.
                BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                BufferedQueue q2 = lifecycleTracker.queue;
                q2.getClass();
                ItemSource itemSource = new ItemSource(q2, 2);
                ObservableSource stream = itemSource;
                switch (strategy) {
                    case DROP:
                        stream = new DropOperator(itemSource);
                        break;
                    case LATEST:
                        stream = new LatestOperator(itemSource, 1);
                        break;
                    case MISSING:
                        break;
                    case ERROR:
                        stream = new LatestOperator(itemSource, 0);
                        break;
                    default: {
                        int i0 = ObservableSource.defaultBufferSize;
                        ComposeHelpers.checkBufferSize(i0, "bufferSize");
                        stream = new BufferOperator(itemSource, i0);
                        break;
                    }
                }
                // The stream is connected and started before the tracker is registered with the
                // application, so it is already running when lifecycle callbacks begin.
                ConnectedStream source = stream.connect();
                source.start();
                application.registerActivityLifecycleCallbacks(lifecycleTracker);
                return source;
            default:
                ChannelModule channelModule = (ChannelModule) this.secondSource;
                String string = (String) this.firstSource.get();
                channelModule.getClass();
                Logger logger = ProviderRegistry.logger;
                ChannelProvider channelProvider;
                ProviderRegistry instance;
                // Lazily creates the shared registry of available channel providers
                synchronized (ProviderRegistry.class) {
                    ProviderRegistry current = ProviderRegistry.instance;
                    channelProvider = null;
                    if (current == null) {
                        List list = ServiceLoaderUtil.load(ChannelProvider.class, ProviderRegistry.loadProviders(), ChannelProvider.class.getClassLoader(), new ServiceFilter(null));
                        ProviderRegistry.instance = new ProviderRegistry();
                        // Each loaded provider is logged, passed to checkState with its
                        // isAvailable() result, and then added under the instance lock.
                        for (ChannelProvider provider : (List<ChannelProvider>) list) {
                            ProviderRegistry.logger.fine("Service loader found " + provider);
                            ProviderRegistry instance2 = ProviderRegistry.instance;
                            synchronized (instance2) {
                                ActionModeWrapper.checkState("isAvailable() returned false", provider.isAvailable());
                                instance2.providers.add(provider);
                            }
                        }
                        ProviderRegistry instance3 = ProviderRegistry.instance;
                        synchronized (instance3) {
                            ArrayList list1 = new ArrayList(instance3.providers);
                            // The sort uses the reverse of PriorityComparator's order, so index 0
                            // holds the provider that comparator ranks greatest. The result is
                            // stored as an unmodifiable copy, and later additions go to providers
                            // rather than to this list.
                            Collections.sort(list1, Collections.reverseOrder(new PriorityComparator(instance3, 6)));
                            instance3.sortedProviders = Collections.unmodifiableList(list1);
                        }
                    }
                    instance = ProviderRegistry.instance;
                }
                List candidates;
                // Only the reference is read under the lock; the list is a separate unmodifiable
                // copy, so it can be used after the lock is released.
                synchronized (instance) {
                    candidates = instance.sortedProviders;
                }
                if (!candidates.isEmpty()) {
                    channelProvider = (ChannelProvider) candidates.get(0);
                }
                // An empty registry leaves channelProvider null, so the call ends in
                // ProviderNotFoundException instead of returning null.
                if (channelProvider == null) {
                    throw new ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact", 10);
                }
                // The provided string goes to the top-ranked provider's builder, and the built
                // result must be non-null before it is returned.
                ChannelBuilder channelBuilder = channelProvider.newBuilder(string).build();
                SdkHelpers.checkProvidesNotNull(channelBuilder);
                return channelBuilder;
        }
    }

    /**
     * Lets the caller choose the branch; the arguments arrive as module object first, then
     * provider, the reverse of the field order.
     */
    public SwitchingProvider(Object obj, Provider2 provider2, int i) {
        this.caseIndex = i;
        this.secondSource = obj;
        this.firstSource = provider2;
    }
}

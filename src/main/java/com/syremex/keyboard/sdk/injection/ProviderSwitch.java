/*
 * Resolves one CoreModule dependency per instance, chosen by the fixed integer providerId, so one
 * class covers every binding the service graph needs. get() switches on the id, calls get() on the
 * matching CoreModule provider, casts the result and passes it through
 * SdkHelpers.checkComponentNotNull. Ids 2 and 13 go through getScheduler, and ids 5 and 12 through
 * getExecutor; each switches again on the same id to choose between two providers. Ids 3 and 7
 * build a new object on every call instead of reading a provider.
 */
package com.syremex.keyboard.sdk.injection;

import android.app.Application;

import com.syremex.keyboard.sdk.api.ApiClient;
import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.common.DefaultComponent;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dispatch.EventCache;
import com.syremex.keyboard.sdk.dispatch.EventClient;
import com.syremex.keyboard.sdk.dispatch.EventGateway;
import com.syremex.keyboard.sdk.dispatch.EventQueue;
import com.syremex.keyboard.sdk.dispatch.EventRecorder;
import com.syremex.keyboard.sdk.dispatch.EventScheduler;
import com.syremex.keyboard.sdk.dispatch.EventSource;
import com.syremex.keyboard.sdk.dispatch.EventStore;
import com.syremex.keyboard.sdk.env.Environment;
import com.syremex.keyboard.sdk.providers.ValueProvider;
import com.syremex.keyboard.sdk.ratelimit.RateLimit;
import com.syremex.keyboard.sdk.remote.RemoteConfig;
import com.syremex.keyboard.sdk.streams.ConnectedStream;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Resolves the dependency selected by {@code providerId} from the core module.
 */
public final class ProviderSwitch implements ValueProvider {
    /**
     * Fixed for the life of the instance. Values 0 to 16 select specific cases in get(); 17 or any
     * other value falls to the default event scheduler branch.
     */
    public final int providerId;
    /**
     * Shared with every other ProviderSwitch built over the same module, so they all read the same
     * provider instances.
     */
    public final CoreModule container;

    public ProviderSwitch(CoreModule container, int providerId) {
        this.providerId = providerId;
        this.container = container;
    }

    /**
     * Only id 2 selects schedulerProvider. Every other id, in practice 13, gets
     * ioSchedulerProvider, so an unrelated id still returns the IO stream rather than failing.
     */
    public final ConnectedStream getScheduler() {
        int id = providerId;
        CoreModule module = container;
        switch (id) {
            case 2:
                {
                    ConnectedStream stream = (ConnectedStream) module.schedulerProvider.get();
                    SdkHelpers.checkComponentNotNull(stream);
                    return stream;
                }
            default:
                {
                    ConnectedStream stream = (ConnectedStream) module.ioSchedulerProvider.get();
                    SdkHelpers.checkComponentNotNull(stream);
                    return stream;
                }
        }
    }

    /**
     * Id 5 returns executorProvider; any other id falls to backgroundExecutorProvider. For
     * example, a switch built with 12 goes from get() to case 12, then getExecutor, then the
     * default branch.
     */
    public final Executor getExecutor() {
        int id = providerId;
        CoreModule module = container;
        switch (id) {
            case 5:
                {
                    Executor executor = (Executor) module.executorProvider.get();
                    SdkHelpers.checkComponentNotNull(executor);
                    return executor;
                }
            default:
                {
                    Executor executor = (Executor) module.backgroundExecutorProvider.get();
                    SdkHelpers.checkComponentNotNull(executor);
                    return executor;
                }
        }
    }

    /**
     * Each cast is checked at run time, so a provider yielding a value of another type throws
     * ClassCastException here.
     */
    @Override
    public final Object get() {
        int id = providerId;
        CoreModule module = container;
        switch (id) {
            case 0:
                {
                    RemoteConfig remoteConfig = (RemoteConfig) module.remoteConfigProvider.get();
                    SdkHelpers.checkComponentNotNull(remoteConfig);
                    return remoteConfig;
                }
            case 1:
                {
                    EventCache eventCache = (EventCache) module.eventCacheProvider.get();
                    SdkHelpers.checkComponentNotNull(eventCache);
                    return eventCache;
                }
            case 2:
                return getScheduler();
            case 3:
                {
                    // getClass() throws NullPointerException when configSource is null, so a
                    // module built without it fails here; the value itself is not used.
                    module.configSource.getClass();
                    Long limit = 1L;
                    // One day in milliseconds: TimeUnit.DAYS.toMillis(1) is 86,400,000.
                    Long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
                    String missing = "";
                    if (limit == null) {
                        missing = "".concat(" limit");
                    }
                    if (timeToLiveMillis == null) {
                        missing = CommonHelpers.concat(missing, " timeToLiveMillis");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    // A new RateLimit is built on every call, keyed by the fixed string with limit
                    // 1 and a one-day time to live, so callers get distinct instances made with
                    // the same arguments.
                    return new RateLimit("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", limit, timeToLiveMillis);
                }
            case 4:
                {
                    Application application = (Application) module.applicationProvider.get();
                    SdkHelpers.checkComponentNotNull(application);
                    return application;
                }
            case 5:
                return getExecutor();
            case 6:
                {
                    EventGateway eventGateway = (EventGateway) module.eventGatewayProvider.get();
                    SdkHelpers.checkComponentNotNull(eventGateway);
                    return eventGateway;
                }
            case 7:
                {
                    // Dereferences schedulerSource the same way case 3 does, then returns a new
                    // DefaultComponent on every call.
                    module.schedulerSource.getClass();
                    return new DefaultComponent();
                }
            case 8:
                {
                    EventClient eventClient = (EventClient) module.eventClientProvider.get();
                    SdkHelpers.checkComponentNotNull(eventClient);
                    return eventClient;
                }
            case 9:
                {
                    ApiClient apiClient = (ApiClient) module.apiClientProvider.get();
                    SdkHelpers.checkComponentNotNull(apiClient);
                    return apiClient;
                }
            case 10:
                {
                    Environment environment = (Environment) module.environmentProvider.get();
                    SdkHelpers.checkComponentNotNull(environment);
                    return environment;
                }
            case 11:
                {
                    EventStore eventStore = (EventStore) module.eventStoreProvider.get();
                    SdkHelpers.checkComponentNotNull(eventStore);
                    return eventStore;
                }
            // Id 12 goes through getExecutor, whose default branch gives the background executor;
            // id 13 likewise gets the IO scheduler from getScheduler.
            case 12:
                return getExecutor();
            case 13:
                return getScheduler();
            case 14:
                {
                    EventQueue eventQueue = (EventQueue) module.eventQueueProvider.get();
                    SdkHelpers.checkComponentNotNull(eventQueue);
                    return eventQueue;
                }
            case 15:
                {
                    EventSource eventSource = (EventSource) module.eventSourceProvider.get();
                    SdkHelpers.checkComponentNotNull(eventSource);
                    return eventSource;
                }
            case 16:
                {
                    EventRecorder eventRecorder = (EventRecorder) module.eventRecorderProvider.get();
                    SdkHelpers.checkComponentNotNull(eventRecorder);
                    return eventRecorder;
                }
            // Id 17, used by ServiceGraph for contextFactory, and any id outside 0 to 16 land here
            // and return the event scheduler.
            default:
                {
                    EventScheduler eventScheduler = (EventScheduler) module.eventSchedulerProvider.get();
                    SdkHelpers.checkComponentNotNull(eventScheduler);
                    return eventScheduler;
                }
        }
    }
}

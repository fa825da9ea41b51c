/*
 * Builds the graph of value providers that ProviderSwitch reads from. Each one is made from one of
 * the passed-in modules by a provider or factory class. Every field except serviceFilterProvider
 * holds the result of MemoizedProvider.of. Providers are chained, so later ones take earlier ones
 * as inputs: the event cache takes the remote config provider, and the event gateway takes the
 * gateway settings, the application and the service filter. Callers get values by calling get() on
 * a field, mostly through ProviderSwitch.
 */
package com.syremex.keyboard.sdk.injection;

import com.syremex.keyboard.sdk.caching.MemoizedProvider;
import com.syremex.keyboard.sdk.config.SettingsModule;
import com.syremex.keyboard.sdk.dispatch.BindingFactory;
import com.syremex.keyboard.sdk.dispatch.CombinedFactory;
import com.syremex.keyboard.sdk.dispatch.IndexedFactory;
import com.syremex.keyboard.sdk.immutable.RecordModule;
import com.syremex.keyboard.sdk.modules.AppModule;
import com.syremex.keyboard.sdk.modules.ChannelModule;
import com.syremex.keyboard.sdk.modules.ServiceFilter;
import com.syremex.keyboard.sdk.proto.StaticFactories;
import com.syremex.keyboard.sdk.provider.ChannelProvider;
import com.syremex.keyboard.sdk.provider.ClientModule;
import com.syremex.keyboard.sdk.provider.ClientProvider;
import com.syremex.keyboard.sdk.provider.ExecutorModule;
import com.syremex.keyboard.sdk.provider.ExecutorProvider;
import com.syremex.keyboard.sdk.provider.HostModule;
import com.syremex.keyboard.sdk.provider.IndexedProvider;
import com.syremex.keyboard.sdk.provider.RecordProvider;
import com.syremex.keyboard.sdk.provider.SettingsProvider;
import com.syremex.keyboard.sdk.provider.StreamModule;
import com.syremex.keyboard.sdk.provider.StreamProvider;
import com.syremex.keyboard.sdk.providers.ValueProvider;

/**
 * Holds the shared, memoized providers that {@link ProviderSwitch} resolves.
 */
public final class CoreModule {
    /**
     * Besides feeding the service filter at index 3, it is kept so that ProviderSwitch id 7 can
     * dereference it.
     */
    public final ServiceFilter schedulerSource;
    /**
     * Not passed to any provider here; ProviderSwitch id 3 dereferences it before building its
     * rate limit.
     */
    public final AppModule configSource;
    public ValueProvider applicationProvider;
    public ValueProvider eventSourceProvider;
    public ValueProvider environmentProvider;
    public ValueProvider channelProvider;
    public ValueProvider channelOptionsProvider;
    public ValueProvider eventSchedulerProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider ioSchedulerProvider;
    public ValueProvider eventQueueProvider;
    public ValueProvider remoteConfigProvider;
    public ValueProvider eventCacheProvider;
    public ValueProvider apiClientProvider;
    /**
     * Unlike every other field, this one is stored without MemoizedProvider.of; the event gateway
     * and the event recorder both take this same instance.
     */
    public IndexedProvider serviceFilterProvider;
    public ValueProvider eventGatewayProvider;
    public ValueProvider eventStoreProvider;
    public ValueProvider eventRecorderProvider;
    public ValueProvider eventClientProvider;
    public ValueProvider backgroundExecutorProvider;
    public ValueProvider executorProvider;

    /**
     * Statement order matters: each provider handed to another is read from a field or local that
     * must already be assigned, or the later factory would receive null. The trailing integers
     * tell apart providers built over the same module, as with channelModule taking 1, 0 and 2 for
     * its three ChannelProviders.
     */
    public CoreModule(ServiceFilter environmentModule, ChannelModule channelModule, HostModule hostModule,
                      ChannelModule streamChannelModule, StreamModule streamModule, RecordModule recordModule,
                      SettingsModule settingsModule, ServiceFilter schedulerSource, AppModule configSource,
                      ClientModule clientModule, ExecutorModule executorModule) {
        this.schedulerSource = schedulerSource;
        this.configSource = configSource;
        // Assigned first because the event source, the scheduler and the three settings providers
        // all take the application provider as input.
        ValueProvider application = applicationProvider = MemoizedProvider.of(new IndexedProvider(hostModule, 0));
        eventSourceProvider = MemoizedProvider.of(new IndexedFactory(application, 2));
        // Local only: this source feeds the environment binding and is reachable only through
        // environmentProvider.
        ValueProvider environmentSource = MemoizedProvider.of(new IndexedProvider(environmentModule, 1));
        this.environmentProvider = MemoizedProvider.of(new BindingFactory(environmentModule, environmentSource, 4));
        this.channelProvider = MemoizedProvider.of(new ChannelProvider(channelModule, 1));
        channelOptionsProvider = MemoizedProvider.of(new ChannelProvider(channelModule, 0));
        ValueProvider channelSettings = MemoizedProvider.of(new ChannelProvider(channelModule, 2));
        // Read into locals after the two fields above are set, so CombinedFactory receives the
        // wrapped providers rather than unassigned nulls.
        ValueProvider channel = this.channelProvider;
        ValueProvider channelOptions = channelOptionsProvider;
        eventSchedulerProvider = MemoizedProvider.of(new CombinedFactory(channel, channelOptions, channelSettings, 1));
        ValueProvider applicationForStream = applicationProvider;
        schedulerProvider = MemoizedProvider.of(new BindingFactory(streamChannelModule, applicationForStream, 3));
        this.ioSchedulerProvider = MemoizedProvider.of(new StreamProvider(streamModule, 0));
        eventQueueProvider = MemoizedProvider.of(new StreamProvider(streamModule, 1));
        // Remote config must exist before the event cache, which takes it as input; the chained
        // assignment stores it in the field and a local at once.
        ValueProvider remoteConfig = remoteConfigProvider = MemoizedProvider.of(new ClientProvider(clientModule, 0));
        ValueProvider eventCache = this.eventCacheProvider = MemoizedProvider.of(new RecordProvider(recordModule,
                remoteConfig, 1));
        MemoizedProvider.of(new RecordProvider(recordModule, eventCache, 0));
        apiClientProvider = MemoizedProvider.of(new ClientProvider(clientModule, 1));
        ValueProvider applicationForGateway = applicationProvider;
        ValueProvider gatewaySettings = MemoizedProvider.of(new SettingsProvider(settingsModule,
                applicationForGateway, 0));
        // Reads index 3 of schedulerSource and is stored before the gateway and the recorder read
        // it.
        IndexedProvider serviceFilter = serviceFilterProvider = new IndexedProvider(schedulerSource, 3);
        ValueProvider applicationForFilter = applicationProvider;
        eventGatewayProvider = MemoizedProvider.of(new CombinedFactory(gatewaySettings, applicationForFilter,
                serviceFilter, 0));
        ValueProvider applicationForStore = applicationProvider;
        // Each SettingsProvider over settingsModule gets the application and an index: 0 for the
        // gateway, 1 for the store and 2 for the recorder; the three are separate instances.
        ValueProvider storeSettings = MemoizedProvider.of(new SettingsProvider(settingsModule, applicationForStore, 1));
        eventStoreProvider = MemoizedProvider.of(new IndexedFactory(storeSettings, 1));
        MemoizedProvider.of(StaticFactories.DEFAULT);
        ValueProvider applicationForRecorder = applicationProvider;
        ValueProvider recorderSettings = MemoizedProvider.of(new SettingsProvider(settingsModule,
                applicationForRecorder, 2));
        IndexedProvider filter = serviceFilterProvider;
        // The only BindingFactory here built with two arguments and no index; it joins the
        // recorder settings with the unwrapped service filter.
        eventRecorderProvider = MemoizedProvider.of(new BindingFactory(recorderSettings, filter));
        // Executor index 0 feeds only the event client; indexes 2 and 1 back the two executors
        // that ProviderSwitch.getExecutor chooses between.
        ValueProvider clientExecutor = MemoizedProvider.of(new ExecutorProvider(executorModule, 0));
        eventClientProvider = MemoizedProvider.of(new BindingFactory(hostModule, clientExecutor, 2));
        backgroundExecutorProvider = MemoizedProvider.of(new ExecutorProvider(executorModule, 2));
        executorProvider = MemoizedProvider.of(new ExecutorProvider(executorModule, 1));
    }
}

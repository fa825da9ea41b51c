/*
 * Builds a second layer of providers over a CoreModule. It creates ProviderSwitch instances with
 * fixed ids and combines them with the application and storage modules and two caller-supplied
 * instances. The ids, not the field names, decide what each switch yields: storeFactory (3) gives
 * a new RateLimit, notificationFactory (11) the event store and contextFactory (17) the event
 * scheduler. Two composites sit at the top and must be built in this order: contentProvider from
 * GraphFactory, then deferredProvider from a CompositeFactory that takes contentProvider and a
 * ManagerFactory.
 */
package com.syremex.keyboard.sdk.injection;

import com.syremex.keyboard.sdk.caching.InstanceProvider;
import com.syremex.keyboard.sdk.caching.MemoizedProvider;
import com.syremex.keyboard.sdk.dispatch.BindingFactory;
import com.syremex.keyboard.sdk.dispatch.ClientOptions;
import com.syremex.keyboard.sdk.dispatch.GraphFactory;
import com.syremex.keyboard.sdk.dispatch.IndexedFactory;
import com.syremex.keyboard.sdk.dispatch.ManagerFactory;
import com.syremex.keyboard.sdk.provider.ApplicationModule;
import com.syremex.keyboard.sdk.provider.ApplicationModuleProvider;
import com.syremex.keyboard.sdk.provider.ComponentProvider;
import com.syremex.keyboard.sdk.provider.IndexedProvider;
import com.syremex.keyboard.sdk.provider.MultiProvider;
import com.syremex.keyboard.sdk.provider.StorageModule;
import com.syremex.keyboard.sdk.providers.ValueProvider;
import com.syremex.keyboard.sdk.support.ExternalClient;
import com.syremex.keyboard.sdk.tasks.CompositeFactory;

/**
 * Wires the providers built on top of a {@link CoreModule}.
 */
public final class ServiceGraph {
    /**
     * Id 2 resolves CoreModule.schedulerProvider, while ioSchedulerFactory (13) resolves
     * ioSchedulerProvider instead.
     */
    public ProviderSwitch schedulerFactory;
    public ProviderSwitch ioSchedulerFactory;
    public ProviderSwitch gatewayFactory;
    /**
     * Id 7 gives a new DefaultComponent on each get().
     */
    public ProviderSwitch analyticsFactory;
    public ProviderSwitch contextFactory;
    public ProviderSwitch notificationFactory;
    public ProviderSwitch wrapperFactory;
    public ProviderSwitch storeFactory;
    /**
     * Plain ComponentProvider over applicationFilter index 1, reused by GraphFactory, the config
     * CompositeFactory and deferredProvider.
     */
    public ComponentProvider receiverHolder;
    /**
     * Built from the index-2 component source and the id-9 switch, which yields the API client;
     * GraphFactory, ManagerFactory and deferredProvider all take this one instance.
     */
    public MultiProvider processorHolder;
    public ProviderSwitch cacheFactory;
    public ValueProvider contentProvider;
    public ProviderSwitch limiterFactory;
    public ProviderSwitch preferenceFactory;
    /**
     * Top of the graph; it depends on contentProvider, the limiter (id 14, the event queue), the
     * manager and the id-12 background executor.
     */
    public ValueProvider deferredProvider;

    /**
     * Throws NullPointerException with the message "instance cannot be null" if contractWrapper or
     * clientWrapper is null, before either is wrapped in InstanceProvider.
     */
    public ServiceGraph(ApplicationModule applicationFilter, StorageModule storeFilter, CoreModule coreModule,
                        ClientOptions contractWrapper, ExternalClient clientWrapper) {
        this.schedulerFactory = new ProviderSwitch(coreModule, 2);
        ioSchedulerFactory = new ProviderSwitch(coreModule, 13);
        gatewayFactory = new ProviderSwitch(coreModule, 6);
        analyticsFactory = new ProviderSwitch(coreModule, 7);
        ProviderSwitch environmentSwitch = new ProviderSwitch(coreModule, 10);
        IndexedProvider storageSwitch = new IndexedProvider(storeFilter, 2);
        // The contract list combines storeFilter with the environment switch (id 10) and index 2
        // of storeFilter; propertyMap then derives from it through IndexedFactory index 0.
        ValueProvider contractList = MemoizedProvider.of(new MultiProvider(storeFilter, environmentSwitch,
                storageSwitch, 1));
        ValueProvider propertyMap = MemoizedProvider.of(new IndexedFactory(contractList, 0));
        ProviderSwitch applicationSwitch = new ProviderSwitch(coreModule, 4);
        ProviderSwitch eventSourceSwitch = new ProviderSwitch(coreModule, 15);
        // Ties applicationFilter to the property map, the application (id 4) and the event source
        // (id 15).
        ValueProvider storeProvider = MemoizedProvider.of(new ApplicationModuleProvider(applicationFilter,
                propertyMap, applicationSwitch, eventSourceSwitch));
        ProviderSwitch eventCacheSwitch = new ProviderSwitch(coreModule, 1);
        ProviderSwitch context = contextFactory = new ProviderSwitch(coreModule, 17);
        ProviderSwitch notification = this.notificationFactory = new ProviderSwitch(coreModule, 11);
        ProviderSwitch wrapper = this.wrapperFactory = new ProviderSwitch(coreModule, 16);
        ProviderSwitch store = this.storeFactory = new ProviderSwitch(coreModule, 3);
        // The index-2 component source is shared by the BindingFactory and the processor, so both
        // read the same provider instance.
        ComponentProvider componentSource = new ComponentProvider(applicationFilter, 2);
        BindingFactory schedulerProvider = new BindingFactory(applicationFilter, componentSource, 1);
        ComponentProvider receiver = receiverHolder = new ComponentProvider(applicationFilter, 1);
        ProviderSwitch processorSwitch = new ProviderSwitch(coreModule, 9);
        MultiProvider processor = this.processorHolder = new MultiProvider(applicationFilter, componentSource,
                processorSwitch, 0);
        // Checked here so that GraphFactory never receives an InstanceProvider over null; the same
        // check guards clientWrapper below.
        if (contractWrapper == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceProvider entryWrapper = new InstanceProvider(contractWrapper);
        ProviderSwitch cache = this.cacheFactory = new ProviderSwitch(coreModule, 5);
        // Fields are read back into locals only after all of them are assigned above, so
        // GraphFactory gets non-null switches.
        ProviderSwitch scheduler = this.schedulerFactory;
        ProviderSwitch ioScheduler = ioSchedulerFactory;
        ProviderSwitch gateway = gatewayFactory;
        ProviderSwitch analytics = analyticsFactory;
        // Argument order must match GraphFactory's constructor. Several switches resolve to types
        // unlike their names: cache (id 5) is CoreModule.executorProvider and store (id 3) a
        // RateLimit.
        this.contentProvider = MemoizedProvider.of(new GraphFactory(scheduler, ioScheduler, gateway, analytics,
                storeProvider, eventCacheSwitch, context, notification, wrapper, store, schedulerProvider,
                receiver, processor, entryWrapper, cache));
        limiterFactory = new ProviderSwitch(coreModule, 14);
        ComponentProvider storeListProvider = new ComponentProvider(applicationFilter, 0);
        if (clientWrapper == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceProvider serviceEntryWrapper = new InstanceProvider(clientWrapper);
        ProviderSwitch remoteConfigSource = new ProviderSwitch(coreModule, 0);
        ProviderSwitch preference = this.preferenceFactory = new ProviderSwitch(coreModule, 8);
        ComponentProvider receiverForConfig = receiverHolder;
        ProviderSwitch analyticsForConfig = analyticsFactory;
        ProviderSwitch cacheForConfig = this.cacheFactory;
        // Index 1 of CompositeFactory joins the index-0 component list, the client wrapper, the
        // remote config switch (id 0), the receiver, analytics, the event client switch (id 8) and
        // the executor switch.
        ValueProvider remoteConfigProvider = MemoizedProvider.of(new CompositeFactory(storeListProvider,
                serviceEntryWrapper, remoteConfigSource, receiverForConfig, analyticsForConfig, preference,
                cacheForConfig, 1));
        ProviderSwitch notificationForManager = this.notificationFactory;
        ProviderSwitch analyticsForManager = analyticsFactory;
        ProviderSwitch contextForManager = contextFactory;
        ProviderSwitch wrapperForManager = this.wrapperFactory;
        ProviderSwitch gatewayForManager = gatewayFactory;
        ProviderSwitch storeForManager = this.storeFactory;
        MultiProvider processorForManager = this.processorHolder;
        // Used directly rather than through MemoizedProvider.of; it takes remoteConfigProvider, so
        // that provider must be built first.
        ManagerFactory managerProvider = new ManagerFactory(notificationForManager, analyticsForManager,
                contextForManager, wrapperForManager, gatewayForManager, storeForManager, remoteConfigProvider,
                processorForManager);
        // Id 12 yields the background executor through the default branch of getExecutor.
        ProviderSwitch generatorProvider = new ProviderSwitch(coreModule, 12);
        // contentProvider must already be assigned at this point, since deferredProvider takes it
        // as its first input.
        ValueProvider storeFactListProvider = this.contentProvider;
        ProviderSwitch limiter = limiterFactory;
        ComponentProvider receiverListProvider = receiverHolder;
        ProviderSwitch preferenceForDeferred = this.preferenceFactory;
        deferredProvider = MemoizedProvider.of(new CompositeFactory(storeFactListProvider, limiter,
                processorForManager, receiverListProvider, managerProvider, preferenceForDeferred,
                generatorProvider, 0));
    }
}

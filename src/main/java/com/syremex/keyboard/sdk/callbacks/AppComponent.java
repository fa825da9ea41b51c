package com.syremex.keyboard.sdk.callbacks;

import com.syremex.keyboard.sdk.api.ApiService;
import com.syremex.keyboard.sdk.auth.AuthInterceptor;
import com.syremex.keyboard.sdk.auth.TokenAuthenticator;
import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences;
import com.syremex.keyboard.sdk.socket.SocketPacketParser;
import com.syderix.valratra.core.network.DeviceConfig;

/**
 * Application-wide component. Each provider field wraps a ServiceProvider that is chosen by a
 * fixed index.
 */
public final class AppComponent implements ComponentMarker, com.syremex.keyboard.sdk.qm.d,
        com.syremex.keyboard.sdk.qm.h, com.syremex.keyboard.sdk.sm.a {
    public final AppComponent self = this;
    public final com.syremex.keyboard.sdk.a5.o deviceModule;
    public com.syremex.keyboard.sdk.vo.a deviceConfigProvider;
    public com.syremex.keyboard.sdk.vo.a provider4;
    public com.syremex.keyboard.sdk.vo.a provider5;
    public com.syremex.keyboard.sdk.vo.a provider6;
    public com.syremex.keyboard.sdk.vo.a dataStoreProvider;
    public com.syremex.keyboard.sdk.vo.a jsonProvider;
    public com.syremex.keyboard.sdk.vo.a dnsProvider;
    public com.syremex.keyboard.sdk.vo.a retrofitProvider;
    public com.syremex.keyboard.sdk.vo.a apiServiceProvider;
    public com.syremex.keyboard.sdk.vo.a socketProvider;
    public com.syremex.keyboard.sdk.vo.a mutexProvider;
    public com.syremex.keyboard.sdk.vo.a authMutexProvider;
    public com.syremex.keyboard.sdk.vo.a dispatcherProvider;

    public AppComponent(com.syremex.keyboard.sdk.a5.o deviceModule) {
        this.deviceModule = deviceModule;
        // Each index selects what ServiceProvider builds, so an index must stay with its field.
        // The indexes do not follow the field declaration order. For example, swapping 7 and 10
        // would swap mutexProvider and authMutexProvider.
        this.dataStoreProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 0));
        this.jsonProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 1));
        this.dnsProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 2));
        this.deviceConfigProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 3));
        this.provider4 = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 4));
        this.provider5 = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 5));
        this.provider6 = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 6));
        this.mutexProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 7));
        this.retrofitProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 8));
        this.dispatcherProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 9));
        this.authMutexProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 10));
        this.apiServiceProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 11));
        this.socketProvider = com.syremex.keyboard.sdk.tm.b.a(new ServiceProvider(this, 12));
    }

    /**
     * Builds a TokenAuthenticator from a new preferences object, the retrofitProvider value, the
     * auth mutex and the shared IO dispatcher.
     */
    public static TokenAuthenticator provideSessionRepository(AppComponent appComponent) {
        AnyWritePreferences createRepository = appComponent.createRepository();
        com.syremex.keyboard.sdk.pr.s0 retrofit = (com.syremex.keyboard.sdk.pr.s0) appComponent.retrofitProvider.get();
        // Uses authMutexProvider here, while AuthInterceptor uses mutexProvider instead.
        com.syremex.keyboard.sdk.cq.a mutex = (com.syremex.keyboard.sdk.cq.a) appComponent.authMutexProvider.get();
        com.syremex.keyboard.sdk.bq.e ioDispatcher = com.syremex.keyboard.sdk.vp.q0.b;
        com.syremex.keyboard.sdk.gf.n0.R(ioDispatcher);
        return new TokenAuthenticator(createRepository, retrofit, mutex, ioDispatcher);
    }

    /**
     * Builds an AuthInterceptor from a new preferences object, the device config and
     * mutexProvider.
     */
    public static AuthInterceptor provideDeviceConfigRepository(AppComponent appComponent) {
        return new AuthInterceptor(appComponent.createRepository(), (DeviceConfig) appComponent.deviceConfigProvider.get(),
                (com.syremex.keyboard.sdk.cq.a) appComponent.mutexProvider.get());
    }

    /**
     * Returns a new preferences wrapper on each call. Its data store and JSON values come from the
     * providers.
     */
    public final AnyWritePreferences createRepository() {
        return new AnyWritePreferences((com.syremex.keyboard.sdk.t4.h) this.dataStoreProvider.get(),
                (com.syremex.keyboard.sdk.jq.b) this.jsonProvider.get());
    }

    /**
     * Returns a new NetworkClient on each call, built on the JSON, DNS and API service providers.
     */
    public final NetworkClient createSyncService() {
        return new NetworkClient((com.syremex.keyboard.sdk.jq.b) this.jsonProvider.get(),
                (com.syremex.keyboard.sdk.mq.f0) this.dnsProvider.get(), (ApiService) this.apiServiceProvider.get());
    }

    /**
     * Each packet parser gets its own preferences object from createRepository().
     */
    public final SocketPacketParser createNetworkClient() {
        return new SocketPacketParser(createRepository());
    }
}

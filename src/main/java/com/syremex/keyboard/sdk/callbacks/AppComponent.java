/*
 * App-wide component that wires shared services together. Thirteen fields are DoubleCheck
 * providers, each built once on first get and then reused. The create methods and the two static
 * provide methods build new objects on every call on top of those shared values. The fields are
 * only assigned in the constructor, so no provider may be read before it finishes.
 */
package com.syremex.keyboard.sdk.callbacks;

import com.syremex.keyboard.sdk.api.ApiService;
import com.syremex.keyboard.sdk.auth.AuthInterceptor;
import com.syremex.keyboard.sdk.auth.TokenAuthenticator;
import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences;
import com.syremex.keyboard.sdk.socket.SocketPacketParser;
import com.syderix.valratra.core.network.DeviceConfig;

public final class AppComponent implements ComponentMarker, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent self = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule deviceModule;
    public javax.inject.Provider deviceConfigProvider;
    public javax.inject.Provider provider4;
    public javax.inject.Provider provider5;
    public javax.inject.Provider provider6;
    public javax.inject.Provider dataStoreProvider;
    public javax.inject.Provider jsonProvider;
    public javax.inject.Provider dnsProvider;
    public javax.inject.Provider retrofitProvider;
    public javax.inject.Provider apiServiceProvider;
    public javax.inject.Provider socketProvider;
    public javax.inject.Provider mutexProvider;
    public javax.inject.Provider authMutexProvider;
    public javax.inject.Provider dispatcherProvider;

    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule deviceModule) {
        this.deviceModule = deviceModule;
        // Each ServiceProvider gets this component and its own index from 0 to 12, and DoubleCheck
        // defers each build to the first get on that field.
        this.dataStoreProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 0));
        this.jsonProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 1));
        this.dnsProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 2));
        this.deviceConfigProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 3));
        this.provider4 = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 4));
        this.provider5 = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 5));
        this.provider6 = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 6));
        this.mutexProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 7));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 8));
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 9));
        this.authMutexProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 10));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 11));
        this.socketProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this, 12));
    }

    /**
     * Builds a new TokenAuthenticator from a fresh AnyWritePreferences, the shared Retrofit, the
     * mutex from authMutexProvider and the IO dispatcher; checkNotNull throws NullPointerException
     * if the dispatcher is null.
     */
    public static TokenAuthenticator provideSessionRepository(AppComponent appComponent) {
        AnyWritePreferences createRepository = appComponent.createRepository();
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) appComponent.retrofitProvider.get();
        kotlinx.coroutines.sync.Mutex mutex = (kotlinx.coroutines.sync.Mutex) appComponent.authMutexProvider.get();
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNull(ioDispatcher);
        return new TokenAuthenticator(createRepository, retrofit, mutex, ioDispatcher);
    }

    public static AuthInterceptor provideDeviceConfigRepository(AppComponent appComponent) {
        // Reads mutexProvider, not authMutexProvider, so this and the TokenAuthenticator draw on
        // separate mutex providers; each call also builds its own AnyWritePreferences.
        return new AuthInterceptor(appComponent.createRepository(), (DeviceConfig) appComponent.deviceConfigProvider.get(),
                (kotlinx.coroutines.sync.Mutex) appComponent.mutexProvider.get());
    }

    /**
     * Returns a new AnyWritePreferences on each call, but all of them share the one DataStore and
     * Json held by the cached providers.
     */
    public final AnyWritePreferences createRepository() {
        return new AnyWritePreferences((androidx.datastore.core.DataStore) this.dataStoreProvider.get(),
                (kotlinx.serialization.json.Json) this.jsonProvider.get());
    }

    public final NetworkClient createSyncService() {
        // The dnsProvider value is cast to an OkHttpClient.Builder, so a value of any other type
        // throws ClassCastException at this call.
        return new NetworkClient((kotlinx.serialization.json.Json) this.jsonProvider.get(),
                (okhttp3.OkHttpClient.Builder) this.dnsProvider.get(), (ApiService) this.apiServiceProvider.get());
    }

    public final SocketPacketParser createNetworkClient() {
        // Each SocketPacketParser gets its own AnyWritePreferences, again over the shared
        // DataStore.
        return new SocketPacketParser(createRepository());
    }
}

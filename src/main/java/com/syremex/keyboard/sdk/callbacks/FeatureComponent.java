package com.syremex.keyboard.sdk.callbacks;

import android.content.Context;

import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.setup.SessionHolder;
import com.syremex.keyboard.sdk.socket.SocketPacketParser;
import com.syremex.keyboard.sdk.sync.SyncWorker;
import com.syderix.valratra.core.network.DeviceConfig;

/**
 * Feature-level component holding thirteen ViewModelFactory instances, indexes 0 to 12, all built
 * with the final argument 1.
 */
public final class FeatureComponent implements dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final androidx.lifecycle.SavedStateHandle featureModule;
    public com.syremex.keyboard.sdk.a.g factory0;
    public com.syremex.keyboard.sdk.a.g factory12;
    public com.syremex.keyboard.sdk.a.g factory11;
    public com.syremex.keyboard.sdk.a.g factory1;
    public com.syremex.keyboard.sdk.a.g factory2;
    public com.syremex.keyboard.sdk.a.g factory6;
    public com.syremex.keyboard.sdk.a.g factory5;
    public com.syremex.keyboard.sdk.a.g factory9;
    public com.syremex.keyboard.sdk.a.g factory3;
    public com.syremex.keyboard.sdk.a.g factory8;
    public com.syremex.keyboard.sdk.a.g factory7;
    public com.syremex.keyboard.sdk.a.g factory4;
    public com.syremex.keyboard.sdk.a.g factory10;

    public FeatureComponent(AppComponent appComponent, ActivityComponent activityComponent,
            androidx.lifecycle.SavedStateHandle featureModule) {
        this.appComponent = appComponent;
        this.featureModule = featureModule;
        // The fields are declared out of order, but each field's name matches its index. Keep name
        // and index paired when adding one.
        this.factory0 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 0, 1);
        this.factory1 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 1, 1);
        this.factory2 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 2, 1);
        this.factory3 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 3, 1);
        this.factory4 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 4, 1);
        this.factory5 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 5, 1);
        this.factory6 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 6, 1);
        this.factory7 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 7, 1);
        this.factory8 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 8, 1);
        this.factory9 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 9, 1);
        this.factory10 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 10, 1);
        this.factory11 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 11, 1);
        this.factory12 = new com.syremex.keyboard.sdk.a.g(appComponent, this, 12, 1);
    }

    /**
     * Builds a SessionHolder from a new network client and packet parser, the shared device
     * config, and the context held by the device module.
     */
    public final SessionHolder createTaskRunner() {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNull(ioDispatcher);
        AppComponent appComponent = this.appComponent;
        NetworkClient networkClient = appComponent.createSyncService();
        DeviceConfig deviceConfig = (DeviceConfig) appComponent.deviceConfigProvider.get();
        SocketPacketParser packetParser = appComponent.createNetworkClient();
        Context context = appComponent.deviceModule.provideContext();
        dagger.internal.Preconditions.checkNotNull(context);
        return new SessionHolder(ioDispatcher, networkClient, deviceConfig, packetParser, context);
    }

    /**
     * Each call builds a new SyncWorker with its own NetworkClient and packet parser. Only the
     * JSON value comes from a provider.
     */
    public final SyncWorker createSyncWorker() {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNull(ioDispatcher);
        return new SyncWorker(ioDispatcher, this.appComponent.createSyncService(), this.appComponent.createNetworkClient(),
                (com.syremex.keyboard.sdk.jq.b) this.appComponent.jsonProvider.get());
    }
}

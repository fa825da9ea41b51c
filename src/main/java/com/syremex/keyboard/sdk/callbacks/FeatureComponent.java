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
public final class FeatureComponent implements com.syremex.keyboard.sdk.pm.e, com.syremex.keyboard.sdk.sm.a {
    public final AppComponent appComponent;
    public final com.syremex.keyboard.sdk.j5.q0 featureModule;
    public ViewModelFactory factory0;
    public ViewModelFactory factory12;
    public ViewModelFactory factory11;
    public ViewModelFactory factory1;
    public ViewModelFactory factory2;
    public ViewModelFactory factory6;
    public ViewModelFactory factory5;
    public ViewModelFactory factory9;
    public ViewModelFactory factory3;
    public ViewModelFactory factory8;
    public ViewModelFactory factory7;
    public ViewModelFactory factory4;
    public ViewModelFactory factory10;

    public FeatureComponent(AppComponent appComponent, ActivityComponent activityComponent,
            com.syremex.keyboard.sdk.j5.q0 featureModule) {
        this.appComponent = appComponent;
        this.featureModule = featureModule;
        // The fields are declared out of order, but each field's name matches its index. Keep name
        // and index paired when adding one.
        this.factory0 = new ViewModelFactory(appComponent, this, 0, 1);
        this.factory1 = new ViewModelFactory(appComponent, this, 1, 1);
        this.factory2 = new ViewModelFactory(appComponent, this, 2, 1);
        this.factory3 = new ViewModelFactory(appComponent, this, 3, 1);
        this.factory4 = new ViewModelFactory(appComponent, this, 4, 1);
        this.factory5 = new ViewModelFactory(appComponent, this, 5, 1);
        this.factory6 = new ViewModelFactory(appComponent, this, 6, 1);
        this.factory7 = new ViewModelFactory(appComponent, this, 7, 1);
        this.factory8 = new ViewModelFactory(appComponent, this, 8, 1);
        this.factory9 = new ViewModelFactory(appComponent, this, 9, 1);
        this.factory10 = new ViewModelFactory(appComponent, this, 10, 1);
        this.factory11 = new ViewModelFactory(appComponent, this, 11, 1);
        this.factory12 = new ViewModelFactory(appComponent, this, 12, 1);
    }

    /**
     * Builds a SessionHolder from a new network client and packet parser, the shared device
     * config, and the context held by the device module.
     */
    public final SessionHolder createTaskRunner() {
        com.syremex.keyboard.sdk.bq.e ioDispatcher = com.syremex.keyboard.sdk.vp.q0.b;
        com.syremex.keyboard.sdk.gf.n0.R(ioDispatcher);
        AppComponent appComponent = this.appComponent;
        NetworkClient networkClient = appComponent.createSyncService();
        DeviceConfig deviceConfig = (DeviceConfig) appComponent.deviceConfigProvider.get();
        SocketPacketParser packetParser = appComponent.createNetworkClient();
        Context context = appComponent.deviceModule.d;
        com.syremex.keyboard.sdk.gf.n0.R(context);
        return new SessionHolder(ioDispatcher, networkClient, deviceConfig, packetParser, context);
    }

    /**
     * Each call builds a new SyncWorker with its own NetworkClient and packet parser. Only the
     * JSON value comes from a provider.
     */
    public final SyncWorker createSyncWorker() {
        com.syremex.keyboard.sdk.bq.e ioDispatcher = com.syremex.keyboard.sdk.vp.q0.b;
        com.syremex.keyboard.sdk.gf.n0.R(ioDispatcher);
        return new SyncWorker(ioDispatcher, this.appComponent.createSyncService(), this.appComponent.createNetworkClient(),
                (com.syremex.keyboard.sdk.jq.b) this.appComponent.jsonProvider.get());
    }
}

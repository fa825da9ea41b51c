/*
 * Runs when a measurement service connection is established and hands the service to the
 * connection's SessionManager so that pending work can run. Mode 0 and every other mode do the
 * same work and differ only in the log message and its level.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.di.SdkHelpers;

public final class ServiceConnectedTask implements Runnable {
    public final int mode;
    public final ServiceConnection owner;
    public final MeasurementService service;

    public ServiceConnectedTask(ServiceConnection serviceConnection, MeasurementService measurementService, int mode) {
        this.mode = mode;
        this.owner = serviceConnection;
        this.service = measurementService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // connecting is cleared under the connection's lock whether or not the manager has
                // shut down.
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    ServiceConnection serviceConnection = this.owner;
                    // After shutdown the service is dropped without being stored.
                    if (!serviceConnection.manager.isShutDown()) {
                        this.owner.manager.getLogger().verbose.log("Connected to service");
                        ServiceConnection serviceConnection2 = this.owner;
                        SessionManager sessionManager = serviceConnection2.manager;
                        MeasurementService measurementService = this.service;
                        // Order matters: the service is stored before markActive and
                        // runPendingTasks, so queued tasks run with the service already set.
                        sessionManager.checkOnWorkerThread();
                        SdkHelpers.checkNotNull(measurementService);
                        sessionManager.service = measurementService;
                        sessionManager.markActive();
                        sessionManager.runPendingTasks();
                        return;
                    }
                    return;
                }
            // Any mode other than 0 follows the same steps but logs at debug level instead of
            // verbose.
            default:
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    ServiceConnection serviceConnection3 = this.owner;
                    if (!serviceConnection3.manager.isShutDown()) {
                        this.owner.manager.getLogger().debug.log("Connected to remote service");
                        ServiceConnection serviceConnection4 = this.owner;
                        SessionManager sessionManager2 = serviceConnection4.manager;
                        MeasurementService measurementService2 = this.service;
                        sessionManager2.checkOnWorkerThread();
                        SdkHelpers.checkNotNull(measurementService2);
                        sessionManager2.service = measurementService2;
                        sessionManager2.markActive();
                        sessionManager2.runPendingTasks();
                        return;
                    }
                    return;
                }
        }
    }
}

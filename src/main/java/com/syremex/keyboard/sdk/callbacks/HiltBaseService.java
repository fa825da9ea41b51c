/*
 * Provides the Firebase messaging base for PushNotificationService. It lazily creates a
 * ServiceComponentHolder under lock and returns its service component. onCreate injects the
 * service's messageHandler and storeRepository from the app component once, then calls the
 * superclass.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.PushNotificationService;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class HiltBaseService extends FirebaseMessagingService implements com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder {
    public volatile com.syremex.keyboard.sdk.hiltmanagers.ServiceComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Uses double-checked locking on the volatile field, so only one holder is created even if
        // calls overlap.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new com.syremex.keyboard.sdk.hiltmanagers.ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.getServiceComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs at most once, and the flag is set before any work.
        if (!this.injected) {
            this.injected = true;
            // The component must be both a PushNotificationServiceInjector and a ServiceComponent,
            // or the casts throw ClassCastException.
            PushNotificationServiceInjector component = (PushNotificationServiceInjector) getComponent();
            PushNotificationService service = (PushNotificationService) this;
            AppComponent singletonComponent = ((ServiceComponent) component).appComponent;
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
            dagger.internal.Preconditions.checkNotNull(ioDispatcher);
            com.syremex.keyboard.sdk.playlists.NetworkClient apiClient = singletonComponent.createSyncService();
            com.syremex.keyboard.sdk.socket.SocketPacketParser repository = singletonComponent.createNetworkClient();
            com.syremex.keyboard.sdk.store.RemoteStore remoteStore = new com.syremex.keyboard.sdk.store.RemoteStore(ioDispatcher, apiClient, repository);
            service.messageHandler = new com.syremex.keyboard.sdk.push.PushMessageHandler(remoteStore);
            // createNetworkClient is called again here, so whether storeRepository and the
            // repository inside messageHandler are the same object depends on the app component.
            service.storeRepository = singletonComponent.createNetworkClient();
        }
        // Injection happens before super.onCreate, so the fields are already set when the base
        // service starts.
        super.onCreate();
    }
}

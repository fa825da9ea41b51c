/*
 * Keyboard service base that lazily creates one service component holder and, on the first
 * onCreate, builds the writing, reply and improve dependencies from that component before calling
 * the superclass's onCreate. getComponent uses double-checked locking on componentLock over the
 * volatile componentManager, so concurrent first calls still create a single holder. onCreate
 * casts itself to the valratra KeyboardService, so the concrete subclass must be of that type or
 * the cast throws ClassCastException.
 */
package com.syremex.keyboard.sdk.actions;

import co.quavinia.syremex.core.keyboard.KeyboardService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.ServiceComponent;
import java.util.Objects;
import com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder;
import com.syremex.keyboard.sdk.hiltmanagers.ServiceComponentHolder;
import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.repository.ImproveRepository;
import com.syremex.keyboard.sdk.repository.RemoteRepository;
import com.syremex.keyboard.sdk.usecase.WriteUseCase;
import com.syremex.keyboard.sdk.usecase.ReplyUseCase;

public abstract class GeneratedComponentService extends KeyboardService implements ComponentHolder {
    /**
     * Volatile so that a holder assigned inside the lock is seen fully constructed by threads
     * reading it on the unlocked fast path.
     */
    public volatile ServiceComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection begins, so a second onCreate call skips straight to super.onCreate.
     */
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The outer check avoids locking once a holder exists; the inner check stops two threads
        // that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.getServiceComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Field injection of the keyboard service, done directly on the service component
            Object provider = getComponent();
            valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService service = (valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService) this;
            ServiceComponent serviceComponent = (ServiceComponent) provider;
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            // Throws NullPointerException before any setter runs if the IO dispatcher is null.
            Objects.requireNonNull(ioDispatcher);
            AppComponent appComponent = serviceComponent.appComponent;
            // createSyncService is called again for each dependency, and each use case gets its
            // own MessagingTransport over the one IO dispatcher.
            NetworkClient networkClient = appComponent.createSyncService();
            Json jsonCodec = (Json) appComponent.jsonProvider.get();
            MessagingTransport transport = new MessagingTransport(ioDispatcher, networkClient, jsonCodec);
            service.setGetWriteUseCase(new WriteUseCase(transport));
            Objects.requireNonNull(ioDispatcher);
            // This reads the same appComponent field again; appComponent2 also serves the improve
            // repository's client and the user data repository below.
            AppComponent appComponent2 = serviceComponent.appComponent;
            NetworkClient networkClient2 = appComponent2.createSyncService();
            Json jsonCodec2 = (Json) appComponent2.jsonProvider.get();
            MessagingTransport transport2 = new MessagingTransport(ioDispatcher, networkClient2, jsonCodec2);
            // The reply use case is built with the second transport.
            service.setGetReplyUseCase(new ReplyUseCase(transport2));
            Objects.requireNonNull(ioDispatcher);
            NetworkClient networkClient3 = appComponent2.createSyncService();
            // The improve repository uses the IO dispatcher and a network client but no codec.
            ImproveRepository improveRepository = new ImproveRepository(ioDispatcher, networkClient3);
            service.setGetImproveUseCase(new RemoteRepository(improveRepository));
            service.setUserDataRepository(appComponent2.createNetworkClient());
        }
        // Runs after injection, so the setters' values are in place when the superclass's onCreate
        // executes; it also runs on repeat calls where injection is skipped.
        super.onCreate();
    }
}

package com.syremex.keyboard.sdk.actions;

import co.quavinia.syremex.core.keyboard.KeyboardService;

import com.syremex.keyboard.sdk.async.Dispatchers;
import com.syremex.keyboard.sdk.callbacks.AppComponent;
import com.syremex.keyboard.sdk.callbacks.ServiceComponent;
import com.syremex.keyboard.sdk.checks.Checks;
import com.syremex.keyboard.sdk.dispatch.IoDispatcher;
import com.syremex.keyboard.sdk.hilt.GeneratedComponentManager;
import com.syremex.keyboard.sdk.json.JsonCodec;
import com.syremex.keyboard.sdk.managers.ComponentManager;
import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.remote.RemoteSource;
import com.syremex.keyboard.sdk.repository.RemoteRepository;
import com.syremex.keyboard.sdk.usecase.WriteUseCase;
import com.syremex.keyboard.sdk.wrap.TaggedWrapper;

/**
 * Builds its component manager lazily and injects the keyboard service's fields once, before the
 * base class is created.
 */
public abstract class GeneratedComponentService extends KeyboardService implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check stops two threads from each creating a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from replacing fields that are already injected.
        if (!this.injected) {
            this.injected = true;
            // Field injection of the keyboard service, done directly on the service component
            ComponentProvider provider = (ComponentProvider) generatedComponent();
            // This cast only succeeds when the running service is that KeyboardService subclass;
            // any other subclass fails here with a ClassCastException.
            valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService service = (valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService) this;
            ServiceComponent serviceComponent = (ServiceComponent) provider;
            IoDispatcher ioDispatcher = Dispatchers.IO;
            Checks.checkNotNull(ioDispatcher);
            AppComponent appComponent = serviceComponent.appComponent;
            NetworkClient networkClient = appComponent.networkClient();
            JsonCodec jsonCodec = (JsonCodec) appComponent.jsonCodecProvider.get();
            // The write use case and the tagged wrapper each get their own transport and their own
            // codec from the provider.
            MessagingTransport transport = new MessagingTransport(ioDispatcher, networkClient, jsonCodec);
            service.writeUseCase = new WriteUseCase(transport);
            Checks.checkNotNull(ioDispatcher);
            AppComponent appComponent2 = serviceComponent.appComponent;
            NetworkClient networkClient2 = appComponent2.networkClient();
            JsonCodec jsonCodec2 = (JsonCodec) appComponent2.jsonCodecProvider.get();
            MessagingTransport transport2 = new MessagingTransport(ioDispatcher, networkClient2, jsonCodec2);
            // The wrapper is built with the second transport and the fixed value 0.
            service.taggedWrapper = new TaggedWrapper(transport2, 0);
            Checks.checkNotNull(ioDispatcher);
            NetworkClient networkClient3 = appComponent2.networkClient();
            // The remote repository's source uses the IO dispatcher and a network client but no
            // codec.
            RemoteSource remoteSource = new RemoteSource(ioDispatcher, networkClient3, 1);
            service.remoteRepository = new RemoteRepository(remoteSource);
            service.preferences = appComponent2.preferences();
        }
        // Fields are set before the base onCreate runs, so they are ready for anything it
        // triggers.
        super.onCreate();
    }
}

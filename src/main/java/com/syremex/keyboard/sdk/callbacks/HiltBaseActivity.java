/*
 * Serves as the Hilt-style base for two activities, selected by variant: 0 for MainActivity and
 * anything else for FlagResultDialogActivity. The constructor registers an ActivityCallback as a
 * context-available listener. getComponent lazily builds one ActivityComponentHolder per activity
 * under lock and returns its activity component. inject then uses that component once to fill
 * fields: for MainActivity it sets lazyProvider and contextHolder, and for the dialog it builds a
 * FlagRepository from the IO dispatcher and a sync service.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;

public abstract class HiltBaseActivity extends ComponentActivity implements com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder {
    /**
     * Volatile so that a holder published by one thread is fully seen by the unlocked null check
     * in another.
     */
    public volatile com.syremex.keyboard.sdk.hiltmanagers.ActivityComponentHolder componentManager;
    // 0 serves MainActivity, any other value serves FlagResultDialogActivity.
    public final int variant;
    /**
     * Guards creation of the holder, so at most one is ever assigned.
     */
    public final Object lock = new Object();
    /**
     * Marks injection as done. It is set before the work runs, so a second call returns at once
     * even if the first one threw.
     */
    public boolean injected = false;

    public HiltBaseActivity(int variant) {
        this.variant = variant;
        // Runs in the constructor, so the listener is in place before the activity gets its
        // context.
        registerContextListener();
    }

    public final void registerContextListener() {
        switch (this.variant) {
            case 0:
                // Code 0 pairs with MainActivity, and code 2 with the dialog activity.
                addOnContextAvailableListener(new ActivityCallback(this, 0));
                return;
            default:
                addOnContextAvailableListener(new ActivityCallback(this, 2));
                return;
        }
    }

    @Override
    public final Object getComponent() {
        switch (this.variant) {
            case 0:
            default:
                return getComponentManager().getActivityComponent();
        }
    }

    public final com.syremex.keyboard.sdk.hiltmanagers.ActivityComponentHolder getComponentManager() {
        switch (this.variant) {
            case 0:
            default:
                // The first check skips the lock once the holder exists. The second check, made
                // under the lock, stops two threads from both creating one.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            int currentVariant = this.variant;
                            com.syremex.keyboard.sdk.hiltmanagers.ActivityComponentHolder manager = null;
                            switch (currentVariant) {
                                case 0:
                                    manager = new com.syremex.keyboard.sdk.hiltmanagers.ActivityComponentHolder((Activity) this);
                                    break;
                                default:
                                    manager = new com.syremex.keyboard.sdk.hiltmanagers.ActivityComponentHolder((Activity) this);
                                    break;
                            }
                            // Assigned only after construction, so the unlocked read never sees a
                            // partly built holder.
                            this.componentManager = manager;
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
            default:
                // Wraps the platform's default factory with Hilt's activity factory, so view
                // models are created through the component.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    // Fills the activity's injected dependencies the first time it is called.
    public final void inject() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // These casts require getComponent to return a ViewModelComponent that
                    // also implements PopUpToBuilder. Any other type throws ClassCastException.
                    PopUpToBuilder injector = (PopUpToBuilder) getComponent();
                    MainActivity activity = (MainActivity) this;
                    ViewModelComponent component = (ViewModelComponent) injector;
                    com.syremex.keyboard.sdk.a.g provider = component.viewModelStore;
                    // A provider that is already a Lazy is used as it is. Any other provider
                    // is wrapped in DoubleCheck, and a null provider throws NullPointerException
                    // here.
                    activity.lazyProvider = (Object) provider instanceof dagger.Lazy
                            ? (dagger.Lazy) (Object) provider
                            : (dagger.Lazy) dagger.internal.DoubleCheck.lazy(Objects.requireNonNull(provider));
                    // Gets the application context from the app component's device module, and a
                    // null result makes checkNotNull throw.
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.deviceModule);
                    dagger.internal.Preconditions.checkNotNull(context);
                    activity.contextHolder = new com.syremex.keyboard.sdk.context.AppContextHolder(context);
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    PopUpToBuilder injector = (PopUpToBuilder) getComponent();
                    FlagResultDialogActivity activity = (FlagResultDialogActivity) this;
                    // The component must be a ViewModelComponent here too, or this throws
                    // ClassCastException.
                    AppComponent singletonComponent = ((ViewModelComponent) injector).appComponent;
                    kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // Fails with NullPointerException if the IO dispatcher is null.
                    dagger.internal.Preconditions.checkNotNull(ioDispatcher);
                    com.syremex.keyboard.sdk.playlists.NetworkClient remoteStore = singletonComponent.createSyncService();
                    new com.syremex.keyboard.sdk.flags.FlagRepository(ioDispatcher, remoteStore);
                }
                return;
        }
    }
}

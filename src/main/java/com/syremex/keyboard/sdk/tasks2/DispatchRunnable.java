/*
 * Bundles an integer opcode with two untyped arguments and, when run, performs the one small task
 * that the opcode selects, casting the arguments to the types that branch expects. The branches
 * cover several areas: opening an overflow menu popup, reflective activity-stop calls, asset
 * loading, billing timeouts, messenger IPC binding and request timeouts, API client connection and
 * sign-in, and the measurement startup, consent, session id, screen and trigger handling. No state
 * is kept beyond the opcode and the two argument slots; every effect goes through the objects
 * passed in. Which slot receives which argument depends on the constructor used, and many
 * measurement branches check that they run on the scheduler's worker thread before touching shared
 * preferences or service state.
 */
package com.syremex.keyboard.sdk.tasks2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.syremex.keyboard.sdk.activity.RecreationCallbacks;
import com.syremex.keyboard.sdk.activity.RecreationHelper;
import com.syremex.keyboard.sdk.analytics2.ActivityLifecycleHelper;
import com.syremex.keyboard.sdk.analytics2.AppContext;
import com.syremex.keyboard.sdk.analytics2.AppInfo;
import com.syremex.keyboard.sdk.analytics2.AppMeasurementConfig;
import com.syremex.keyboard.sdk.analytics2.AppMetadata;
import com.syremex.keyboard.sdk.analytics2.BackgroundTask;
import com.syremex.keyboard.sdk.analytics2.CachedLongPreference;
import com.syremex.keyboard.sdk.analytics2.ConfigFlag;
import com.syremex.keyboard.sdk.analytics2.ConsentState;
import com.syremex.keyboard.sdk.analytics2.ConsentType;
import com.syremex.keyboard.sdk.analytics2.DelayedRunnable;
import com.syremex.keyboard.sdk.analytics2.DeviceInfo;
import com.syremex.keyboard.sdk.analytics2.DmaConsent;
import com.syremex.keyboard.sdk.analytics2.EngineBinder;
import com.syremex.keyboard.sdk.analytics2.EventParcel;
import com.syremex.keyboard.sdk.analytics2.EventPayload;
import com.syremex.keyboard.sdk.analytics2.EventStore;
import com.syremex.keyboard.sdk.analytics2.FlagRegistry;
import com.syremex.keyboard.sdk.analytics2.LogChannel;
import com.syremex.keyboard.sdk.analytics2.Logger2;
import com.syremex.keyboard.sdk.analytics2.MeasurementComponent;
import com.syremex.keyboard.sdk.analytics2.MeasurementConfig;
import com.syremex.keyboard.sdk.analytics2.MeasurementContext;
import com.syremex.keyboard.sdk.analytics2.MeasurementEngine;
import com.syremex.keyboard.sdk.analytics2.MeasurementPrefs;
import com.syremex.keyboard.sdk.analytics2.MeasurementService;
import com.syremex.keyboard.sdk.analytics2.MeasurementUtils;
import com.syremex.keyboard.sdk.analytics2.RemoteMeasurementService;
import com.syremex.keyboard.sdk.analytics2.Scheduler;
import com.syremex.keyboard.sdk.analytics2.ScreenViewTracker;
import com.syremex.keyboard.sdk.analytics2.ServiceConnectionListener;
import com.syremex.keyboard.sdk.analytics2.SessionManager;
import com.syremex.keyboard.sdk.analytics2.TriggerUri;
import com.syremex.keyboard.sdk.api.ApiKey;
import com.syremex.keyboard.sdk.api.ApiManager;
import com.syremex.keyboard.sdk.api.ClientConnection;
import com.syremex.keyboard.sdk.api.ConnectionHandler;
import com.syremex.keyboard.sdk.api.SignInCoordinator;
import com.syremex.keyboard.sdk.assets.AssetBundle;
import com.syremex.keyboard.sdk.billing.BillingResults;
import com.syremex.keyboard.sdk.billing.BillingService;
import com.syremex.keyboard.sdk.billing.BroadcastManager;
import com.syremex.keyboard.sdk.billing.ListResponseListener;
import com.syremex.keyboard.sdk.billing.ListResultListener;
import com.syremex.keyboard.sdk.billing.PurchaseUpdateListener;
import com.syremex.keyboard.sdk.billing.Purchases2;
import com.syremex.keyboard.sdk.billingutil.ArrayFrozenList;
import com.syremex.keyboard.sdk.billingutil.BillingLog;
import com.syremex.keyboard.sdk.billingutil.FrozenList;
import com.syremex.keyboard.sdk.billingutil.FrozenListIterator;
import com.syremex.keyboard.sdk.builders.ClientBuilder;
import com.syremex.keyboard.sdk.calls.ServiceCall;
import com.syremex.keyboard.sdk.client.ApiClient;
import com.syremex.keyboard.sdk.common.AccountAccessor;
import com.syremex.keyboard.sdk.common.AccountAccessorProxy;
import com.syremex.keyboard.sdk.common.AccountAccessorStub;
import com.syremex.keyboard.sdk.common.ResolveAccountResponse;
import com.syremex.keyboard.sdk.compat.Api26Receivers;
import com.syremex.keyboard.sdk.compat.Api33Receivers;
import com.syremex.keyboard.sdk.compat.ReceiverCompat;
import com.syremex.keyboard.sdk.bi.ComposeUtils;
import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.flags.ExecutionFlags;
import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.menu.MenuCallback;
import com.syremex.keyboard.sdk.menu.MenuModel;
import com.syremex.keyboard.sdk.messenger.MessengerConnection;
import com.syremex.keyboard.sdk.messenger.MessengerTask;
import com.syremex.keyboard.sdk.messenger.PendingRequest;
import com.syremex.keyboard.sdk.messenger.RequestException;
import com.syremex.keyboard.sdk.prefs.StringPreference;
import com.syremex.keyboard.sdk.proto.BundleReceiver;
import com.syremex.keyboard.sdk.proto.EngineHolder;
import com.syremex.keyboard.sdk.proto.InitializationParams;
import com.syremex.keyboard.sdk.proto.ListenerHolder;
import com.syremex.keyboard.sdk.proto.ProviderHolder;
import com.syremex.keyboard.sdk.proto.SessionFlagsHolder;
import com.syremex.keyboard.sdk.proto.SingletonSupplier;
import com.syremex.keyboard.sdk.receivers.MultiReceiver;
import com.syremex.keyboard.sdk.session.SessionIdProvider;
import com.syremex.keyboard.sdk.signin.SignInResponse;
import com.syremex.keyboard.sdk.status.ConnectionStatus;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.wrappers.PackageWrappers;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small tasks, selected by opcode, on the two stored arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 through 28 have their own case; any other value reaches
     * the default branch, which treats the arguments as an event interceptor and a service holder.
     */
    public final int opcode;
    /**
     * Holds whichever argument the chosen branch reads as obj. It is untyped, so pairing an
     * argument with the wrong opcode only fails, with a ClassCastException, when run executes.
     */
    public final Object firstArg;
    /**
     * Holds the argument each branch reads as obj2. The three-argument constructor with the int in
     * the middle stores its first parameter here, not in firstArg.
     */
    public final Object secondArg;

    /**
     * Backs opcode 28: appends a runnable to the engine's pending list and asks the engine to work
     * through that list.
     */
    private void queueRunnable() {
        MeasurementEngine engine = (MeasurementEngine) firstArg;
        engine.ensureReady();
        Runnable runnable = (Runnable) secondArg;
        // The check comes after ensureReady and before the list is touched; pendingTasks is a
        // plain ArrayList with no locking, so it must only be used from the scheduler's worker
        // thread.
        engine.scheduler().checkOnWorkerThread();
        // The list is created on first use, so an engine that never queues work keeps a null list.
        if (engine.pendingTasks == null) {
            engine.pendingTasks = new ArrayList();
        }
        engine.pendingTasks.add(runnable);
        // Called right after the add, so the new runnable is already in the list when the engine
        // processes it, behind any earlier entries.
        engine.processPendingTasks();
    }

    /**
     * Copies both argument slots and the opcode into locals, then switches on the opcode; each
     * case returns on its own, and none falls through into the next.
     */
    @Override
    public void run() {
        Object obj = firstArg;
        Object obj2 = secondArg;
        int i = opcode;
        switch (i) {
            case 0: {
                // Opcode 0: obj2 is the menu presenter and obj the popup state. The menu callback
                // hears about the mode change before the popup is shown, provided both the menu
                // and its callback are present.
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) obj2;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                View view = (View) presenter.menuView;
                // The popup is considered only while the menu view is attached to a window, which
                // getWindowToken shows by being non-null; a detached view skips showing entirely.
                if (view != null && view.getWindowToken() != null) {
                    StateHolder stateHolder = (StateHolder) obj;
                    boolean shown = true;
                    // A popup that is already showing is kept as is. One that is hidden is shown
                    // at offset 0, 0 when it has an anchor view. With no anchor, shown becomes
                    // false and the presenter does not keep a reference to it.
                    if (stateHolder.isShowing()) {
                        shown = true;
                    } else if (stateHolder.anchorView != null) {
                        stateHolder.showPopup(0, 0, false, false);
                    } else {
                        shown = false;
                    }
                    if (shown) {
                        presenter.overflowPopup = stateHolder;
                    }
                }
                // Cleared on every path, including a detached view, so that a later open request
                // can post a fresh runnable.
                presenter.postedOpenRunnable = null;
                return;
            }
            case 1:
                ((RecreationCallbacks) obj).currentActivity = obj2;
                return;
            case 2:
                ((Application) obj).unregisterActivityLifecycleCallbacks((RecreationCallbacks) obj2);
                return;
            case 3:
                try {
                    // Opcode 3 calls performStopActivity by reflection on the object in obj, for
                    // the token in obj2. The three-parameter form, which takes a reason string, is
                    // used when it was found; otherwise the two-parameter form is used.
                    Method method = RecreationHelper.performStopActivity3Params;
                    if (method != null) {
                        method.invoke(obj, obj2, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreationHelper.performStopActivity2Params.invoke(obj, obj2, false);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only the framework's own "Unable to stop" failure is propagated
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 4: {
                // Opcode 4 loads the asset bundle from the Context's AssetManager and completes
                // the ColorMath result with it. Any Throwable, including errors, completes it
                // exceptionally instead, so a waiter gets an outcome either way.
                ColorMath colorMath = (ColorMath) obj;
                try {
                    colorMath.complete(AssetBundle.load(((Context) obj2).getAssets()));
                    return;
                } catch (Throwable th2) {
                    colorMath.completeExceptionally(th2);
                    return;
                }
            }
            case 5: {
                BillingService billingService = (BillingService) obj;
                Purchases2 result = (Purchases2) obj2;
                // Opcode 5 forwards the purchase result in obj2 to the listener of the
                // BroadcastManager held by the listener holder. When no listener is set, the
                // result is dropped and only a warning is logged.
                PurchaseUpdateListener listener = ((BroadcastManager) billingService.listenerHolder.target).listener;
                ListenerHolder holder = billingService.listenerHolder;
                if (listener != null) {
                    ((BroadcastManager) holder.target).listener.onPurchasesUpdated(result, null);
                } else {
                    int receiverFlags = BroadcastManager.receiverFlags;
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 6: {
                BillingService billingService = (BillingService) obj;
                com.revenuecat.purchases.google.usecase.a callback = (com.revenuecat.purchases.google.usecase.a) obj2;
                // Opcodes 6, 7, 9, 10 and 11 share one shape: they record an event built from
                // BillingResults.TIMEOUT, then hand that same result to the caller's callback.
                // Only the second number given to buildEvent differs between them (3, 13, 9, 11
                // and 7), so each kind of timeout is recorded under its own code.
                ActivationStorage recorder = billingService.eventRecorder;
                Purchases2 timeout = BillingResults.TIMEOUT;
                recorder.record(ComposeUtils.buildEvent(24, 3, timeout));
                // The recorded event and the callback receive the same TIMEOUT instance.
                callback.c(timeout);
                return;
            }
            case 7: {
                BillingService billingService = (BillingService) obj;
                com.revenuecat.purchases.google.usecase.b callback = (com.revenuecat.purchases.google.usecase.b) obj2;
                ActivationStorage recorder = billingService.eventRecorder;
                Purchases2 timeout = BillingResults.TIMEOUT;
                recorder.record(ComposeUtils.buildEvent(24, 13, timeout));
                callback.a(timeout, null);
                return;
            }
            case 8: {
                // Opcode 8 acts as a watchdog for an async billing task. A future that has already
                // finished or been cancelled is left alone, so a watchdog that fires late does
                // nothing.
                Future future = (Future) obj;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable runnable = (Runnable) obj2;
                // cancel(true) lets the running task be interrupted; the optional fallback in obj2
                // then runs on this same thread.
                future.cancel(true);
                BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            }
            case 9: {
                BillingService billingService = (BillingService) obj;
                ListResultListener listener = (ListResultListener) obj2;
                ActivationStorage recorder = billingService.eventRecorder;
                Purchases2 timeout = BillingResults.TIMEOUT;
                // Opcode 9 reports the timeout along with the shared empty frozen list, so the
                // listener gets an empty result rather than null.
                recorder.record(ComposeUtils.buildEvent(24, 9, timeout));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                listener.onResult(timeout, ArrayFrozenList.EMPTY);
                return;
            }
            case 10: {
                BillingService billingService = (BillingService) obj;
                com.revenuecat.purchases.google.usecase.c callback = (com.revenuecat.purchases.google.usecase.c) obj2;
                ActivationStorage recorder = billingService.eventRecorder;
                Purchases2 timeout = BillingResults.TIMEOUT;
                // Opcode 10: same timeout recording as the others, with 11 as the second event
                // number; the callback gets the timeout and a null second argument.
                recorder.record(ComposeUtils.buildEvent(24, 11, timeout));
                callback.a(timeout, null);
                return;
            }
            case 11: {
                BillingService billingService = (BillingService) obj;
                ListResponseListener listener = (ListResponseListener) obj2;
                ActivationStorage recorder = billingService.eventRecorder;
                Purchases2 timeout = BillingResults.TIMEOUT;
                recorder.record(ComposeUtils.buildEvent(24, 7, timeout));
                // Opcode 11 passes a new, empty ArrayList, so each timed-out caller gets its own
                // list, not a shared one.
                listener.onResponse(timeout, new ArrayList());
                return;
            }
            case 12:
                // Opcode 12 sets the calling thread's priority to 10, which is the platform's
                // background level, before running the wrapped runnable. The lowered priority
                // stays on the thread after the runnable finishes.
                android.os.Process.setThreadPriority(10);
                ((Runnable) obj).run();
                return;
            case 13: {
                MessengerConnection connection = (MessengerConnection) obj;
                IBinder iBinder = (IBinder) obj2;
                // Opcode 13 handles a bound service binder. All updates happen under the
                // connection's monitor, the same lock that the request timeout in opcode 14 takes.
                synchronized (connection) {
                    if (iBinder != null) {
                        try {
                            // Wrapping the binder can throw RemoteException. In that case the
                            // connection fails with the exception message and its state is not
                            // advanced.
                            connection.messenger = new ActivationStorage(iBinder);
                        } catch (RemoteException e2) {
                            connection.fail(0, e2.getMessage());
                            return;
                        }
                        // The state changes only after the messenger exists. A MessengerTask for
                        // this connection is then submitted to the owner's executor. A null binder
                        // fails the connection instead.
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.owner.executor).execute(new MessengerTask(connection, 0));
                    } else {
                        connection.fail(0, "Null service connection");
                    }
                }
                return;
            }
            case 14: {
                MessengerConnection connection = (MessengerConnection) obj;
                int requestId = ((PendingRequest) obj2).requestId;
                // Opcode 14 times out one request. Its id is read from the PendingRequest in obj2,
                // and the live entry is looked up again under the connection lock.
                synchronized (connection) {
                    PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
                    // If a response already removed the entry, the lookup gives null and the
                    // timeout does nothing; a request is therefore either answered or failed, not
                    // both.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        connection.pendingRequests.remove(requestId);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        // Runs after the removal, so the idle check sees the request as gone.
                        connection.checkIdle();
                    }
                }
                return;
            }
            case 15: {
                ConnectionHandler handler = (ConnectionHandler) obj2;
                // Opcode 15 handles a connection result. The client connection is found through
                // the manager's clients map by API key, and the result is dropped when no entry
                // exists for that key.
                ClientConnection clientConnection = (ClientConnection) ((ApiManager) handler.manager).clients.get((ApiKey) handler.apiKey);
                if (clientConnection == null) {
                    return;
                }
                ConnectionStatus status = (ConnectionStatus) obj;
                // Any non-zero status code is a failure and is passed to the client connection.
                // Zero continues the connection.
                if (status.statusCode != 0) {
                    clientConnection.fail(status, null);
                    return;
                }
                // connected is set before the sign-in check. Opcode 16 reads this flag, so
                // whichever of the two handlers runs second is the one that calls connectService.
                handler.connected = true;
                // A client that requires sign-in connects here only if opcode 16 has already
                // stored an account accessor; otherwise it waits for that handler. A client that
                // does not require sign-in connects right away with its default scopes.
                if (((ApiClient) handler.client).requiresSignIn()) {
                    if (handler.connected) {
                        AccountAccessor accessor = (AccountAccessor) handler.accountAccessor;
                        if (accessor != null) {
                            ((ApiClient) handler.client).connectService(accessor, (Set) handler.scopes);
                        }
                    }
                    return;
                }
                try {
                    ApiClient client = (ApiClient) handler.client;
                    client.connectService(null, client.defaultScopes());
                    return;
                } catch (SecurityException e3) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                    ((ApiClient) handler.client).disconnect("Failed to get service from broker.");
                    clientConnection.fail(new ConnectionStatus(10), null);
                    return;
                }
            }
            case 16: {
                SignInCoordinator coordinator = (SignInCoordinator) obj2;
                // Opcode 16 handles a sign-in response. Both the response status and the nested
                // resolve-account status must be 0 for the scopes and accessor to be handed on.
                SignInResponse response = (SignInResponse) obj;
                ClientBuilder clientBuilder = SignInCoordinator.CLIENT_BUILDER;
                ConnectionStatus status = response.status;
                if (status.statusCode != 0) {
                    coordinator.callbacks.onConnectionFailed(status);
                } else {
                    ResolveAccountResponse resolveResponse = response.resolveAccountResponse;
                    SdkHelpers.checkNotNull(resolveResponse);
                    status = resolveResponse.status;
                    if (status.statusCode != 0) {
                        String valueOf = String.valueOf(status);
                        Exception exc = new Exception();
                        // Log.wtf reports this mismatch, and a fresh Exception is passed along
                        // only so the log carries a stack trace. The resolve status then goes to
                        // onConnectionFailed.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        coordinator.callbacks.onConnectionFailed(status);
                    } else {
                        ConnectionHandler callbacks = coordinator.callbacks;
                        IBinder accessorBinder = resolveResponse.accountAccessorBinder;
                        AccountAccessor accessor = null;
                        // queryLocalInterface returns the local object when the binder lives in
                        // this process; otherwise a proxy is built to make calls across the
                        // binder.
                        if (accessorBinder != null) {
                            int transactionId = AccountAccessorStub.TRANSACTION_ID;
                            IInterface queryLocalInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accessor = new AccountAccessorProxy(accessorBinder);
                            }
                        }
                        Set scopes;
                        // Both an accessor and coordinator scopes are required. They are stored on
                        // the handler so that opcode 15 can use them if the handler is not yet
                        // connected; if it is connected, the service is connected now.
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            callbacks.accountAccessor = accessor;
                            callbacks.scopes = scopes;
                            if (callbacks.connected) {
                                ((ApiClient) callbacks.client).connectService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onConnectionFailed(new ConnectionStatus(4));
                        }
                    }
                }
                // Reached on every path of this case, success or failure, so the sign-in client is
                // always disconnected once the response has been handled.
                coordinator.signInClient.disconnect();
                return;
            }
            case 17:
                return;
            case 18: {
                ((AppContext) obj).verify();
                if (ExecutionFlags.isDeferred()) {
                    ((AppContext) obj).scheduler().post(this);
                    return;
                }
                // The scheduled time is read and then reset to 0 before execute. A runnable whose
                // time was already 0 does nothing, and one that has run will not run again until
                // it is rescheduled.
                boolean pending = ((DelayedRunnable) obj2).lastScheduledTime != 0;
                ((DelayedRunnable) obj2).lastScheduledTime = 0L;
                if (pending) {
                    ((DelayedRunnable) obj2).execute();
                    return;
                }
                return;
            }
            case 19: {
                MeasurementContext measurementContext = (MeasurementContext) obj2;
                AppMeasurementConfig appMeasurementConfig = (AppMeasurementConfig) obj;
                // Opcode 19 performs the measurement startup on the worker thread, with obj2 as
                // the context and obj as the config. The device info, app info, event store and
                // session manager are each built, initialized and attached to the context in this
                // order.
                Scheduler scheduler = measurementContext.scheduler;
                MeasurementContext.requireReady(scheduler);
                scheduler.checkOnWorkerThread();
                DeviceInfo deviceInfo = new DeviceInfo(measurementContext);
                deviceInfo.initializeComponent();
                measurementContext.deviceInfo = deviceInfo;
                AppInfo appInfo = new AppInfo(measurementContext, appMeasurementConfig.versionCode);
                appInfo.initialize();
                measurementContext.appInfo = appInfo;
                EventStore eventStore = new EventStore(measurementContext);
                eventStore.initialize();
                measurementContext.eventStore = eventStore;
                SessionManager sessionManager = new SessionManager(measurementContext);
                sessionManager.initialize();
                measurementContext.sessionManager = sessionManager;

                // Each component may only be initialized once
                MeasurementUtils utils = measurementContext.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.setUp();
                ((MeasurementContext) utils.context).initializedComponents.incrementAndGet();
                utils.initialized = true;
                MeasurementPrefs prefs = measurementContext.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.onInitialize();
                ((MeasurementContext) prefs.context).initializedComponents.incrementAndGet();
                prefs.initialized = true;
                AppInfo registeredAppInfo = measurementContext.appInfo;
                if (registeredAppInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredAppInfo.onInitialize();
                ((MeasurementContext) registeredAppInfo.context).initializedComponents.incrementAndGet();
                registeredAppInfo.initialized = true;

                // Logs the version line and the verbose-logging hint. Every log call is preceded
                // by requireReady on the logger.
                Logger2 logger = measurementContext.logger;
                MeasurementContext.requireReady(logger);
                Long version = 82001L;
                LogChannel info = logger.info;
                info.logWithArg(version, "App measurement initialized, version");
                MeasurementContext.requireReady(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.getAppPackage();
                // The debug-mode hint appears only when no appIdOverride is set. It reports that
                // fast debug logging is on when the debug system property equals this package
                // name; otherwise it shows how to turn it on.
                if (TextUtils.isEmpty(measurementContext.appIdOverride)) {
                    String message;
                    if (!TextUtils.isEmpty(packageName) && utils.systemProperties().get("debug.firebase.analytics.app", "").equals(packageName)) {
                        MeasurementContext.requireReady(logger);
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        MeasurementContext.requireReady(logger);
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName;
                    }
                    info.log(message);
                }
                MeasurementContext.requireReady(logger);
                logger.debug.log("Debug-level message logging enabled");
                // A mismatch is logged as an error with both counts, but startup still continues
                // and started is set just below.
                int expectedComponents = measurementContext.expectedComponents;
                AtomicInteger atomicInteger = measurementContext.initializedComponents;
                if (expectedComponents != atomicInteger.get()) {
                    MeasurementContext.requireReady(logger);
                    logger.error.logWithArgs(Integer.valueOf(measurementContext.expectedComponents), "Not all components initialized", Integer.valueOf(atomicInteger.get()));
                }
                measurementContext.started = true;

                InitializationParams initParams = appMeasurementConfig.initParams;
                Scheduler workerScheduler = measurementContext.scheduler;
                MeasurementContext.requireReady(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                // The trigger receiver is registered only when the registration flag is on and the
                // trigger API is available on this device.
                SingletonSupplier.ensureLoaded();
                ConfigFlag triggerFlag = FlagRegistry.TRIGGER_REGISTRATION;
                MeasurementConfig config = measurementContext.config;
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                MeasurementUtils measurementUtils = measurementContext.utils;
                if (triggersEnabled) {
                    MeasurementContext.requireComponentReady(measurementUtils);
                    if (measurementUtils.isTriggerApiAvailable()) {
                        measurementUtils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MultiReceiver receiver = new MultiReceiver((MeasurementContext) measurementUtils.context, 6, 0);
                        Context receiverContext = measurementUtils.getContext();
                        Object lock = ReceiverCompat.LOCK;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Registration uses the API 33 helper on 33 and above and the API 26
                        // helper on 26 to 32, each with the same filter and flag value 2; older
                        // releases call registerReceiver directly.
                        if (sdkInt >= 33) {
                            Api33Receivers.register(receiverContext, receiver, intentFilter, null, null, 2);
                        } else if (sdkInt >= 26) {
                            Api26Receivers.register(receiverContext, receiver, intentFilter, null, null, 2);
                        } else {
                            receiverContext.registerReceiver(receiver, intentFilter, null, null);
                        }
                        measurementUtils.logger().debug.log("Registered app receiver");
                    }
                }

                // Storage consent defaults from the manifest or the initialization bundle
                MeasurementPrefs measurementPrefs = measurementContext.prefs;
                MeasurementContext.requireComponentReady(measurementPrefs);
                ConsentState consent = measurementPrefs.getConsentState();
                Boolean adStorage = config.readManifestFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = config.readManifestFlag("google_analytics_default_allow_analytics_storage");
                long startTime = measurementContext.startTimeMillis;
                MeasurementService service = measurementContext.measurementService;
                ConsentState proposed = null;
                // Manifest storage defaults take effect when either key is present and the stored
                // state accepts source -10. Example: ad storage true with analytics storage absent
                // gives a proposed state of (true, null, -10).
                if ((adStorage != null || analyticsStorage != null) && measurementPrefs.canOverride(-10)) {
                    proposed = new ConsentState(adStorage, analyticsStorage, -10);
                } else {
                    boolean reset = false;
                    // If a GMP app id exists and the stored source is 0, 10, 30 or 40, a state
                    // with both values null and source -10 is written at once. This write does not
                    // set proposed, so consent keeps the value read above.
                    if (!TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId())) {
                        int source = consent.source;
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            MeasurementContext.requireInitialized(service);
                            service.setConsent(new ConsentState(null, null, -10), startTime);
                            reset = true;
                        }
                    }
                    // With no GMP app id, the consent bundle from the init params is considered
                    // under source 30, but only if the prefs accept that source.
                    if (!reset && TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId()) && initParams != null) {
                        Bundle consentBundle = initParams.consentBundle;
                        if (consentBundle != null && measurementPrefs.canOverride(30)) {
                            ConsentState fromBundle = ConsentState.fromBundle(30, consentBundle);
                            // Only used when the bundle sets at least one value
                            for (Object value : fromBundle.settings.values()) {
                                if (value != null) {
                                    proposed = fromBundle;
                                    break;
                                }
                            }
                        }
                    }
                }
                // A proposed state is written with the start time and also replaces consent, so
                // applyConsent gets the new state rather than the stored one.
                if (proposed != null) {
                    MeasurementContext.requireInitialized(service);
                    service.setConsent(proposed, startTime);
                    consent = proposed;
                }
                MeasurementContext.requireInitialized(service);
                service.applyConsent(consent);
                EngineHolder.warmUp();

                // DMA defaults follow the same order of precedence. A manifest ad_user_data value
                // applies under source -10 when the current source is at least -10. Otherwise,
                // with a GMP app id and a current source of 0 or 30, the values are reset to null
                // under -10.
                if (config.isEnabled(null, FlagRegistry.DMA_CONSENT)) {
                    int currentSource = measurementPrefs.getDmaConsent().source;
                    Boolean adUserData = config.readManifestFlag("google_analytics_default_allow_ad_user_data");
                    DmaConsent dmaConsent = null;
                    if (adUserData != null && -10 <= currentSource) {
                        MeasurementContext.requireInitialized(service);
                        dmaConsent = new DmaConsent(adUserData, -10, null, null);
                    } else if (!TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId()) && (currentSource == 0 || currentSource == 30)) {
                        MeasurementContext.requireInitialized(service);
                        dmaConsent = new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null);
                    } else {
                        // With no GMP app id, a bundle that sets at least one DMA value is posted
                        // straight away as an opcode 25 task. dmaConsent stays null on this path,
                        // so the post below does not send it a second time.
                        if (TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId()) && initParams != null) {
                            Bundle consentBundle = initParams.consentBundle;
                            if (consentBundle != null && 30 <= currentSource) {
                                DmaConsent fromBundle = DmaConsent.fromBundle(30, consentBundle);
                                boolean anySet = false;
                                for (Object value : fromBundle.settings.values()) {
                                    if (value != null) {
                                        anySet = true;
                                        break;
                                    }
                                }
                                if (anySet) {
                                    MeasurementContext.requireInitialized(service);
                                    // The constructor with the int in the middle stores service in
                                    // secondArg and the consent in firstArg, which is exactly
                                    // where opcode 25 reads them.
                                    service.scheduler().post(new DispatchRunnable(service, 25, fromBundle));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId()) && initParams != null) {
                            BaseBundle consentBundle = initParams.consentBundle;
                            // ad_personalization from the bundle becomes the
                            // allow_personalized_ads user property, but only if no
                            // personalized-ads setting is stored yet and the bundle value parses
                            // to a Boolean.
                            if (consentBundle != null && measurementPrefs.personalizedAdsSetting.get() == null) {
                                Boolean personalization = ConsentState.parseConsent(consentBundle.getString("ad_personalization"));
                                if (personalization != null) {
                                    MeasurementContext.requireInitialized(service);
                                    String value = personalization.toString();
                                    service.setUserProperty(initParams.origin, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                    if (dmaConsent != null) {
                        service.scheduler().post(new DispatchRunnable(service, 25, dmaConsent));
                    }
                }

                CachedLongPreference cachedLongPreference = measurementPrefs.firstOpenTime;
                long firstOpen = cachedLongPreference.getValue();
                Logger2 log = measurementContext.logger;
                // The first-open time is written only when the stored value is 0, so later starts
                // keep the original value. Example: a stored 0 and a start time of 5000 store
                // 5000.
                if (firstOpen == 0L) {
                    MeasurementContext.requireReady(log);
                    Long start = startTime;
                    log.verbose.logWithArg(start, "Persisting first open");
                    cachedLongPreference.setValue(startTime);
                }
                MeasurementContext.requireInitialized(service);
                ScreenViewTracker screenViewTracker = service.screenTracker;
                // Saved screen data is cleared when the tracker has a recorded timestamp and its
                // timeout has already passed.
                if (screenViewTracker.hasRecordedTimestamp() && screenViewTracker.isTimeoutElapsed()) {
                    MeasurementPrefs trackerPrefs = screenViewTracker.context.prefs;
                    MeasurementContext.requireComponentReady(trackerPrefs);
                    trackerPrefs.screenData.set(null);
                }

                // When uploading is impossible but measurement is enabled, each missing permission
                // or component is logged as an error before the final message. When measurement is
                // disabled as well, nothing is logged.
                if (!measurementContext.canUpload()) {
                    if (measurementContext.isEnabled()) {
                        MeasurementContext.requireComponentReady(measurementUtils);
                        if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                            MeasurementContext.requireReady(log);
                            log.error.log("App is missing INTERNET permission");
                        }
                        if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementContext.requireReady(log);
                            log.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = measurementContext.appContext;
                        // Instant apps, and configs that skip service checks, do not have their
                        // receiver and job service checked.
                        if (!PackageWrappers.from(appContext).isInstantApp() && !config.skipServiceChecks()) {
                            if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                                MeasurementContext.requireReady(log);
                                log.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            boolean serviceEnabled;
                            try {
                                PackageManager packageManager = appContext.getPackageManager();
                                if (packageManager != null) {
                                    // A missing component makes getServiceInfo throw
                                    // NameNotFoundException; this, a null PackageManager, and a
                                    // disabled service all count as not enabled.
                                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(appContext,
                                            "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                    serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                } else {
                                    serviceEnabled = false;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                serviceEnabled = false;
                            }
                            if (!serviceEnabled) {
                                MeasurementContext.requireReady(log);
                                log.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementContext.requireReady(log);
                        log.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId());
                    StringPreference instanceId = measurementPrefs.cachedInstanceId;
                    // hasAppIds is false only when both the GMP and the AdMob app ids are empty.
                    boolean hasAppIds = true;
                    if (noGmpAppId) {
                        AppInfo currentAppInfo = measurementContext.getAppInfo();
                        currentAppInfo.assertInitialized();
                        if (TextUtils.isEmpty(currentAppInfo.admobAppId)) {
                            hasAppIds = false;
                        }
                    }
                    if (hasAppIds) {
                        measurementContext.verifyState();
                        String gmpAppId = measurementContext.getAppInfo().getGmpAppId();
                        measurementPrefs.checkOnWorkerThread();
                        String storedGmpAppId = measurementPrefs.getPrefs().getString("gmp_app_id", null);
                        AppInfo idInfo = measurementContext.getAppInfo();
                        idInfo.assertInitialized();
                        String admobAppId = idInfo.admobAppId;
                        measurementPrefs.checkOnWorkerThread();
                        // The current ids are compared with those stored in preferences. On a
                        // change, the preferences are cleared, with the measurement-enabled
                        // setting read first and written back, and the event store, service state,
                        // first-open time and cached instance id are all reset.
                        if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, measurementPrefs.getPrefs().getString("admob_app_id", null))) {
                            MeasurementContext.requireReady(log);
                            log.info.log("Rechecking which service to use due to a GMP App Id change");
                            measurementPrefs.checkOnWorkerThread();
                            // Read before clear, because clear removes it along with everything
                            // else; a null value means it was never set and is not restored.
                            Boolean measurementEnabled = measurementPrefs.getMeasurementEnabledSetting();
                            SharedPreferences.Editor clearEditor = measurementPrefs.getPrefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                measurementPrefs.setMeasurementEnabled(measurementEnabled);
                            }
                            MeasurementContext.requireInitialized(measurementContext.eventStore);
                            measurementContext.eventStore.resetData();
                            measurementContext.sessionManager.resetServiceState();
                            measurementContext.sessionManager.reconnect();
                            cachedLongPreference.setValue(startTime);
                            instanceId.set(null);
                        }
                        // The current ids are written back whether or not they changed, so the
                        // next startup compares against these values.
                        String newGmpAppId = measurementContext.getAppInfo().getGmpAppId();
                        measurementPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor edit = measurementPrefs.getPrefs().edit();
                        edit.putString("gmp_app_id", newGmpAppId);
                        edit.apply();
                        AppInfo latestInfo = measurementContext.getAppInfo();
                        latestInfo.assertInitialized();
                        String newAdmobAppId = latestInfo.admobAppId;
                        measurementPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor edit2 = measurementPrefs.getPrefs().edit();
                        edit2.putString("admob_app_id", newAdmobAppId);
                        edit2.apply();
                    }
                    // Without analytics storage consent the cached instance id is cleared before
                    // it is passed to the service, so the service gets null.
                    if (!measurementPrefs.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceId.set(null);
                    }
                    MeasurementContext.requireInitialized(service);
                    service.cacheInstanceId(instanceId.get());
                    ProviderHolder.INSTANCE.get();
                    if (config.isEnabled(null, FlagRegistry.ROLLOUT_CLEANUP)) {
                        MeasurementContext.requireComponentReady(measurementUtils);
                        boolean remoteConfigPresent = false;
                        try {
                            // If the remote config class named here cannot be loaded, any stored
                            // feature rollouts are removed and a warning is logged.
                            measurementUtils.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigPresent = true;
                        } catch (ClassNotFoundException unused) {
                        }
                        if (!remoteConfigPresent) {
                            StringPreference rollouts = measurementPrefs.featureRollouts;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                MeasurementContext.requireReady(log);
                                log.warning.log("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }
                    }
                    // The collection setup below runs only when at least one app id, GMP or AdMob,
                    // is present.
                    boolean hasIds = !TextUtils.isEmpty(measurementContext.getAppInfo().getGmpAppId());
                    if (!hasIds) {
                        AppInfo checkInfo = measurementContext.getAppInfo();
                        checkInfo.assertInitialized();
                        hasIds = !TextUtils.isEmpty(checkInfo.admobAppId);
                    }
                    if (hasIds) {
                        boolean enabled = measurementContext.isEnabled();
                        SharedPreferences storePreferences = measurementPrefs.storePreferences;
                        // The deferred-collection default is written only when no value is stored
                        // and the config does not skip it. It is the opposite of enabled: enabled
                        // true stores false.
                        if ((storePreferences == null || !storePreferences.contains("deferred_analytics_collection")) && !config.skipDeferredDefault()) {
                            measurementPrefs.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementContext.requireInitialized(service);
                            service.enableCollection();
                        }
                        ActivityLifecycleHelper lifecycleHelper = measurementContext.lifecycleHelper;
                        MeasurementContext.requireInitialized(lifecycleHelper);
                        // The session timer starts after collection is enabled. App metadata is
                        // then built and a ServiceCall carrying the default event parameters is
                        // queued to run once the service is connected.
                        lifecycleHelper.sessionTimer.start();
                        measurementContext.getSessionManager().requestAppInstanceId(new AtomicReference<>());
                        SessionManager manager = measurementContext.getSessionManager();
                        Bundle defaultParams = measurementPrefs.defaultEventParameters.getBundle();
                        manager.checkOnWorkerThread();
                        manager.assertInitialized();
                        AppMetadata metadata = manager.buildAppMetadata(false);
                        manager.runWhenConnected(new ServiceCall(manager, metadata, defaultParams, 14));
                    }
                }
                SingletonSupplier.ensureLoaded();
                // The same flag and API check as above decides whether a BackgroundTask is started
                // on a new thread of its own.
                if (config.isEnabled(null, FlagRegistry.TRIGGER_REGISTRATION)) {
                    MeasurementContext.requireComponentReady(measurementUtils);
                    if (measurementUtils.isTriggerApiAvailable()) {
                        MeasurementContext.requireInitialized(service);
                        new Thread(new BackgroundTask(service, 0)).start();
                    }
                }
                // Set last, so the flag is true only when every earlier step finished without
                // throwing.
                measurementPrefs.initializationFlag.set(true);
                return;
            }
            case 20: {
                EngineBinder engineBinder = (EngineBinder) obj2;
                // Opcode 20 sets or clears a conditional property: a null property value clears it
                // and any other value sets it. Nothing happens when the engine has no app metadata
                // for the parcel's app id.
                engineBinder.engine.ensureReady();
                EventParcel parcel = (EventParcel) obj;
                if (parcel.property.getValue() == null) {
                    MeasurementEngine engine = engineBinder.engine;
                    String appId = parcel.appId;
                    SdkHelpers.checkNotNull(appId);
                    AppMetadata metadata = engine.getAppMetadata(appId);
                    if (metadata != null) {
                        engine.clearConditionalProperty(parcel, metadata);
                    }
                } else {
                    MeasurementEngine engine = engineBinder.engine;
                    String appId = parcel.appId;
                    SdkHelpers.checkNotNull(appId);
                    AppMetadata metadata = engine.getAppMetadata(appId);
                    if (metadata != null) {
                        engine.setConditionalProperty(parcel, metadata);
                    }
                }
                return;
            }
            case 21: {
                MeasurementService measurementService = (MeasurementService) obj;
                List list = (List) obj2;
                // Opcode 21 queues trigger URIs, and only on API 30 and above; on older releases
                // the list is ignored.
                measurementService.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = measurementService.prefs().getTriggerTimestamps();
                    for (TriggerUri trigger : (List<TriggerUri>) list) {
                        // A trigger is skipped when its source already has a stored timestamp at
                        // least as new. Example: stored 500 for source 3 skips a trigger with
                        // timestamp 500 but queues one with 501.
                        if (timestamps.contains(trigger.sourceId) && (Long) timestamps.get(trigger.sourceId) >= trigger.timestamp) {
                            continue;
                        }
                        measurementService.pendingTriggers().add(trigger);
                    }
                    // processTriggers runs once after the whole list has been filtered, even if
                    // nothing was queued.
                    measurementService.processTriggers();
                }
                return;
            }
            case 22: {
                MeasurementComponent component = (MeasurementService) obj;
                String userIdentifier = (String) obj2;
                AppInfo appInfo = component.getAppInfo();
                String previous = appInfo.userIdentifier;
                // Only a change from one non-null id to a different one invalidates the app info.
                // A first assignment from null, or setting the same value again, only stores the
                // id.
                boolean changed = previous != null && !previous.equals(userIdentifier);
                appInfo.userIdentifier = userIdentifier;
                if (changed) {
                    component.getAppInfo().invalidate();
                }
                return;
            }
            case 23: {
                MeasurementService measurementService = (MeasurementService) obj2;
                SessionIdProvider provider = measurementService.sessionIdProvider();
                SessionFlagsHolder.INSTANCE.get();
                Long sessionId;
                // Opcode 23 answers a session id request. The id is null when the flag is off,
                // when analytics consent is denied, when the session has expired at the current
                // time, or when the stored id is 0.
                if (provider.config().isEnabled(null, FlagRegistry.SESSION_ID_ACCESS)) {
                    if (provider.prefs().getConsentState().allowsAnalytics()) {
                        MeasurementPrefs sessionPrefs = provider.prefs();
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && provider.prefs().sessionId.getValue() != 0L) {
                            sessionId = provider.prefs().sessionId.getValue();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        provider.logger().trace.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    }
                } else {
                    provider.logger().trace.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                Object receiver = firstArg;
                // A found id is delivered through the utils helper. Otherwise the receiver gets
                // null, and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    MeasurementUtils utils = ((MeasurementContext) measurementService.context).utils;
                    MeasurementContext.requireComponentReady(utils);
                    utils.deliverLong((BundleReceiver) receiver, sessionId);
                } else {
                    try {
                        ((BundleReceiver) receiver).onResult(null);
                    } catch (RemoteException e4) {
                        Logger2 logger = ((MeasurementContext) measurementService.context).logger;
                        MeasurementContext.requireReady(logger);
                        logger.error.logWithArg(e4, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Opcode 24 applies the Boolean in obj as the measurement-enabled setting on the
            // service in obj2, with true as the second argument.
            case 24:
                ((MeasurementService) obj2).applyMeasurementEnabled((Boolean) obj, true);
                return;
            case 25: {
                MeasurementService measurementService = (MeasurementService) obj2;
                MeasurementPrefs consentPrefs = measurementService.prefs();
                DmaConsent proposedConsent = (DmaConsent) obj;
                // Opcode 25 stores a proposed DMA consent. A smaller source number takes
                // precedence: proposed 30 replaces a current 30, while a current -10 rejects a
                // proposed 30.
                consentPrefs.checkOnWorkerThread();
                DmaConsent currentConsent = consentPrefs.getDmaConsent();
                int proposedSource = proposedConsent.source;
                int currentSource = currentConsent.source;
                ConsentState defaultConsent = ConsentState.DEFAULT;
                // A consent source may only replace one of equal or lower precedence
                boolean stored;
                if (proposedSource <= currentSource) {
                    SharedPreferences.Editor edit = consentPrefs.getPrefs().edit();
                    edit.putString("dma_consent_settings", proposedConsent.serialized);
                    edit.apply();
                    stored = true;
                } else {
                    stored = false;
                }
                // Consent settings go to the service connection only after a successful write. A
                // rejected proposal is logged with its source and nothing is sent.
                if (stored) {
                    measurementService.serviceConnection().sendConsentSettings(false);
                } else {
                    Logger2 logger = measurementService.logger();
                    logger.info.logWithArg(Integer.valueOf(proposedConsent.source), "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 26: {
                SessionManager sessionManager = (SessionManager) obj2;
                // Opcode 26 sends the current screen to the remote service. With no service bound,
                // an error is logged and nothing is sent.
                RemoteMeasurementService remoteService = sessionManager.service;
                if (remoteService == null) {
                    sessionManager.logger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    EventPayload eventPayload = (EventPayload) obj;
                    String screenClass;
                    String packageName;
                    long screenId;
                    String screenName;
                    // A null payload sends screen id 0 with a null name and class; the package
                    // name is sent in both cases.
                    if (eventPayload == null) {
                        packageName = sessionManager.getContext().getPackageName();
                        screenId = 0L;
                        screenName = null;
                        screenClass = null;
                    } else {
                        screenId = eventPayload.screenId;
                        screenName = eventPayload.screenName;
                        screenClass = eventPayload.screenClass;
                        packageName = sessionManager.getContext().getPackageName();
                    }
                    remoteService.setCurrentScreen(screenId, screenName, screenClass, packageName);
                    // Service activity is recorded only after the call succeeds; a RemoteException
                    // is logged and skips it.
                    sessionManager.recordServiceActivity();
                    return;
                } catch (RemoteException e5) {
                    sessionManager.logger().error.logWithArg(e5, "Failed to send current screen to the service");
                    return;
                }
            }
            case 27: {
                SessionManager sessionManager = ((ServiceConnectionListener) obj2).manager;
                ComponentName componentName = (ComponentName) obj;
                // Opcode 27 handles a service disconnect. Only a manager that still holds a
                // service clears it and reconnects, so a repeated disconnect does nothing.
                sessionManager.checkOnWorkerThread();
                if (sessionManager.service != null) {
                    sessionManager.service = null;
                    sessionManager.logger().verbose.logWithArg(componentName, "Disconnected from device MeasurementService");
                    sessionManager.checkOnWorkerThread();
                    sessionManager.reconnect();
                    return;
                }
                return;
            }
            case 28:
                // Opcode 28 is set only by the engine constructor and runs queueRunnable on the
                // engine and runnable stored there.
                queueRunnable();
                return;
            default: {
                // Any other opcode sets the event interceptor from obj on the measurement service
                // reached through obj2, on the worker thread.
                MeasurementService measurementService = ((AppMeasurementDynamiteService) obj2).d.measurementService;
                MeasurementContext.requireInitialized(measurementService);
                ListenerHolder interceptor = (ListenerHolder) obj;
                measurementService.checkOnWorkerThread();
                measurementService.assertInitialized();
                // A non-null interceptor may replace only an empty slot or the same instance; any
                // other value fails checkState. A null value is always stored, which clears the
                // slot.
                if (interceptor != null) {
                    ListenerHolder current = measurementService.eventInterceptor;
                    if (interceptor != current) {
                        SdkHelpers.checkState("EventInterceptor already set.", current == null);
                    }
                }
                measurementService.eventInterceptor = interceptor;
                return;
            }
        }
    }

    /**
     * Stores its arguments crosswise: the first parameter goes to secondArg and the third to
     * firstArg. Example: new DispatchRunnable(service, 25, consent) gives firstArg consent and
     * secondArg service.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.opcode = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    /**
     * Fixes the opcode at 28, so run calls queueRunnable with this engine and runnable.
     */
    public DispatchRunnable(MeasurementEngine engine, Runnable runnable) {
        this.opcode = 28;
        this.firstArg = engine;
        this.secondArg = runnable;
    }

    /**
     * Stores the arguments in order, the first in firstArg and the second in secondArg, with the
     * opcode last.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }
}

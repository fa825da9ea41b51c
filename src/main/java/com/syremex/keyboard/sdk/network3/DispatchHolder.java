/*
 * Wraps a single delegate object behind one class that implements many callback, factory and
 * loader interfaces, with `kind` recording which constructor built it. Each constructor picks the
 * delegate's type, sometimes by SDK level. Each method casts `delegate` to the type it needs, so a
 * method works only on a holder whose constructor stored that type; otherwise the cast throws
 * ClassCastException. The methods fall into groups: reading notification parameters from a copied
 * Bundle, writing protobuf fields through a CodedOutputStream, starting and updating analytics
 * sessions on a SessionTracker, naming and writing network cache files, and small forwards for
 * menus, side sheets, swipe dismissal, voice input and security engines. Only build() reads
 * `kind`; every other method relies on the delegate's runtime type alone.
 */
package com.syremex.keyboard.sdk.network3;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.syremex.keyboard.sdk.accessibility.AccessibilityCommand;
import com.syremex.keyboard.sdk.mlkit.MultiAdapter;
import com.syremex.keyboard.sdk.appcompat.AppCompatDelegateImpl;
import com.syremex.keyboard.sdk.audio.AudioAttributesApi29;
import com.syremex.keyboard.sdk.audio.AudioAttributesApi32;
import com.syremex.keyboard.sdk.audio.AudioAttributesConfig;
import com.syremex.keyboard.sdk.clock.DefaultClock;
import com.syremex.keyboard.sdk.common.ContextHolder;
import com.syremex.keyboard.sdk.common.ModelCache;
import com.syremex.keyboard.sdk.common.StringHelper;
import com.syremex.keyboard.sdk.core.DefaultDelegate;
import com.syremex.keyboard.sdk.crypto.EngineFactory;
import com.syremex.keyboard.sdk.crypto.EngineProvider;
import com.syremex.keyboard.sdk.crypto.EngineWrapper;
import com.syremex.keyboard.sdk.digest.StateHolder;
import com.syremex.keyboard.sdk.events.ModeDispatcher;
import com.syremex.keyboard.sdk.events.StateListener;
import com.syremex.keyboard.sdk.flags.ReferrerFlags;
import com.syremex.keyboard.sdk.flags.ReferrerFlagsProvider;
import com.syremex.keyboard.sdk.flags.SessionFlags;
import com.syremex.keyboard.sdk.flow.FlowCallback;
import com.syremex.keyboard.sdk.input.InputContextHolder;
import com.syremex.keyboard.sdk.logging.LogDelegate;
import com.syremex.keyboard.sdk.logging.LottieLogger;
import com.syremex.keyboard.sdk.measurement.Flags;
import com.syremex.keyboard.sdk.measurement.Logger;
import com.syremex.keyboard.sdk.measurement.MeasurementHost;
import com.syremex.keyboard.sdk.measurement.MeasurementState;
import com.syremex.keyboard.sdk.measurement.PersistedConfig;
import com.syremex.keyboard.sdk.measurement.SessionTracker;
import com.syremex.keyboard.sdk.media.Util;
import com.syremex.keyboard.sdk.menu.MenuBuilder;
import com.syremex.keyboard.sdk.menu.MenuPresenterCallback;
import com.syremex.keyboard.sdk.model.ByteArrayLoader;
import com.syremex.keyboard.sdk.model.ModelLoader;
import com.syremex.keyboard.sdk.model.ModelLoaderFactory;
import com.syremex.keyboard.sdk.model.MultiModelLoaderFactory;
import com.syremex.keyboard.sdk.model.ResourceLoader;
import com.syremex.keyboard.sdk.navhost.NavigationSession;
import com.syremex.keyboard.sdk.navhost.NavigationState;
import com.syremex.keyboard.sdk.navigation.NavGraph;
import com.syremex.keyboard.sdk.navigation.NavGraphListener;
import com.syremex.keyboard.sdk.pool.ObjectFactory;
import com.syremex.keyboard.sdk.protobuf.AbstractMessageLite;
import com.syremex.keyboard.sdk.protobuf.ByteString;
import com.syremex.keyboard.sdk.protobuf.CodedOutputStream;
import com.syremex.keyboard.sdk.protobuf.Internal;
import com.syremex.keyboard.sdk.protobuf.Schema;
import com.syremex.keyboard.sdk.render.RenderTarget;
import com.syremex.keyboard.sdk.stream.HttpUrlLoader;
import com.syremex.keyboard.sdk.util.Preconditions;
import com.syremex.keyboard.sdk.util.ProfileDiagnostics;
import com.syremex.keyboard.sdk.vector.CurveTo;
import com.syremex.keyboard.sdk.view.ContentInfoBuilderApi31;
import com.syremex.keyboard.sdk.view.ContentInfoBuilderCompat;
import com.syremex.keyboard.sdk.view.ViewCompat;
import com.syremex.keyboard.sdk.view.ViewCompatApi17;
import com.syremex.keyboard.sdk.view.WindowControllerApi20;
import com.syremex.keyboard.sdk.view.WindowControllerApi26;
import com.syremex.keyboard.sdk.view.WindowControllerApi30;
import com.syremex.keyboard.sdk.voice.SpeechRecognitionListener;
import com.syremex.keyboard.sdk.widget.WidgetCallback;
import com.syremex.keyboard.sdk.wrap.TaggedWrapper;
import com.bumptech.glide.module.GlideModule;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One holder type serves every interface listed here, so callers must pair each interface method
 * with a holder built around the matching delegate, for example onCloseMenu with an
 * AppCompatDelegateImpl or startSession with a SessionTracker.
 */
public class DispatchHolder implements MenuPresenterCallback, WidgetCallback, StateListener, ObjectFactory,
        ModelLoaderFactory, SpeechRecognitionListener, AccessibilityCommand, EngineProvider, FlowCallback {
    /**
     * Set by every constructor and only read by build(), where 12 and 13 choose a specific loader
     * and any other value falls to the HttpUrlLoader branch.
     */
    public int kind;
    /**
     * Final and assigned once per constructor path; its runtime type decides which methods can be
     * called without a ClassCastException.
     */
    public final Object delegate;

    public DispatchHolder() {
        this.kind = 19;
        this.delegate = new DefaultDelegate(5);
    }

    /**
     * 12 creates an InputContextHolder that refers back to this holder, 14 creates an empty
     * ModelCache, and any other value creates a 32-slot ArrayList that curveTo appends to.
     */
    public DispatchHolder(int n) {
        this.kind = n;
        if (n != 12) {
            if (n != 14) {
                this.delegate = new ArrayList<>(32);
                return;
            }
            this.delegate = new ModelCache((StringHelper) null);
            return;
        }
        this.delegate = new InputContextHolder(this, 12);
    }

    /**
     * On API 31 and later the content-info builder uses the platform implementation; below that it
     * uses the compat builder, and both receive the same clip and int.
     */
    public DispatchHolder(ClipData clipData, int n) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 31) {
            this.delegate = new ContentInfoBuilderApi31(clipData, n);
            return;
        }
        this.delegate = new ContentInfoBuilderCompat(clipData, n);
    }

    /**
     * Stores a copy, so later changes to the caller's bundle are not seen by getString and the
     * other notification readers; a null bundle fails at once with NullPointerException("data").
     */
    public DispatchHolder(Bundle bundle) {
        this.kind = 28;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.delegate = new Bundle(bundle);
    }

    /**
     * Chooses the window controller by SDK level: 30 and up, then 26 to 29, then everything older.
     */
    public DispatchHolder(Window window, View view) {
        this.kind = 7;
        new MultiAdapter(view);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.delegate = new WindowControllerApi30(window);
            return;
        }
        if (sdkInt >= 26) {
            this.delegate = new WindowControllerApi26(window);
            return;
        }
        this.delegate = new WindowControllerApi20(window);
    }

    public DispatchHolder(EngineWrapper engineWrapper) {
        this(engineWrapper, 25);
    }

    /**
     * The usage, content type and flags are always set; capture policy is applied only on SDK 29+
     * and spatialization behavior only on SDK 32+. The SDK level is read from Util.SDK_INT rather
     * than Build.
     */
    public DispatchHolder(AudioAttributesConfig config) {
        this.kind = 17;
        AudioAttributes.Builder usage = new AudioAttributes.Builder()
                .setContentType(config.contentType)
                .setFlags(config.flags)
                .setUsage(config.usage);
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(usage, config.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(usage, config.spatializationBehavior);
        }
        // The built AudioAttributes becomes the delegate, so later changes to the config object
        // have no effect on it.
        this.delegate = usage.build();
    }

    /**
     * The int is not used; this builds the same attributes as the single-argument constructor.
     */
    public DispatchHolder(AudioAttributesConfig config, int n) {
        this(config);
    }

    public DispatchHolder(MeasurementState state) {
        this.kind = 21;
        // Rejects a null state here, at construction, instead of at first use.
        Preconditions.checkNotNull(state);
        this.delegate = state;
    }

    /**
     * A null stream throws NullPointerException("output") before the back-reference is stored.
     */
    public DispatchHolder(CodedOutputStream output) {
        this.kind = 29;
        Charset charset = Internal.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        // Stores this holder on the stream so writeGroup can pass `output.wrapper` to the schema
        // and nested fields are written back through these same forwarding methods.
        output.wrapper = this;
    }

    public DispatchHolder(RenderTarget renderTarget) {
        this(renderTarget, 18);
    }

    public DispatchHolder(SideSheetBehavior sideSheetBehavior) {
        this.kind = 24;
        this.delegate = sideSheetBehavior;
    }

    /**
     * General path used by the EngineWrapper and RenderTarget constructors (kinds 25 and 18) and
     * by any caller that supplies its own delegate and kind.
     */
    public DispatchHolder(Object object, int n) {
        this.kind = n;
        this.delegate = object;
    }

    // Loads and returns a Glide module by class name; any non-module instance is rejected.
    public static GlideModule instantiateModule(String s) {
        Class<?> moduleClass;
        try {
            // The class is looked up by name with the default class loader; a missing class
            // becomes IllegalArgumentException so the name appears in the error.
            moduleClass = Class.forName(s);
        }
        catch(ClassNotFoundException classNotFoundException) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", classNotFoundException);
        }
        Object module;
        try {
            // Requires a public or otherwise accessible no-argument constructor; any reflective
            // failure is rethrown as RuntimeException by the helper below.
            module = moduleClass.getDeclaredConstructor().newInstance();
        }
        catch(InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException exception) {
            throwInstantiationFailure(moduleClass, exception);
            // throwInstantiationFailure always throws, so this statement is never reached; it lets
            // the compiler treat `module` as definitely assigned after the catch.
            throw null;
        }
        // A class that loads and instantiates but is not a GlideModule is rejected here, and its
        // instance is included in the message.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(StringHelper.concat("Expected instanceof GlideModule, but found: ", module));
        }
        return (GlideModule) module;
    }

    /**
     * Always throws, never returns; the class name is part of the message and the reflective
     * exception is kept as the cause.
     */
    public static void throwInstantiationFailure(Class moduleClass, ReflectiveOperationException exception) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, exception);
    }

    /**
     * Used to shorten keys in log messages: "gcm.n.title" becomes "title" because the
     * six-character prefix is removed, while "gcm.notification.title" and other keys are returned
     * unchanged.
     */
    public static String stripGcmPrefix(String s) {
        return s.startsWith("gcm.n.") ? s.substring(6) : s;
    }

    // Builds a file name from the url; names that are too long are replaced by their MD5 hex digest.
    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        // Temp files get the extension's temp form, so writeTempCacheFile produces a name distinct
        // from the final file's name for the same url.
        String suffix;
        if (isTemp) {
            suffix = extension.tempExtension();
        } else {
            suffix = extension.extension;
        }
        String name = url.replaceAll("\\W+", "");
        // The limit leaves room for the suffix: with a five-character suffix the cleaned url may
        // be up to 237 characters before hashing; the 13-character prefix is not counted.
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            }
            catch(NoSuchAlgorithmException unused_ex) {
                // If MD5 is unavailable the name is cut to the limit instead, so long names still
                // stay within the same bound.
                name = name.substring(0, maxLength);
                return StringHelper.concat("lottie_cache_", name, suffix);
            }
            // Hashes the cleaned name using the platform default charset; the 16-byte MD5 result
            // always yields a 32-character name.
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // Each byte becomes two lowercase hex digits, for example -1 gives "ff" and 10
                // gives "0a".
                builder.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            name = builder.toString();
        }
        return StringHelper.concat("lottie_cache_", name, suffix);
    }

    /**
     * True only when "gcm.n.e" or its "gcm.notification.e" form holds exactly "1"; a missing key
     * or any other value yields false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // The window callback may be null, in which case nothing is notified, but the method still
        // reports the submenu as handled.
        Window.Callback callback = ((AppCompatDelegateImpl) this.delegate).getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    // Keeps only the analytics keys of the message data.
    public final Bundle analyticsParams() {
        // Iterates the original bundle's keys while removing from the copy, so the loop never
        // changes the set it is walking.
        Bundle bundle = (Bundle) this.delegate;
        Bundle params = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            // Only "from" and keys with the "google.c.a." prefix survive; for example {from,
            // google.c.a.c_id, gcm.n.title} keeps the first two.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                params.remove(key);
            }
        }
        return params;
    }

    public final File getCacheDirectory() {
        // The delegate must be a ContextHolder whose context is a Context; the directory is
        // created under the app cache directory.
        Context context = (Context) ((ContextHolder) this.delegate).context;
        LogDelegate logDelegate = LottieLogger.INSTANCE;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file at this path would stop mkdirs from creating the directory, so it is
        // deleted first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final void writeBool(int n, boolean z) throws IOException {
        ((CodedOutputStream) this.delegate).writeBool(n, z);
    }

    public final void writeBytes(int n, ByteString bytes) throws IOException {
        ((CodedOutputStream) this.delegate).writeBytes(n, bytes);
    }

    /**
     * The field number is the second argument here, unlike the other writers; the double's raw bit
     * pattern is written as a fixed 64-bit value.
     */
    public final void writeDouble(double f, int n) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeFixed64(n, Double.doubleToRawLongBits(f));
    }

    /**
     * Enum values go out exactly as int32 fields.
     */
    public final void writeEnum(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(n, v);
    }

    public final void writeFixed32(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(n, v);
    }

    public final void writeFixed64(int n, long v) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(n, v);
    }

    /**
     * The float's raw bit pattern is written as a fixed 32-bit value.
     */
    public final void writeFloat(int n, float f) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeFixed32(n, Float.floatToRawIntBits(f));
    }

    // Groups are delimited by a start tag (wire type 3) and an end tag (wire type 4).
    public final void writeGroup(int n, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        AbstractMessageLite message = (AbstractMessageLite) value;
        output.writeTag(n, 3);
        // The nested message is written through the wrapper stored by the CodedOutputStream
        // constructor, between the start and end tags.
        schema.writeTo(message, output.wrapper);
        output.writeTag(n, 4);
    }

    public final void writeInt32(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(n, v);
    }

    /**
     * The signed value is passed unchanged to writeUInt64.
     */
    public final void writeInt64(int n, long v) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(n, v);
    }

    /**
     * The value must be an AbstractMessageLite; the stream writes it with the given schema as a
     * nested message field.
     */
    public final void writeMessage(int n, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.delegate).writeMessage(n, (AbstractMessageLite) value, schema);
    }

    /**
     * Signed fixed values use the same 32-bit writer as unsigned ones; only the bit pattern is
     * written.
     */
    public final void writeSFixed32(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(n, v);
    }

    /**
     * Same 64-bit writer as writeFixed64, so the signed value's bits are written unchanged.
     */
    public final void writeSFixed64(int n, long v) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(n, v);
    }

    // ZigZag encoding.
    public final void writeSInt32(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt32(n, v >> 31 ^ v << 1);
    }

    // ZigZag encoding.
    public final void writeSInt64(int n, long v) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(n, v >> 63 ^ v << 1);
    }

    public final File writeTempCacheFile(String url, InputStream inputStream, FileExtension extension) throws IOException {
        // The temp form of the name is used, so a partly written download never takes the final
        // cache name.
        String fileName = cacheFileName(url, extension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in chunks of up to 1024 bytes until read returns -1, writing only the
                // bytes actually read each time.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        // On success the returned file holds the full stream; on failure the exception propagates
        // and a partial file may remain.
        return file;
    }

    public final void writeUInt32(int n, int v) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt32(n, v);
    }

    public final void writeUInt64(int n, long v) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(n, v);
    }

    /**
     * Checks the session timeout against the current wall-clock time and, when it has expired,
     * flags that a new session is due.
     */
    public final void startSessionIfExpired() {
        SessionTracker tracker = (SessionTracker) this.delegate;
        // Must run on the tracker's worker thread, as must updateSession and startSession.
        tracker.checkOnWorkerThread();
        PersistedConfig config = tracker.getPersistedConfig();
        ((DefaultClock) tracker.getClock()).getClass();
        if (config.isSessionExpired(System.currentTimeMillis())) {
            // The flag is set even when the app is not in the foreground, so the next
            // updateSession call starts the session instead.
            tracker.getPersistedConfig().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is IMPORTANCE_FOREGROUND
            if (info.importance == 100) {
                tracker.getLogger().debug.log("Detected application was in foreground");
                ((DefaultClock) tracker.getClock()).getClass();
                // A foreground app starts its session at once and is marked as not in the
                // background.
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Called with the activity timestamp; it records that time and starts a session when one is
     * due, whether expiry was detected here or earlier.
     */
    public final void updateSession(long timestamp, boolean inBackground) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorkerThread();
        // Unlike startSessionIfExpired, this also requires the tracker to be initialized.
        tracker.checkInitialized();
        if (tracker.getPersistedConfig().isSessionExpired(timestamp)) {
            tracker.getPersistedConfig().startNewSession.set(true);
            SessionFlags.load();
            // When this flag is on, the service client is also told that a new session began as
            // soon as expiry is seen.
            if (tracker.getConfig().isFlagEnabled(null, Flags.RESET_ON_NEW_SESSION)) {
                tracker.getServiceClient().onNewSession();
            }
        }
        // Last activity is written after the expiry check, so the check compares against the
        // previous activity time.
        tracker.getPersistedConfig().lastActivityTime.set(timestamp);
        // The flag may already be true from startSessionIfExpired or from an earlier attempt that
        // returned early because the host was disabled.
        if (tracker.getPersistedConfig().startNewSession.get()) {
            startSession(timestamp, inBackground);
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * Starts an analytics session: it stores the session id, clears the pending-session flag and
     * logs the session-start event, plus a referrer event when one is stored.
     */
    public final void startSession(long timestamp, boolean inBackground) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorkerThread();
        // When the host is disabled nothing changes, so a pending flag stays set for a later call.
        if (!((MeasurementHost) tracker.host).isEnabled()) {
            return;
        }
        tracker.getPersistedConfig().lastActivityTime.set(timestamp);
        ((DefaultClock) tracker.getClock()).getClass();
        // Elapsed realtime is used only in the debug log line.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = tracker.getLogger();
        Long elapsed = elapsedRealtime;
        logger.debug.log(elapsed, "Session started, time");
        // The session id is the timestamp in whole seconds, for example 12,345,678 ms gives
        // 12,345.
        Long sessionId = timestamp / 1000L;
        tracker.getEventLogger().setUserProperty("auto", "_sid", sessionId, timestamp);
        PersistedConfig config = tracker.getPersistedConfig();
        long sessionIdValue = sessionId;
        config.sessionId.set(sessionIdValue);
        // Cleared only after the id is persisted, so the session is not started again by the next
        // updateSession.
        tracker.getPersistedConfig().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // "_aib" is added only when both the flag is on and the caller reported the app as in the
        // background.
        if (tracker.getConfig().isFlagEnabled(null, Flags.APP_IN_BACKGROUND) && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        tracker.getEventLogger().logEvent(timestamp, bundle, "auto", "_s");
        ((ReferrerFlags) ReferrerFlagsProvider.supplier.get()).getClass();
        if (tracker.getConfig().isFlagEnabled(null, Flags.SESSION_REFERRER)) {
            String referrer = tracker.getPersistedConfig().sessionReferrer.get();
            // An empty or missing stored referrer skips the "_ssr" event.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                tracker.getEventLogger().logEvent(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Object create() {
        try {
            // Each call returns a new holder around its own SHA-256 digest, so pooled objects do
            // not share digest state.
            return new StateHolder(MessageDigest.getInstance("SHA-256"));
        }
        catch(NoSuchAlgorithmException exception) {
            // A missing SHA-256 algorithm surfaces as an unchecked RuntimeException.
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void onStateChanged(int n) {
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {
        ((AppCompatDelegateImpl) this.delegate).checkCloseActionMenu(menu);
    }

    /**
     * Appends one cubic segment to the ArrayList delegate created by the int constructor for kinds
     * other than 12 and 14.
     */
    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        ((ArrayList) this.delegate).add(new CurveTo(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public final void onFinish() {
        // Notifies the listener only when there is a current entry, and then always updates the
        // state toward the session's target.
        NavigationSession session = (NavigationSession) this.delegate;
        NavigationState state = session.state;
        if (state.current != null) {
            NavGraphListener listener = state.listener;
            if (listener != null) {
                ((ModeDispatcher) listener).dispatch(NavGraph.AUTO);
            }
        }
        NavigationState.update(session.state, session.target);
    }

    @Override
    public final boolean perform(View view) {
        // Returns true and performs the dismissal only when the behavior allows this view to be
        // swiped away.
        boolean z = false;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            // v is 1 for layout direction 1 and 0 otherwise; only the layout direction is read
            // from ViewCompatApi17.
            int v = ViewCompatApi17.getLayoutDirection(view) == 1 ? 1 : 0;
            int e = swipeDismissBehavior.swipeDirection;
            // The view moves left (z true) for direction 0 with v = 1 or direction 1 with v = 0;
            // for example, direction 0 with v = 0 moves it right by its own width.
            if (e == 0 && v != 0 || e == 1 && v == 0) {
                z = true;
            }
            int width = view.getWidth();
            if (z) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            // The view is moved off by its full width and made invisible before the listener is
            // told about the dismissal.
            view.setAlpha(0.0f);
            TaggedWrapper listener = swipeDismissBehavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * True for "1" or any case of "true"; a missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public final boolean getBoolean(String key) {
        String s = getString(key);
        return "1".equals(s) || Boolean.parseBoolean(s);
    }

    /**
     * Derived from the hidden offset, for example 1080 − 400 − 16 = 664; a child wider than the
     * parent is clamped to 0.
     */
    public final int getExpandedOffset() {
        int hiddenOffset = getHiddenOffset();
        SideSheetBehavior behavior = (SideSheetBehavior) this.delegate;
        return Math.max(0, hiddenOffset - behavior.childWidth - behavior.innerMargin);
    }

    public final int getHiddenOffset() {
        return ((SideSheetBehavior) this.delegate).parentWidth;
    }

    /**
     * Returns null both for a missing or empty value and for text that is not an int; only the
     * failed parse is logged.
     */
    public final Integer getInteger(String key) {
        String s = getString(key);
        if (!TextUtils.isEmpty(s)) {
            try {
                return Integer.parseInt(s);
            }
            catch(NumberFormatException unused_ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + s + ") into an int");
                return null;
            }
        }
        return null;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 12 must hold an InputContextHolder and kind 13 a Resources; every other kind falls
        // through to HttpUrlLoader and must hold a ModelCache, as the int constructor creates for
        // 14.
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 12:
                return new ByteArrayLoader((InputContextHolder) delegate, 1);
            case 13:
                // The resource loader is built on a Uri-to-InputStream loader obtained from the
                // same factory.
                return new ResourceLoader((Resources) delegate, factory.build(Uri.class, InputStream.class));
            default:
                return new HttpUrlLoader((ModelCache) delegate);
        }
    }

    /**
     * Returns null for a missing or empty value and for malformed JSON; only the parse failure is
     * logged.
     */
    public final JSONArray getJSONArray(String key) {
        String s = getString(key);
        if (!TextUtils.isEmpty(s)) {
            try {
                return new JSONArray(s);
            }
            catch(JSONException unused_ex) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + s + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onDiagnosticReceived() {
        ProfileDiagnostics.diagnostics.onDiagnosticReceived();
    }

    // Returns color, on time and off time, or null when the settings are invalid.
    public final int[] getLightSettings() {
        // Both a missing value and malformed JSON produce null here without any light-settings log
        // message.
        JSONArray array = getJSONArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        String message;
        try {
            // A wrong length is raised as JSONException, so it leads to the same log-and-null path
            // as other JSON errors.
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for unknown color text; this and
            // the rejected value below are logged with the exception message.
            int color = Color.parseColor(array.optString(0));
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = color;
            // optInt returns 0 for entries that are not numbers, so ["#FF0000","x",200] still
            // returns the color, 0 and 200.
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        }
        catch(JSONException unused_ex) {
            message = "LightSettings is invalid: " + array + ". Skipping setting LightSettings";
        }
        catch(IllegalArgumentException exception) {
            message = "LightSettings is invalid: " + array + ". " + exception.getMessage() + ". Skipping setting LightSettings";
        }
        Log.w("NotificationParams", message);
        return null;
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        // Forwards to the shared diagnostics first, then sets the code on the receiver, so the
        // delegate must be a ProfileInstallReceiver.
        ProfileDiagnostics.diagnostics.onResultReceived(code, data);
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    public final Uri getLink() {
        // The Android-specific link wins; the generic link is read only when it is missing or
        // empty, and null is returned if both are.
        String s = getString("gcm.n.link_android");
        if (TextUtils.isEmpty(s)) {
            s = getString("gcm.n.link");
        }
        if (!TextUtils.isEmpty(s)) {
            return Uri.parse(s);
        }
        return null;
    }

    /**
     * Reads the "_loc_args" array for the key, for example "gcm.n.body" uses
     * "gcm.n.body_loc_args"; each entry is converted to a string.
     */
    public final Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJSONArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    // Tries the preferred security providers first and falls back to the default one.
    @Override
    public final Object createEngine() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Providers are tried in this order, and any that is not installed is skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        EngineFactory factory = EngineFactory.instance;
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstException = null;
        for (Provider provider : providers) {
            try {
                // The first provider whose lookup succeeds is returned; a provider that throws is
                // passed over and the loop moves on.
                return ((EngineWrapper) this.delegate).getInstance(provider);
            }
            catch(Exception exception) {
                if (firstException == null) {
                    firstException = exception;
                }
            }
        }
        // Reached when no listed provider is installed or all of them failed; exceptions from this
        // call propagate to the caller.
        return ((EngineWrapper) this.delegate).getInstance(null);
    }

    public final String getLocalizationResourceForKey(String key) {
        return getString(key.concat("_loc_key"));
    }

    /**
     * Returns null when the event time is missing, empty or not a valid long; only a failed parse
     * is logged.
     */
    public final Long getEventTime() {
        String s = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(s)) {
            try {
                return Long.parseLong(s);
            }
            catch(NumberFormatException unused_ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + s + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * A literal value for the key wins; otherwise the string resource named by the key's
     * "_loc_key" value is used, formatted with the "_loc_args" array when present. Null means the
     * caller should use its default.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceName = getLocalizationResourceForKey(key);
        if (!TextUtils.isEmpty(resourceName)) {
            int identifier = resources.getIdentifier(resourceName, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name in the given package.
            if (identifier == 0) {
                Log.w("NotificationParams",
                        stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] args = getLocalizationArgs(key);
                if (args == null) {
                    return resources.getString(identifier);
                }
                try {
                    // Format placeholders are filled from the args; too few args throw
                    // MissingFormatArgumentException, which is logged and leads to null.
                    return resources.getString(identifier, args);
                }
                catch(MissingFormatArgumentException exception) {
                    Log.w("NotificationParams",
                            "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args)
                            + " Default value will be used.", exception);
                }
            }
        }
        return null;
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public final String getString(String key) {
        // A key present as given always wins, so only a missing "gcm.n." key is retried under its
        // "gcm.notification." form.
        Bundle bundle = (Bundle) this.delegate;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey;
            if (!key.startsWith("gcm.n.")) {
                altKey = key;
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.");
            }
            // If neither form exists the original key is looked up, so getString returns null, for
            // example for a missing "gcm.n.title".
            if (bundle.containsKey(altKey)) {
                key = altKey;
            }
        }
        return bundle.getString(key);
    }

    public final long[] getVibrateTimings() {
        // A missing or malformed value gives null before any length check.
        JSONArray jsonArray = getJSONArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // At least two entries are required, so [200] is rejected while [0, 200, 100] becomes
            // {0, 200, 100}.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong returns 0 for entries that are not numbers, so such entries become
                // zero-length timings instead of errors.
                timings[i] = jsonArray.optLong(i);
            }
            return timings;
        }
        catch(JSONException | NumberFormatException unused_ex) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    // Switches to the first enabled Google input method that offers a voice subtype.
    @Override
    public final void startVoiceInput(String s) {
        InputMethodService service = (InputMethodService) this.delegate;
        // Only enabled input methods are considered, in the order the system returns them.
        InputMethodManager inputMethodManager = (InputMethodManager) service.getSystemService("input_method");
        Iterator<InputMethodInfo> it = inputMethodManager.getEnabledInputMethodList().iterator();
        InputMethodInfo voiceIme = null;
        search:
        while (it.hasNext()) {
            InputMethodInfo info = it.next();
            for (int i = 0; i < info.getSubtypeCount(); i++) {
                if ("voice".equals(info.getSubtypeAt(i).getMode())
                        && info.getComponent().getPackageName().startsWith("com.google.android")) {
                    voiceIme = info;
                    // The labeled break leaves both loops at the first subtype in "voice" mode
                    // whose package starts with the given prefix.
                    break search;
                }
            }
        }
        // When no matching input method is enabled, the request is ignored.
        if (voiceIme == null) {
            return;
        }
        // The switch is tied to this service's window token.
        IBinder token = service.getWindow().getWindow().getAttributes().token;
        String id = voiceIme.getId();
        List<InputMethodSubtype> shortcutSubtypes = (List) inputMethodManager.getShortcutInputMethodsAndSubtypes().get(voiceIme);
        // Uses the first shortcut subtype registered for that input method, or null when there is
        // none.
        InputMethodSubtype subtype = shortcutSubtypes != null && shortcutSubtypes.size() > 0 ? shortcutSubtypes.get(0) : null;
        inputMethodManager.setInputMethodAndSubtype(token, id, subtype);
    }

    @Override
    public void onError(int n) {
    }
}

/*
 * Adapts one target object to many unrelated callbacks: menu and toolbar events, font style
 * lookups, loaders and fetchers, crash handling, measurement events, rollout parsing, JSON
 * encoding and protobuf field writing. Each instance serves a single role. The constructor records
 * a kind and stores the target, and each method that uses the target casts it to the type it
 * needs, so calling a method meant for another role throws ClassCastException. Only createLoader
 * and toString branch on kind. The protobuf writer methods forward to a ProtoOutputStream that the
 * stream constructor links back to this adapter.
 */
package com.syremex.keyboard.sdk.mlkit;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.viewpager2.widget.ViewPager2;

import com.syremex.keyboard.sdk.accessibility.ViewCommand;
import com.syremex.keyboard.sdk.analytics2.EventLogger;
import com.syremex.keyboard.sdk.analytics2.MeasurementContext;
import com.syremex.keyboard.sdk.analytics2.MeasurementService;
import com.syremex.keyboard.sdk.appbar.ToolbarBar;
import com.syremex.keyboard.sdk.collection.CompactMap;
import com.syremex.keyboard.sdk.common.SettingsProvider;
import com.syremex.keyboard.sdk.common.TaskFactory;
import com.syremex.keyboard.sdk.config.ConfigContainer;
import com.syremex.keyboard.sdk.config.ConfigGetter;
import com.syremex.keyboard.sdk.connection.ConnectionStatus;
import com.syremex.keyboard.sdk.crash.CrashController;
import com.syremex.keyboard.sdk.crash.TaskAwaiter;
import com.syremex.keyboard.sdk.crash.UncaughtExceptionTask;
import com.syremex.keyboard.sdk.errors.LoadException;
import com.syremex.keyboard.sdk.fetch.Fetcher;
import com.syremex.keyboard.sdk.fetch.FetcherFactory;
import com.syremex.keyboard.sdk.fetch.UriFetcher;
import com.syremex.keyboard.sdk.fonts.FontEntry;
import com.syremex.keyboard.sdk.gms.ConnectionReportCallback;
import com.syremex.keyboard.sdk.gms.FailureListener;
import com.syremex.keyboard.sdk.gms.ServiceClient;
import com.syremex.keyboard.sdk.insets.InsetsControllerApi30;
import com.syremex.keyboard.sdk.insets.InsetsControllerLegacy;
import com.syremex.keyboard.sdk.json.JsonEncoderConfig;
import com.syremex.keyboard.sdk.json.JsonValueWriter;
import com.syremex.keyboard.sdk.listeners.MeasurementListener;
import com.syremex.keyboard.sdk.loader.ByteArrayConverter;
import com.syremex.keyboard.sdk.loader.ByteArrayLoader;
import com.syremex.keyboard.sdk.loader.DataHolder;
import com.syremex.keyboard.sdk.loader.DataLoader;
import com.syremex.keyboard.sdk.loader.LoaderFactory;
import com.syremex.keyboard.sdk.loader.MultiLoaderFactory;
import com.syremex.keyboard.sdk.loader.ResourceLoader;
import com.syremex.keyboard.sdk.media.StreamSource;
import com.syremex.keyboard.sdk.menu.MenuCallback;
import com.syremex.keyboard.sdk.menu.MenuModel;
import com.syremex.keyboard.sdk.menu.MenuModelCallback;
import com.syremex.keyboard.sdk.menu.SubMenuModel;
import com.syremex.keyboard.sdk.pager.PageAccessibility;
import com.syremex.keyboard.sdk.proto.ClientHolder;
import com.syremex.keyboard.sdk.proto.ContentFlagMap;
import com.syremex.keyboard.sdk.proto.ListenerWrapper;
import com.syremex.keyboard.sdk.proto.ServiceCallTask;
import com.syremex.keyboard.sdk.protobuf.ByteData;
import com.syremex.keyboard.sdk.protobuf.ProtoCharsets;
import com.syremex.keyboard.sdk.protobuf.ProtoMessage;
import com.syremex.keyboard.sdk.protobuf.ProtoOutputStream;
import com.syremex.keyboard.sdk.protobuf.ProtoSchema;
import com.syremex.keyboard.sdk.remoteconfig.ConfigException;
import com.syremex.keyboard.sdk.reporting.EventSink;
import com.syremex.keyboard.sdk.requests.RequestFragment;
import com.syremex.keyboard.sdk.requests.TreeNode;
import com.syremex.keyboard.sdk.results.ResultListener;
import com.syremex.keyboard.sdk.rollouts.RolloutAssignment;
import com.syremex.keyboard.sdk.rollouts.RolloutAssignmentBuilder;
import com.syremex.keyboard.sdk.rollouts.RolloutsSnapshot;
import com.syremex.keyboard.sdk.source.ValueProvider;
import com.syremex.keyboard.sdk.tasks.PendingTask;
import com.syremex.keyboard.sdk.tasks.TaskContinuation;
import com.syremex.keyboard.sdk.time.WallClock;
import com.syremex.keyboard.sdk.typeface.StyleReader;
import com.syremex.keyboard.sdk.widget.ContentHolder;
import com.syremex.keyboard.sdk.widget.OverflowPresenter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiAdapter implements ContentHolder, MenuModelCallback, MenuCallback, StyleReader, ViewCommand,
        FetcherFactory, ByteArrayConverter, LoaderFactory, DataHolder, TreeNode, ResultListener,
        ConnectionReportCallback, EventLogger, TaskContinuation, ValueProvider {
    // Selects which role this instance plays for the shared target.
    public final int kind;
    /**
     * Role-specific object that methods read through a cast; it stays null for instances built
     * with the int-only constructor.
     */
    public Object target;

    /**
     * The caller chooses the kind and must pass a target of the matching type, since nothing is
     * checked here.
     */
    public MultiAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * API 30 and above get the newer insets controller, and older platform releases get the legacy
     * one.
     */
    public MultiAdapter(View lastSeenDecorView) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new InsetsControllerApi30(lastSeenDecorView);
        } else {
            this.target = new InsetsControllerLegacy(lastSeenDecorView);
        }
    }

    /**
     * Links the stream back to this adapter, so nested group fields written by a schema come back
     * through these writer methods. A null stream throws NullPointerException.
     */
    public MultiAdapter(ProtoOutputStream output) {
        this.kind = 7;
        Charset charset = ProtoCharsets.UTF_8;
        if (output != null) {
            this.target = output;
            output.writerAdapter = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Exposes the first count bytes as big-endian. ByteBuffer.limit throws
     * IllegalArgumentException when count is negative or larger than the array.
     */
    public MultiAdapter(byte[] buffer, int count) {
        this.kind = 15;
        this.target = ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN).limit(count);
    }

    /**
     * Starts with an empty ArrayDeque, which is the collection that snapshot copies.
     */
    public MultiAdapter() {
        this.kind = 11;
        this.target = new ArrayDeque<>();
    }

    /**
     * The argument is not stored and the target stays null, so only methods that never read the
     * target work on such an instance.
     */
    public MultiAdapter(int i) {
        this.kind = 9;
    }

    @Override
    public boolean dispatchMenuItem(MenuModel item) {
        OverflowPresenter presenter = (OverflowPresenter) this.target;
        if (item == presenter.menu) {
            return false;
        }
        ((SubMenuModel) item).item.getClass();
        presenter.getClass();
        MenuCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback == null) {
            return false;
        }
        return callback.dispatchMenuItem(item);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Blocks the crashing thread until the crash task finishes. The controller's monitor
     * serialises concurrent crashes, and the timestamp is taken before submission so that it
     * records the crash moment rather than the moment the task runs. Timeouts and other failures
     * are only logged, never rethrown.
     */
    public void handleUncaughtException(SettingsProvider settings, Thread thread, Throwable ex2) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + ex2 + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = controller.backgroundWorker.submitTask(
                    new UncaughtExceptionTask(controller, currentTimeMillis, ex2, thread, settings));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Loads rows from the content provider into a map, taking the key from the first column and
     * the value from the second. A null cursor or zero rows returns an immutable empty map. Once a
     * cursor exists, it is closed in finally on every path.
     */
    public Object queryCursorMap() {
        ContentFlagMap contentFlagMap = (ContentFlagMap) this.target;
        Cursor query = contentFlagMap.resolver.query(contentFlagMap.uri, ContentFlagMap.COLUMNS, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows use the compact map. Larger results use a HashMap sized to the row
            // count with load factor 1.0, so 1000 rows get a 1024-entry threshold and never
            // resize.
            if (count <= 256) {
                map = new CompactMap(count);
            } else {
                map = new HashMap(count, 1.0f);
            }
            while (query.moveToNext()) {
                // When a key repeats, the value from the last row read wins, as Map.put replaces
                // the earlier value.
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    @Override
    public void checkPendingError() {
        try {
            ((StreamSource) this.target).loader.throwIfFailed();
            LoadException e = ((StreamSource) this.target).fatalError;
            if (e == null) {
                return;
            }
            throw e;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onResult(ConnectionStatus status) {
        if (status.errorCode == 0) {
            ServiceClient client = (ServiceClient) this.target;
            client.connectService(null, client.getScopes());
            return;
        }
        FailureListener listener = ((ServiceClient) this.target).failureListener;
        if (listener != null) {
            listener.onFailed(status);
        }
    }

    @Override
    public void onPanelStateChanged(MenuModel panel, boolean opened) {
        if (panel instanceof SubMenuModel) {
            panel.getRootMenu().close(false);
        }
        MenuCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback != null) {
            callback.onPanelStateChanged(panel, opened);
        }
    }

    /**
     * Stores each listener only once, checking under the list lock with equals against the first
     * element of every stored pair; a duplicate logs a warning and returns. Registration with the
     * service is then tried on the calling thread, outside the lock. If the service is absent or
     * the call throws one of the listed errors, registration is queued as a task through
     * client.execute instead.
     */
    public void registerEventListener(MeasurementListener listener) {
        ClientHolder client = (ClientHolder) this.target;
        client.getClass();
        ListenerWrapper wrapper;
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    Log.w(client.tag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            client.listeners.add(new Pair(listener, wrapper));
        }
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.execute(new ServiceCallTask(client, wrapper, 1));
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementContext) ((MeasurementService) this.target).context).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        MeasurementService measurementService = (MeasurementService) this.target;
        ((WallClock) measurementService.getClock()).getClass();
        measurementService.logEventInternal("auto", name, params, true, true, System.currentTimeMillis());
    }

    @Override
    public int getIndex(Object s) {
        return ((FontEntry) s).weight;
    }

    @Override
    public boolean isItalic(Object s) {
        return ((FontEntry) s).italic;
    }

    @Override
    public DataLoader createLoader(MultiLoaderFactory multiFactory) {
        switch (this.kind) {
            case 13:
                return new ResourceLoader((Resources) this.target, multiFactory.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new ByteArrayLoader(this);
        }
    }

    @Override
    public Fetcher createFetcher(Uri uri) {
        return new UriFetcher((ContentResolver) this.target, uri, 1);
    }

    @Override
    public Object snapshot(PendingTask task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.target);
        return TaskFactory.completed(arrayList);
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PageAccessibility accessibility = (PageAccessibility) this.target;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = accessibility.viewPager;
        if (viewPager.t) {
            viewPager.c(nextItem, true);
        }
        return true;
    }

    @Override
    public void togglePanel(MenuModel panel) {
        ActionMenuView actionMenuView = ((ToolbarBar) this.target).toolbarWrapper.toolbar.menuView;
        boolean overflowShowing;
        if (actionMenuView != null) {
            OverflowPresenter presenter = actionMenuView.w;
            overflowShowing = presenter != null && presenter.isOverflowShowing();
        } else {
            overflowShowing = false;
        }
        if (overflowShowing) {
            ((ToolbarBar) this.target).windowCallback.onPanelClosed(108, panel);
        } else if (((ToolbarBar) this.target).windowCallback.onPreparePanel(0, null, panel)) {
            ((ToolbarBar) this.target).windowCallback.onMenuOpened(108, panel);
        }
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle bundle) {
        if (resultCode == 2) {
            ((EventSink) this.target).send(bundle.getString("events"));
        }
    }

    public String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            encode(writer, value);
        } catch (IOException ignored) {
            // A StringWriter does not fail on write.
        }
        return writer.toString();
    }

    /**
     * Builds a new value writer on every call from the configured object and value encoders, the
     * fallback encoder and the ignoreNulls setting. finish completes the JSON before the
     * underlying writer is flushed.
     */
    public void encode(Writer writer, Object value) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) this.target;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNulls);
        valueWriter.add(value);
        valueWriter.finish();
        valueWriter.writer.flush();
    }

    /**
     * Turns each entry of the rollouts metadata array into an assignment stamped with the
     * container's template version, and collects the assignments in a set. Only the first affected
     * parameter key is used, and an empty key array falls back to an empty key. The key's current
     * value comes from the target config getter. A JSON error in any single entry aborts the whole
     * conversion with a ConfigException.
     */
    public RolloutsSnapshot toRolloutsState(ConfigContainer container) throws ConfigException {
        long templateVersion = container.templateVersion;
        HashSet set = new HashSet<>();
        int index = 0;
        while (true) {
            JSONArray rollouts = container.rolloutsMetadata;
            if (index >= rollouts.length()) {
                return new RolloutsSnapshot(set);
            }
            try {
                JSONObject rollout = rollouts.getJSONObject(index);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // Extra keys only cause a warning: keys [a, b] produce an assignment for a alone.
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys));
                }
                String parameterKey = parameterKeys.optString(0, "");
                String parameterValue = ((ConfigGetter) this.target).getString(parameterKey);
                int marker = RolloutAssignment.MARKER;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 1;
                set.add(builder.build());
                index++;
            } catch (JSONException e) {
                throw new ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
    }

    /**
     * Signed and unsigned fixed32 use the same encoding, the four raw bytes of the int's bits.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((ProtoOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * Floats are written as their raw IEEE 754 bits in a fixed32 field, so 1.0f is written as
     * 0x3F800000.
     */
    public void writeFloatField(int fieldNumber, float value) throws IOException {
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        output.getClass();
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group is written as a start tag with wire type 3, then the message's fields through the
     * stream's linked adapter, then an end tag with wire type 4 and the same field number.
     */
    public void writeGroupField(int fieldNumber, ProtoSchema schema, Object value) throws IOException {
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writerAdapter);
        output.writeTag(fieldNumber, 4);
    }

    public void writeEnumField(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    public void writeSFixed64Field(int fieldNumber, long value) throws IOException {
        ((ProtoOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    public void writeMessageField(int fieldNumber, ProtoSchema schema, Object value) throws IOException {
        ((ProtoOutputStream) this.target).writeMessage(fieldNumber, (ProtoMessage) value, schema);
    }

    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    /**
     * int64 shares the varint encoding of uint64 over all 64 bits, so a negative value takes ten
     * bytes.
     */
    public void writeInt64Field(int fieldNumber, long value) throws IOException {
        ((ProtoOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    /**
     * ZigZag-maps signed values to unsigned so that small magnitudes stay short: 0→0, -1→1, 1→2,
     * -2→3. The arithmetic shift makes (value >> 31) all ones for negative values.
     */
    public void writeSInt32Field(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Applies the same ZigZag mapping over 64 bits; for example, -3 becomes 5.
     */
    public void writeSInt64Field(int fieldNumber, long value) throws IOException {
        ((ProtoOutputStream) this.target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((ProtoOutputStream) this.target).writeUInt32(fieldNumber, value);
    }

    public void writeUInt64Field(int fieldNumber, long value) throws IOException {
        ((ProtoOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    public void writeBytesField(int fieldNumber, ByteData value) throws IOException {
        ((ProtoOutputStream) this.target).writeBytes(fieldNumber, value);
    }

    public void writeBoolField(int fieldNumber, boolean value) throws IOException {
        ((ProtoOutputStream) this.target).writeBool(fieldNumber, value);
    }

    /**
     * The argument order differs from the other writers: value first, then field number. The raw
     * IEEE 754 bits are written as fixed64, so 1.0 becomes 0x3FF0000000000000.
     */
    public void writeDoubleField(double value, int fieldNumber) throws IOException {
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        output.getClass();
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Object getTarget() {
        return this.target;
    }

    /**
     * Reads a big-endian short at an absolute index without moving the position, which stays at
     * zero, so remaining equals count. If fewer than two bytes remain from the index, it returns
     * -1; with a count of 4, index 3 returns -1.
     */
    public short readShort(int index) {
        return ((ByteBuffer) this.target).remaining() - index >= 2 ? ((ByteBuffer) this.target).getShort(index) : (short) -1;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                return super.toString() + "{fragment=" + ((RequestFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel panel, MenuItem item) {
        return false;
    }

    // Throws a checked error from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}

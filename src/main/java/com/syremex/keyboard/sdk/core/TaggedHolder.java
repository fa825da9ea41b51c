/*
 * Packs many unrelated small roles into one holder. The int kind picks the role and fixes what
 * first and second hold, so each method only works for kinds whose constructor filled those slots
 * with the types it casts to. A cast to the wrong type throws ClassCastException. Roles include a
 * bitmap store keyed by width, height and config, a bitmap encoder wrapper, a timestamp search
 * over a byte window, a log record serializer, a lazily built backend registry, an image-type
 * reader that rewinds its file, a failure-listener set and an operator-dispatching evaluator for a
 * small script tree. Only kind 5 gets value-based equals and hashCode.
 */
package com.syremex.keyboard.sdk.core;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.TextView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.syremex.keyboard.sdk.autofill.AutofillIdHolder;
import com.syremex.keyboard.sdk.base.Strings;
import com.syremex.keyboard.sdk.seekers.TsSeeker;
import com.syremex.keyboard.sdk.capture.ContentCaptureHelper;
import com.syremex.keyboard.sdk.collect.FrozenList;
import com.syremex.keyboard.sdk.collect.ListCursor;
import com.syremex.keyboard.sdk.runtime.RuntimeHelper;
import com.syremex.keyboard.sdk.tasks2.DispatchRunnable;
import com.syremex.keyboard.sdk.encode.EncodeOptions;
import com.syremex.keyboard.sdk.encode.EncodeStrategyAlias;
import com.syremex.keyboard.sdk.load.EncoderWithStrategy;
import com.syremex.keyboard.sdk.encode.HeaderParser;
import com.syremex.keyboard.sdk.engine.Resource;
import com.syremex.keyboard.sdk.eval.ComposerTracing;
import com.syremex.keyboard.sdk.events.EventWrapper;
import com.syremex.keyboard.sdk.playlists.NetworkClient;
import com.syremex.keyboard.sdk.graphics.InsetsValue;
import com.syremex.keyboard.sdk.holder.Holder;
import com.syremex.keyboard.sdk.imaging.BitmapSizes;
import com.syremex.keyboard.sdk.io.FileRewinder;
import com.syremex.keyboard.sdk.listeners.FailureListener;
import com.syremex.keyboard.sdk.media.ByteConstants;
import com.syremex.keyboard.sdk.media.PacketBuffer;
import com.syremex.keyboard.sdk.media.TimestampAdjuster;
import com.syremex.keyboard.sdk.messaging.MessengerClient;
import com.syremex.keyboard.sdk.messaging.RpcExecutors;
import com.syremex.keyboard.sdk.misc.ArgumentTag;
import com.syremex.keyboard.sdk.mpeg.TimestampReader;
import com.syremex.keyboard.sdk.pool.BytePool;
import com.syremex.keyboard.sdk.pool.CacheKey;
import com.syremex.keyboard.sdk.pool.PoolEntry;
import com.syremex.keyboard.sdk.pool.SizeKey;
import com.syremex.keyboard.sdk.pool.SizeKeyPool;
import com.syremex.keyboard.sdk.records.LogRecord;
import com.syremex.keyboard.sdk.resource.BitmapResource;
import com.syremex.keyboard.sdk.resource.RecyclableStream;
import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.proto.BooleanValue;
import com.syremex.keyboard.sdk.script.CallExpression;
import com.syremex.keyboard.sdk.proto.ComparisonOperator;
import com.syremex.keyboard.sdk.script.ControlSignal;
import com.syremex.keyboard.sdk.script.GroupedStore;
import com.syremex.keyboard.sdk.script.JsArray;
import com.syremex.keyboard.sdk.proto.JsObject;
import com.syremex.keyboard.sdk.proto.JsValue;
import com.syremex.keyboard.sdk.proto.MacroFunction;
import com.syremex.keyboard.sdk.proto.NamedObject;
import com.syremex.keyboard.sdk.proto.NumberValue;
import com.syremex.keyboard.sdk.script.OperatorHandler;
import com.syremex.keyboard.sdk.script.PropertyHolder;
import com.syremex.keyboard.sdk.proto.StringValue;
import com.syremex.keyboard.sdk.script.UndefinedValue;
import com.syremex.keyboard.sdk.script.ValueSource;
import com.syremex.keyboard.sdk.seek.SeekInput;
import com.syremex.keyboard.sdk.seek.SeekPosition;
import com.syremex.keyboard.sdk.seek.TimestampSearch;
import com.syremex.keyboard.sdk.bi.ComposeUtils;
import com.syremex.keyboard.sdk.shared.StateContainer;
import com.syremex.keyboard.sdk.steps.TaskSteps;
import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.sync.ValueSlot;
import com.syremex.keyboard.sdk.tasks.CancelableHandler;
import com.syremex.keyboard.sdk.tasks.Operation;
import com.syremex.keyboard.sdk.tasks.Task;
import com.syremex.keyboard.sdk.text.TextBuilders;
import com.syremex.keyboard.sdk.util.PairKey;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedHolder implements PoolEntry, EncoderWithStrategy, TimestampSearch, Operation, ValueSource, CancelableHandler {
    // Selects which role this holder plays and how first/second are interpreted.
    public int kind;
    /**
     * Primary slot whose type depends on the role. Depending on which constructor ran, it holds
     * the size-key pool, the operator handler map, the byte buffer, the timestamp adjuster, the
     * context, the listener set or a passed-in object.
     */
    public Object first;
    /**
     * Secondary slot whose type depends on the role. Examples are the grouped bitmap store, the
     * fallback operator handler, the data stream over first, the packet buffer or the cached
     * backend map. release clears it together with first.
     */
    public Object second;

    /**
     * Builds the listener-set role, kind 16. first gets an empty HashSet, which notifyFailure
     * snapshots and empties; second stays null.
     */
    public TaggedHolder() {
        this.kind = 16;
        this.first = new HashSet<>();
    }

    // Fills the target's coordinates from the products of the source point's coordinates.
    public static void convertPoint(RuntimeHelper source, TaggedHolder target) {
        // The kind-25 constructor supplies target.first as the point object and target.second as a
        // ten-element long array. The four calls fill the target's three coordinate arrays and
        // that second array, each from a pair of source arrays. The source point and source.factor
        // are only passed as the later arguments.
        ComposeUtils.multiplyFieldElements((long[]) ((NetworkClient) target.first).y, (long[]) ((NetworkClient) source.point).y, (long[]) source.factor);
        long[] targetZ = (long[]) ((NetworkClient) target.first).z;
        NetworkClient sourcePoint = (NetworkClient) source.point;
        ComposeUtils.multiplyFieldElements(targetZ, (long[]) sourcePoint.z, (long[]) sourcePoint.x);
        ComposeUtils.multiplyFieldElements((long[]) ((NetworkClient) target.first).x, (long[]) ((NetworkClient) source.point).x, (long[]) source.factor);
        long[] targetExtra = (long[]) target.second;
        NetworkClient point = (NetworkClient) source.point;
        ComposeUtils.multiplyFieldElements(targetExtra, (long[]) point.y, (long[]) point.z);
    }

    /**
     * Assembles the text from "[", the width, "x", the height, "], " and the config in that order.
     * For 100, 50 and ARGB_8888 this reads like "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return TextBuilders.start("[", width, "x", height, "], ").append(config).toString();
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        // Takes the Bitmap out of the drawable resource and rewraps it as a BitmapResource tagged
        // with first's CacheKey. The delegate encoder in second therefore receives a bitmap
        // resource, and its boolean result is returned unchanged. The cast requires resource.get()
        // to be a BitmapDrawable.
        Resource resource = (Resource) data;
        return ((EncoderWithStrategy) this.second).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (CacheKey) this.first), file, options);
    }

    @Override
    public final String describeSize(int width, int height, Bitmap.Config config) {
        // Same text as describe(Bitmap), for callers that only know the requested size and config.
        return describeBitmap(width, height, config);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        // Takes a key object from the pool in first rather than allocating one per lookup. All
        // three fields are overwritten, so values left on a recycled key do not leak into this
        // lookup. The grouped store in second is queried with that key.
        SizeKey key = (SizeKey) ((SizeKeyPool) this.first).obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((GroupedStore) this.second).get(key);
    }

    @Override
    public final void put(Bitmap bitmap) {
        // Builds the key exactly as get does but from the bitmap's own width, height and config. A
        // stored bitmap is therefore filed under the same three values a later get fills in.
        SizeKeyPool keyPool = (SizeKeyPool) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeKey key = (SizeKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((GroupedStore) this.second).put(key, bitmap);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return BitmapSizes.byteSize(bitmap);
    }

    @Override
    public final boolean equals(Object other) {
        // Only kind 5 compares by content. Another holder is equal when it is also kind 5 and both
        // slots match by Objects.equals, which treats two nulls as equal. Every other kind keeps
        // Object's identity equality.
        switch (this.kind) {
            case 5:
                // A kind-5 pair never equals a holder of another kind, even with matching slots.
                // This keeps equals symmetric with the identity-based kinds.
                if (!(other instanceof TaggedHolder) || ((TaggedHolder) other).kind != 5) {
                    return false;
                }
                TaggedHolder pair = (TaggedHolder) other;
                return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
            default:
                return super.equals(other);
        }
    }

    @Override
    public final MessagingTransport bind(JsValue value) {
        ((MessagingTransport) this.first).declare((String) this.second, value);
        return (MessagingTransport) this.first;
    }

    @Override
    public final Object then(Task task) {
        // Continuation of a messenger request: first holds the client and second the request
        // bundle that was sent.
        MessengerClient messengerClient = (MessengerClient) this.first;
        Bundle bundle = (Bundle) this.second;
        // getClass throws NullPointerException right away when first is null, before the task is
        // looked at.
        messengerClient.getClass();
        // A second registration with the same bundle happens only when the task succeeded and its
        // result bundle contains the messenger key. Its continuation runs on the direct executor
        // with the follow-up step, and that new task replaces the original as the return value. A
        // failed task, a null result or a bundle without the key returns the original task.
        if (task.isSuccessful()) {
            Bundle response = (Bundle) task.getResult();
            if (response != null && response.containsKey("google.messenger")) {
                task = messengerClient.register(bundle).continueOnSuccess(RpcExecutors.DIRECT, TaskSteps.FOLLOW_UP);
            }
        }
        return task;
    }

    @Override
    public final EncodeStrategyAlias getEncodeStrategy(EncodeOptions options) {
        // Defers the strategy choice to the wrapped encoder, so it matches how encode hands the
        // data to that same encoder.
        return ((EncoderWithStrategy) this.second).getEncodeStrategy(options);
    }

    @Override
    public final int hashCode() {
        // Matches equals: kind 5 XORs the slot hashes with null counted as 0, so equal pairs hash
        // alike. Swapping the slots gives the same hash, so pairs (a, b) and (b, a) collide
        // although they are not equal. Other kinds use the identity hash.
        switch (this.kind) {
            case 5:
                Object obj = this.first;
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.second;
                return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final void finish() {
        // Points the packet buffer at the shared empty array with limit 0, so the scratch bytes a
        // search loaded are no longer referenced once seeking ends.
        PacketBuffer buffer = (PacketBuffer) this.second;
        byte[] empty = ByteConstants.EMPTY;
        buffer.reset(empty, empty.length);
    }

    // Scans the peeked bytes for pack headers (0x1BA) and compares their timestamps with the target.
    @Override
    public final SeekPosition search(SeekInput input, long targetTimestamp) throws IOException {
        // Loads at most 20000 bytes from the current position into the packet buffer, after
        // resizing it to that count. Near the end only the remainder is read: position 95000 of a
        // 100000-byte input loads 5000 bytes.
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        ((PacketBuffer) this.second).resize(bytesToSearch);
        input.peekFully(((PacketBuffer) this.second).data, 0, bytesToSearch);
        PacketBuffer buffer = (PacketBuffer) this.second;
        // lastPackEnd is the buffer offset after the last fully walked pack. lastTimestampPosition
        // is the offset after the last stored timestamp. A lastTimestamp equal to the
        // Long.MIN_VALUE + 1 sentinel means no timestamp below the target has been stored yet.
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        long lastTimestamp = -9223372036854775807L;
        while (true) {
            int limit = buffer.limit;
            int start = buffer.position;
            // With fewer than four bytes left, no start code can be read. If a timestamp was
            // stored, the result carries it and the input offset of the end of the last walked
            // pack; otherwise NONE.
            if (limit - start < 4) {
                return lastTimestamp != -9223372036854775807L
                        ? new SeekPosition(-2, lastTimestamp, position + lastPackEnd)
                        : SeekPosition.NONE;
            }
            // Advances one byte at a time until a 442 start code begins at the current offset, so
            // bytes before the first pack, or between packs, are passed over.
            if (TsSeeker.readInt(buffer.data, start) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            // A sentinel value from readScr counts as unreadable. The pack is then walked without
            // touching the stored timestamp or positions.
            long scr = TimestampReader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                // The adjuster in first converts the raw value so it can be compared with
                // targetTimestamp.
                long timestamp = ((TimestampAdjuster) this.first).adjust(scr);
                // Overshoot. If no timestamp was stored yet, the whole window lies after the
                // target, and the result carries this timestamp with the window start. Otherwise
                // the target lies between the stored timestamp and this one, so the offset after
                // the stored one is reported as found.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekPosition(-1, timestamp, position);
                    }
                    return SeekPosition.targetFound(position + lastTimestampPosition);
                }
                // A timestamp below the target by less than 100000 counts as a hit at the current
                // offset. For target 500000, timestamp 450000 gives 550000 > 500000 and returns
                // here. Timestamp 350000 gives 450000, so it is stored and the scan continues.
                if (100000L + timestamp > targetTimestamp) {
                    return SeekPosition.targetFound(position + buffer.position);
                }
                lastTimestampPosition = buffer.position;
                lastTimestamp = timestamp;
            }
            // From here the rest of the pack is walked so the next scan starts at the following
            // pack. packLimit, the window end, is where the position jumps whenever a length or
            // header runs past the loaded bytes.
            int packLimit = buffer.limit;
            packEnd:
            {
                truncated:
                {
                    // Ten bytes must remain: nine are skipped, and the low three bits of the tenth
                    // give the number of stuffing bytes that follow. A byte of 0xFA, for example,
                    // yields 2.
                    if (packLimit - buffer.position >= 10) {
                        buffer.skip(9);
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.limit - buffer.position >= stuffingLength) {
                            buffer.skip(stuffingLength);
                            int headerLimit = buffer.limit;
                            int headerStart = buffer.position;
                            if (headerLimit - headerStart >= 4) {
                                // An optional 443 start code is followed by a two-byte length and
                                // that many bytes. If they are not all loaded, control breaks to
                                // the truncated path, which treats the rest of the window as
                                // consumed.
                                if (TsSeeker.readInt(buffer.data, headerStart) == 443) {
                                    buffer.skip(4);
                                    int headerLength = buffer.readUnsignedShort();
                                    if (buffer.limit - buffer.position < headerLength) {
                                        break truncated;
                                    }
                                    buffer.skip(headerLength);
                                }
                                // Skips each following packet whose start code has the three-byte
                                // prefix 0x000001 and is neither 442 nor 441, using its 16-bit
                                // length clamped to the window end. The loop leaves the position
                                // at whichever start code or word stopped it. It stops at the next
                                // pack, at a 441 code, at a word without the prefix, or when fewer
                                // than four bytes remain.
                                while (true) {
                                    int pesLimit = buffer.limit;
                                    int pesStart = buffer.position;
                                    if (pesLimit - pesStart < 4) {
                                        break packEnd;
                                    }
                                    int startCode = TsSeeker.readInt(buffer.data, pesStart);
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packEnd;
                                    }
                                    buffer.skip(4);
                                    // A start code with no room for its two-byte length leaves the
                                    // inner loop and falls through to the jump to the window end.
                                    if (buffer.limit - buffer.position < 2) {
                                        break;
                                    }
                                    int pesLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + pesLength));
                                }
                            }
                        }
                    }
                }
                // Every truncated case lands here. The position moves to the window end, so the
                // next outer check sees fewer than four bytes and returns.
                buffer.setPosition(packLimit);
            }
            // Remembers where the pack ended; an end-of-window result reports this offset.
            lastPackEnd = buffer.position;
        }
    }

    /**
     * Drops both references so the held objects can be collected. Any role method called
     * afterwards fails on the null slots.
     */
    public final void release() {
        this.first = null;
        this.second = null;
    }

    public final byte[] serialize(LogRecord logRecord) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            ((DataOutputStream) this.second).writeBytes(logRecord.logSourceName);
            ((DataOutputStream) this.second).writeByte(0);
            String str = logRecord.pseudonymousId;
            // A null id is written as an empty string, so only its terminating zero appears.
            if (str == null) {
                str = "";
            }
            ((DataOutputStream) this.second).writeBytes(str);
            ((DataOutputStream) this.second).writeByte(0);
            ((DataOutputStream) this.second).writeLong(logRecord.eventMs);
            ((DataOutputStream) this.second).writeLong(logRecord.eventUptimeMs);
            ((DataOutputStream) this.second).write(logRecord.bytes);
            ((DataOutputStream) this.second).flush();
            return ((ByteArrayOutputStream) this.first).toByteArray();
        } catch (IOException e) {
            // The DataOutputStream calls declare IOException, so any that occurs here is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    public final CctBackendFactory getBackendFactory(String name) {
        // The name-to-class map is built on the first call only and cached in second. This holds
        // even when the map is empty, so later calls never read the metadata again.
        if ((Map) this.second == null) {
            Context context = (Context) this.first;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                    // is not filled in. A missing component throws NameNotFoundException, handled
                    // below as having no metadata.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap<>();
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    // Only string values under keys beginning with "backend:" count. The rest of
                    // the key after those eight characters is a class name, and each trimmed,
                    // comma-separated entry of the value maps to it. Key "backend:a.b.Factory"
                    // with value " cct, alt ," maps both "cct" and "alt" to "a.b.Factory". The
                    // empty piece after the last comma is dropped.
                    if (obj instanceof String && str.startsWith("backend:")) {
                        for (String str2 : ((String) obj).split(",", -1)) {
                            String trim = str2.trim();
                            if (!trim.isEmpty()) {
                                // A name listed under two keys keeps whichever class is put last.
                                hashMap.put(trim, str.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.second = backends;
        }
        // An unknown name returns null without any class loading.
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        ReflectiveOperationException error;
        String format;
        try {
            // The class is loaded, checked to be a CctBackendFactory subtype with asSubclass, and
            // built through its no-argument constructor. A ClassCastException from asSubclass is
            // not among the caught exceptions.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            error = e;
            format = String.format("Class %s is not found.", className);
        } catch (IllegalAccessException | InstantiationException e2) {
            error = e2;
            format = String.format("Could not instantiate %s.", className);
        } catch (NoSuchMethodException | InvocationTargetException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e3);
            return null;
        }
        Log.w("BackendRegistry", format, error);
        return null;
    }

    public final ImageHeaderParser.ImageType readImageType(HeaderParser parser) throws IOException {
        // The file in first is rewound before its descriptor is wrapped, so the parser reads from
        // the start. The pool in second is handed to the stream.
        RecyclableStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableStream(new FileInputStream(((FileRewinder) this.first).rewind().getFileDescriptor()),
                    (BytePool) this.second);
            type = parser.getType(stream);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // Closing failures are ignored.
                }
            }
            ((FileRewinder) this.first).rewind();
            throw e;
        }
        // Success closes and rewinds the same way, so the file is left at its start for the next
        // reader either way.
        try {
            stream.close();
        } catch (IOException ignored) {
            // Closing failures are ignored.
        }
        ((FileRewinder) this.first).rewind();
        return type;
    }

    public final AutofillId newAutofillId(long virtualId) {
        // Virtual autofill ids need ContentCaptureSession, which exists from API level 29; older
        // platforms get null.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.first;
            // The view in second must already yield an autofill id holder; requireNonNull throws
            // before the session in first is used.
            AutofillIdHolder holder = ViewHelper.getAutofillId((View) this.second);
            Objects.requireNonNull(holder);
            return ContentCaptureHelper.newAutofillId(session, (AutofillId) holder.value, virtualId);
        }
        return null;
    }

    @Override
    public final Bitmap removeLast() {
        // Removal goes through the grouped store in second, which decides which bitmap counts as
        // last.
        return (Bitmap) ((GroupedStore) this.second).removeLast();
    }

    public final void notifyFailure(Exception error, boolean thrownInternally) {
        // second is cleared before any callback runs. The listener set is snapshotted and then
        // emptied, so each registered listener is called exactly once. A listener that
        // re-registers during its callback neither disturbs the iteration nor is called again in
        // this pass.
        this.second = null;
        FrozenList listeners = FrozenList.copyOf((Set) this.first);
        ((Set) this.first).clear();
        ListCursor cursor = listeners.listIterator(0);
        while (cursor.hasNext()) {
            FailureListener listener = (FailureListener) cursor.next();
            // Every listener receives the same error, with reason 1 when it was thrown internally
            // and 3 otherwise.
            listener.onFailure(thrownInternally ? 1 : 3, error);
        }
    }

    public final void abort() {
        ((Holder) ((DispatchRunnable) this.second).target).getClass();
        throw null;
    }

    @Override
    public final String toString() {
        // The text depends on the role: kind 4 shows lower and upper insets, kind 5 both slots,
        // and kind 9 the grouped store. All other kinds fall back to Object's class-and-hash form.
        switch (this.kind) {
            case 4:
                return "Bounds{lower=" + (InsetsValue) this.first + " upper="
                        + (InsetsValue) this.second + "}";
            case 5:
                return "Pair{" + this.first + " " + this.second + "}";
            case 9:
                return "AttributeStrategy:\n  " + (GroupedStore) this.second;
            default:
                return super.toString();
        }
    }

    /**
     * Evaluates one node of the script tree. Anything that is not a CallExpression is returned as
     * it is.
     */
    public final JsValue evaluate(MessagingTransport scope, JsValue value) {
        ComposerTracing.checkArityHolder(scope);
        if (value instanceof CallExpression) {
            CallExpression callExpression = (CallExpression) value;
            // Arguments arrive unevaluated. Each operator evaluates only the ones it needs, in its
            // own order, which is how AND, OR, IF and TERNARY skip branches.
            ArrayList arrayList = callExpression.arguments;
            Map handlers = (Map) this.first;
            String str = callExpression.name;
            // The call name picks a handler from the map in first, and unknown names fall back to
            // the handler in second. The handler's kind picks the group below, and the name then
            // picks the operator within that group.
            OperatorHandler handler = (OperatorHandler) (handlers.containsKey(str) ? ((Map) this.first).get(str) : this.second);
            int handlerKind = handler.kind;
            JsValue elseBlock = null;
            int index = 0;
            JsValue result;
            switch (handlerKind) {
                // Bitwise group. Operands go through toInt32, and shift counts go through toUint32
                // and are masked to five bits, so a count of 33 shifts by 33 & 31 = 1.
                case 0:
                    switch (ComposerTracing.toOperator(str)) {
                        case BITWISE_AND: {
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_AND, 2, arrayList);
                            // The left operand is evaluated before the right, so side effects
                            // occur in argument order even though the expression lists the right
                            // one first.
                            int left = ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber());
                            return new NumberValue((double) (ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(1)).toNumber()) & left));
                        }
                        case BITWISE_LEFT_SHIFT:
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_LEFT_SHIFT, 2, arrayList);
                            return new NumberValue((double) (ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber())
                                    << (int) (ComposerTracing.toUint32(scope.eval((JsValue) arrayList.get(1)).toNumber()) & 0x1fL)));
                        case BITWISE_NOT:
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_NOT, 1, arrayList);
                            return new NumberValue((double) ~ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber()));
                        case BITWISE_OR: {
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_OR, 2, arrayList);
                            int left = ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber());
                            return new NumberValue((double) (ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(1)).toNumber()) | left));
                        }
                        case BITWISE_RIGHT_SHIFT:
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_RIGHT_SHIFT, 2, arrayList);
                            return new NumberValue((double) (ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber())
                                    >> (int) (ComposerTracing.toUint32(scope.eval((JsValue) arrayList.get(1)).toNumber()) & 0x1fL)));
                        case BITWISE_UNSIGNED_RIGHT_SHIFT:
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, arrayList);
                            // The unsigned shift reads its left operand through toUint32 instead
                            // of toInt32, and the result is held in a long before conversion to
                            // double.
                            return new NumberValue((double) (ComposerTracing.toUint32(scope.eval((JsValue) arrayList.get(0)).toNumber())
                                    >>> (int) (ComposerTracing.toUint32(scope.eval((JsValue) arrayList.get(1)).toNumber()) & 0x1fL)));
                        case BITWISE_XOR: {
                            ComposerTracing.checkArity(ComparisonOperator.BITWISE_XOR, 2, arrayList);
                            int left = ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(0)).toNumber());
                            return new NumberValue((double) (ComposerTracing.toInt32(scope.eval((JsValue) arrayList.get(1)).toNumber()) ^ left));
                        }
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                // Comparison group. Both operands are evaluated, left then right, and the result
                // is the shared TRUE or FALSE value. Greater-than forms reuse the less-than
                // helpers with the operands swapped, so 3 > 2 is checked as lessThan(2, 3).
                case 1: {
                    // Arity is checked against the resolved operator's enum name, not the raw call
                    // name.
                    ComposerTracing.checkArityFor(ComposerTracing.toOperator(str).name(), 2, arrayList);
                    JsValue left = scope.eval((JsValue) arrayList.get(0));
                    JsValue right = scope.eval((JsValue) arrayList.get(1));
                    boolean matches;
                    switch (ComposerTracing.toOperator(str)) {
                        case EQUALS:
                            matches = OperatorHandler.looseEquals(left, right);
                            break;
                        case GREATER_THAN:
                            matches = OperatorHandler.lessThan(right, left);
                            break;
                        case GREATER_THAN_EQUALS:
                            matches = OperatorHandler.lessOrEqual(right, left);
                            break;
                        case IDENTITY_EQUALS:
                            matches = ComposerTracing.strictEquals(left, right);
                            break;
                        case IDENTITY_NOT_EQUALS:
                            matches = !ComposerTracing.strictEquals(left, right);
                            break;
                        case LESS_THAN:
                            matches = OperatorHandler.lessThan(left, right);
                            break;
                        case LESS_THAN_EQUALS:
                            matches = OperatorHandler.lessOrEqual(left, right);
                            break;
                        case NOT_EQUALS:
                            matches = !OperatorHandler.looseEquals(left, right);
                            break;
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                    if (matches) {
                        return JsValue.TRUE;
                    }
                    return JsValue.FALSE;
                }
                // Control-flow group. Break, continue and return yield control values that the
                // enclosing loops, switches and functions inspect.
                case 2:
                    switch (ComposerTracing.toOperator(str)) {
                        case APPLY: {
                            // APPLY takes a target, a method name and an argument list.
                            // IllegalArgumentException is thrown before any call when the list is
                            // not a JsArray or the name is empty.
                            ComposerTracing.checkArity(ComparisonOperator.APPLY, 3, arrayList);
                            JsValue target = scope.eval((JsValue) arrayList.get(0));
                            String methodName = scope.eval((JsValue) arrayList.get(1)).toJsString();
                            JsValue argumentList = scope.eval((JsValue) arrayList.get(2));
                            if (!(argumentList instanceof JsArray)) {
                                throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s",
                                        argumentList.getClass().getCanonicalName()));
                            }
                            if (methodName.isEmpty()) {
                                throw new IllegalArgumentException("Function name for apply is undefined");
                            }
                            return target.callMethod(methodName, scope, ((JsArray) argumentList).toList());
                        }
                        case BLOCK:
                            // The block runs in a new child scope, so names declared inside it
                            // stay out of the caller's scope.
                            return scope.createChildScope().evalBlock(new JsArray(arrayList));
                        case BREAK:
                            ComposerTracing.checkArity(ComparisonOperator.BREAK, 0, arrayList);
                            return JsValue.BREAK;
                        case CASE:
                        case DEFAULT:
                            // CASE and DEFAULT run their body only when the first argument
                            // evaluates to an array. With no argument or a non-array they yield
                            // undefined.
                            if (!arrayList.isEmpty()) {
                                JsValue block = scope.eval((JsValue) arrayList.get(0));
                                if (block instanceof JsArray) {
                                    return scope.evalBlock((JsArray) block);
                                }
                            }
                            break;
                        case CONTINUE:
                            ComposerTracing.checkArity(ComparisonOperator.BREAK, 0, arrayList);
                            return JsValue.CONTINUE;
                        case DEFINE_FUNCTION: {
                            ComposerTracing.checkArityAtLeast(ComparisonOperator.DEFINE_FUNCTION, 2, arrayList);
                            // A defined function is also assigned into the current scope, with a
                            // null name stored under the empty string. FN builds the same function
                            // without assigning it.
                            MacroFunction function = OperatorHandler.createFunction(scope, arrayList);
                            String functionName = function.name;
                            scope.assign(functionName == null ? "" : functionName, function);
                            return function;
                        }
                        case FN:
                            return OperatorHandler.createFunction(scope, arrayList);
                        case IF: {
                            ComposerTracing.checkArityAtLeast(ComparisonOperator.IF, 2, arrayList);
                            // Every present branch is evaluated up front to obtain its block, but
                            // only the chosen block is run.
                            JsValue condition = scope.eval((JsValue) arrayList.get(0));
                            JsValue thenBlock = scope.eval((JsValue) arrayList.get(1));
                            if (arrayList.size() > 2) {
                                elseBlock = scope.eval((JsValue) arrayList.get(2));
                            }
                            JsValue undefined = JsValue.UNDEFINED;
                            if (condition.toBoolean()) {
                                result = scope.evalBlock((JsArray) thenBlock);
                            } else if (elseBlock != null) {
                                result = scope.evalBlock((JsArray) elseBlock);
                            } else {
                                result = undefined;
                            }
                            // Only a control value from the executed branch escapes, so a return
                            // or break inside it reaches the enclosing construct. An ordinary
                            // result is discarded and undefined returned.
                            if (result instanceof ControlSignal) {
                                return result;
                            }
                            return undefined;
                        }
                        // QUOTE returns its arguments unevaluated, wrapped in an array.
                        case QUOTE:
                            return new JsArray(arrayList);
                        case RETURN:
                            // A bare return yields the shared RETURN marker. With one argument,
                            // that value is evaluated and carried in a new control value of type
                            // "return".
                            if (arrayList.isEmpty()) {
                                return JsValue.RETURN;
                            }
                            ComposerTracing.checkArity(ComparisonOperator.RETURN, 1, arrayList);
                            return new ControlSignal("return", scope.eval((JsValue) arrayList.get(0)));
                        case SWITCH: {
                            // SWITCH takes a subject, a list of case values and a list of bodies
                            // in matching order.
                            ComposerTracing.checkArity(ComparisonOperator.SWITCH, 3, arrayList);
                            JsValue subject = scope.eval((JsValue) arrayList.get(0));
                            JsValue caseValues = scope.eval((JsValue) arrayList.get(1));
                            JsValue caseBodies = scope.eval((JsValue) arrayList.get(2));
                            if (!(caseValues instanceof JsArray)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                            }
                            if (!(caseBodies instanceof JsArray)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                            }
                            JsArray cases = (JsArray) caseValues;
                            JsArray bodies = (JsArray) caseBodies;
                            boolean matched = false;
                            // Case values are evaluated and compared with the subject until one
                            // matches. After that, matched stays true, later case values are no
                            // longer evaluated, and each later body runs too, until a control
                            // value appears. Subject 2 with cases [1, 2, 3] runs the second and
                            // third bodies.
                            for (; index < cases.length(); index++) {
                                if (matched || subject.equals(scope.eval(cases.get(index)))) {
                                    result = scope.eval(bodies.get(index));
                                    if (result instanceof ControlSignal) {
                                        // A break ends the switch with undefined; any other
                                        // control value, such as return or continue, goes up to
                                        // the caller.
                                        if (!((ControlSignal) result).type.equals("break")) {
                                            return result;
                                        }
                                        return JsValue.UNDEFINED;
                                    }
                                    matched = true;
                                }
                            }
                            // A body one past the case list acts as the default. It runs after the
                            // loop whenever no break came first, including after fall-through, and
                            // only a return or continue from it propagates.
                            if (cases.length() + 1 == bodies.length()) {
                                result = scope.eval(bodies.get(cases.length()));
                                if (result instanceof ControlSignal) {
                                    String signalType = ((ControlSignal) result).type;
                                    if (signalType.equals("return") || signalType.equals("continue")) {
                                        return result;
                                    }
                                }
                            }
                            break;
                        }
                        case TERNARY:
                            ComposerTracing.checkArity(ComparisonOperator.TERNARY, 3, arrayList);
                            // Only the selected branch is evaluated.
                            return scope.eval((JsValue) (scope.eval((JsValue) arrayList.get(0)).toBoolean() ? arrayList.get(1) : arrayList.get(2)));
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                    return JsValue.UNDEFINED;
                // Logical group. AND and OR return an operand value rather than a fresh boolean,
                // and evaluate the second operand only when the first does not decide.
                case 3:
                    switch (ComposerTracing.toOperator(str)) {
                        case AND:
                            ComposerTracing.checkArity(ComparisonOperator.AND, 2, arrayList);
                            result = scope.eval((JsValue) arrayList.get(0));
                            if (!result.toBoolean()) {
                                return result;
                            }
                            break;
                        case NOT: {
                            ComposerTracing.checkArity(ComparisonOperator.NOT, 1, arrayList);
                            // NOT, unlike AND and OR, always produces a new BooleanValue.
                            Boolean negated = !scope.eval((JsValue) arrayList.get(0)).toBoolean();
                            return new BooleanValue(negated);
                        }
                        case OR:
                            ComposerTracing.checkArity(ComparisonOperator.OR, 2, arrayList);
                            result = scope.eval((JsValue) arrayList.get(0));
                            if (result.toBoolean()) {
                                return result;
                            }
                            break;
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                    // Reached when AND found a truthy first operand or OR a falsy one; the second
                    // operand's value is the result.
                    return scope.eval((JsValue) arrayList.get(1));
                // Loop group. Variants differ in the binder that introduces the loop variable:
                // this class with kind 22, GroupedStore with kind 22, or ActivationStorage with
                // kind 26.
                case 4: {
                    JsValue iterable;
                    JsValue loopBody;
                    ValueSource binder;
                    switch (ComposerTracing.toOperator(str)) {
                        case FOR_IN: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_IN, 3, arrayList);
                            // The variable name is checked without evaluation: the first argument
                            // must already be a StringValue literal.
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            JsValue source = scope.eval((JsValue) arrayList.get(1));
                            JsValue body = scope.eval((JsValue) arrayList.get(2));
                            // FOR_IN walks the keys from keyIterator, not the values, and
                            // OperatorHandler.runLoop drives the body through the binder.
                            return OperatorHandler.runLoop(new TaggedHolder(scope, 22, variableName), source.keyIterator(), body);
                        }
                        case FOR_IN_CONST: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_IN_CONST, 3, arrayList);
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            JsValue source = scope.eval((JsValue) arrayList.get(1));
                            JsValue body = scope.eval((JsValue) arrayList.get(2));
                            return OperatorHandler.runLoop(new GroupedStore(scope, 22, variableName), source.keyIterator(), body);
                        }
                        case FOR_IN_LET: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_IN_LET, 3, arrayList);
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            JsValue source = scope.eval((JsValue) arrayList.get(1));
                            JsValue body = scope.eval((JsValue) arrayList.get(2));
                            return OperatorHandler.runLoop(new ActivationStorage(scope, 26, variableName), source.keyIterator(), body);
                        }
                        case FOR_LET: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_LET, 4, arrayList);
                            // FOR_LET takes variable names, a condition, an update and a body.
                            // Condition and update stay unevaluated so they can be re-run each
                            // pass, while the body is evaluated once to get its block.
                            JsValue initializers = scope.eval((JsValue) arrayList.get(0));
                            if (!(initializers instanceof JsArray)) {
                                throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                            }
                            JsArray variables = (JsArray) initializers;
                            JsValue condition = (JsValue) arrayList.get(1);
                            JsValue update = (JsValue) arrayList.get(2);
                            JsValue body = scope.eval((JsValue) arrayList.get(3));
                            // The named variables are copied from the outer scope into a child
                            // scope before the first pass.
                            MessagingTransport loopScope = scope.createChildScope();
                            for (int i = 0; i < variables.length(); i++) {
                                String variableName = variables.get(i).toJsString();
                                loopScope.assign(variableName, scope.lookup(variableName));
                            }
                            while (scope.eval(condition).toBoolean()) {
                                JsValue outcome = scope.evalBlock((JsArray) body);
                                if (outcome instanceof ControlSignal) {
                                    ControlSignal signal = (ControlSignal) outcome;
                                    // A break ends the loop with undefined and a return
                                    // propagates. Continue or any other value simply proceeds to
                                    // the update.
                                    if ("break".equals(signal.type)) {
                                        break;
                                    }
                                    if ("return".equals(signal.type)) {
                                        return signal;
                                    }
                                }
                                // After each pass, a new child scope receives the variables'
                                // current values from the previous loop scope. The update runs in
                                // that new scope, which then becomes the source for the next copy.
                                MessagingTransport nextScope = scope.createChildScope();
                                for (int i = 0; i < variables.length(); i++) {
                                    String variableName = variables.get(i).toJsString();
                                    nextScope.assign(variableName, loopScope.lookup(variableName));
                                }
                                nextScope.eval(update);
                                loopScope = nextScope;
                            }
                            return JsValue.UNDEFINED;
                        }
                        case FOR_OF: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_OF, 3, arrayList);
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            iterable = scope.eval((JsValue) arrayList.get(1));
                            loopBody = scope.eval((JsValue) arrayList.get(2));
                            binder = new TaggedHolder(scope, 22, variableName);
                            break;
                        }
                        case FOR_OF_CONST: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_OF_CONST, 3, arrayList);
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            iterable = scope.eval((JsValue) arrayList.get(1));
                            loopBody = scope.eval((JsValue) arrayList.get(2));
                            binder = new GroupedStore(scope, 22, variableName);
                            break;
                        }
                        case FOR_OF_LET: {
                            ComposerTracing.checkArity(ComparisonOperator.FOR_OF_LET, 3, arrayList);
                            if (!(arrayList.get(0) instanceof StringValue)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                            }
                            String variableName = ((JsValue) arrayList.get(0)).toJsString();
                            iterable = scope.eval((JsValue) arrayList.get(1));
                            loopBody = scope.eval((JsValue) arrayList.get(2));
                            binder = new ActivationStorage(scope, 26, variableName);
                            break;
                        }
                        case WHILE: {
                            // WHILE takes a condition, an update, a first-pass condition and a
                            // body. The first-pass condition alone gates one initial run of the
                            // body, so passing true there gives do-while behaviour. No update
                            // follows that initial run.
                            ComposerTracing.checkArity(ComparisonOperator.WHILE, 4, arrayList);
                            JsValue condition = (JsValue) arrayList.get(0);
                            JsValue update = (JsValue) arrayList.get(1);
                            JsValue firstCondition = (JsValue) arrayList.get(2);
                            JsValue body = scope.eval((JsValue) arrayList.get(3));
                            if (scope.eval(firstCondition).toBoolean()) {
                                JsValue outcome = scope.evalBlock((JsArray) body);
                                if (outcome instanceof ControlSignal) {
                                    ControlSignal signal = (ControlSignal) outcome;
                                    if ("break".equals(signal.type)) {
                                        // A break during the initial run skips the main loop
                                        // entirely.
                                        return JsValue.UNDEFINED;
                                    }
                                    if ("return".equals(signal.type)) {
                                        return signal;
                                    }
                                }
                            }
                            // Main loop: check the condition, run the body, then run the update.
                            // It stops when the condition fails or a break arrives, and passes a
                            // return up.
                            while (scope.eval(condition).toBoolean()) {
                                JsValue outcome = scope.evalBlock((JsArray) body);
                                if (outcome instanceof ControlSignal) {
                                    ControlSignal signal = (ControlSignal) outcome;
                                    if ("break".equals(signal.type)) {
                                        break;
                                    }
                                    if ("return".equals(signal.type)) {
                                        return signal;
                                    }
                                }
                                scope.eval(update);
                            }
                            return JsValue.UNDEFINED;
                        }
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                    // The three FOR_OF variants meet here. The evaluated source must implement
                    // java.lang.Iterable, and its iterator's values are bound on each pass.
                    if (!(iterable instanceof Iterable)) {
                        throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                    }
                    return OperatorHandler.runLoop(binder, ((Iterable) iterable).iterator(), loopBody);
                }
                // Arithmetic group, computed in double precision. Dividing 1 by 0 gives Infinity,
                // and MODULUS keeps the dividend's sign, so -5 % 3 gives -2.
                case 5:
                    switch (ComposerTracing.toOperator(str)) {
                        case ADD: {
                            ComposerTracing.checkArity(ComparisonOperator.ADD, 2, arrayList);
                            JsValue left = scope.eval((JsValue) arrayList.get(0));
                            JsValue right = scope.eval((JsValue) arrayList.get(1));
                            // ADD concatenates strings when either side is a string or a property
                            // holder, so 1 + "2" yields "12" while 1 + 2 yields 3.
                            if (!(left instanceof PropertyHolder) && !(left instanceof StringValue)
                                    && !(right instanceof PropertyHolder) && !(right instanceof StringValue)) {
                                double leftNumber = left.toNumber();
                                return new NumberValue(right.toNumber() + leftNumber);
                            }
                            return new StringValue(Strings.concat(left.toJsString(), right.toJsString()));
                        }
                        case DIVIDE:
                            ComposerTracing.checkArity(ComparisonOperator.DIVIDE, 2, arrayList);
                            return new NumberValue(scope.eval((JsValue) arrayList.get(0)).toNumber() / scope.eval((JsValue) arrayList.get(1)).toNumber());
                        case MODULUS:
                            ComposerTracing.checkArity(ComparisonOperator.MODULUS, 2, arrayList);
                            return new NumberValue(scope.eval((JsValue) arrayList.get(0)).toNumber() % scope.eval((JsValue) arrayList.get(1)).toNumber());
                        case MULTIPLY:
                            ComposerTracing.checkArity(ComparisonOperator.MULTIPLY, 2, arrayList);
                            return new NumberValue(scope.eval((JsValue) arrayList.get(0)).toNumber() * scope.eval((JsValue) arrayList.get(1)).toNumber());
                        case NEGATE:
                            ComposerTracing.checkArity(ComparisonOperator.NEGATE, 1, arrayList);
                            return new NumberValue(scope.eval((JsValue) arrayList.get(0)).toNumber() * -1.0);
                        // Post forms take the variable expression and the update expression. The
                        // value is read first, the update runs next, and the earlier value is
                        // returned. If the update moves x from 4 to 5, 4 is returned.
                        case POST_DECREMENT:
                        case POST_INCREMENT:
                            ComposerTracing.checkArityFor(str, 2, arrayList);
                            result = scope.eval((JsValue) arrayList.get(0));
                            scope.eval((JsValue) arrayList.get(1));
                            return result;
                        // Pre forms receive a single expression that already performs the update,
                        // and return its value.
                        case PRE_DECREMENT:
                        case PRE_INCREMENT:
                            ComposerTracing.checkArityFor(str, 1, arrayList);
                            return scope.eval((JsValue) arrayList.get(0));
                        case SUBTRACT: {
                            ComposerTracing.checkArity(ComparisonOperator.SUBTRACT, 2, arrayList);
                            JsValue left = scope.eval((JsValue) arrayList.get(0));
                            // Subtraction is computed as left plus the negated right, with the
                            // left operand evaluated first.
                            Double negated = scope.eval((JsValue) arrayList.get(1)).toNumber() * -1.0;
                            Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
                            double leftNumber = left.toNumber();
                            return new NumberValue(subtrahend + leftNumber);
                        }
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                // Fallback for names no registered handler claims. The name must be declared in
                // the scope and bound to a NamedObject, which is invoked with the raw, unevaluated
                // arguments.
                case 6: {
                    if (str == null || str.isEmpty() || !scope.isDeclared(str)) {
                        throw new IllegalArgumentException(String.format("Command not found: %s", str));
                    }
                    JsValue command = scope.lookup(str);
                    if (!(command instanceof NamedObject)) {
                        throw new IllegalArgumentException(String.format("Function %s is not defined", str));
                    }
                    return ((NamedObject) command).invoke(scope, arrayList);
                }
                // Remaining group: variables, constants, array and object literals, property
                // access and typeof.
                default:
                    switch (ComposerTracing.toOperator(str)) {
                        case ASSIGN: {
                            ComposerTracing.checkArity(ComparisonOperator.ASSIGN, 2, arrayList);
                            // The name comes from evaluating the first argument, so it may be
                            // computed. It must evaluate to a string that is already declared.
                            JsValue variable = scope.eval((JsValue) arrayList.get(0));
                            if (!(variable instanceof StringValue)) {
                                throw new IllegalArgumentException(String.format("Expected string for assign var. got %s",
                                        variable.getClass().getCanonicalName()));
                            }
                            if (!scope.isDeclared(variable.toJsString())) {
                                throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", variable.toJsString()));
                            }
                            result = scope.eval((JsValue) arrayList.get(1));
                            scope.assign(variable.toJsString(), result);
                            return result;
                        }
                        case CONST:
                            // CONST takes name-value pairs. An odd count fails before anything is
                            // declared, and each declared name is also marked in scope.constants.
                            // Four arguments declare two constants.
                            ComposerTracing.checkArityAtLeast(ComparisonOperator.CONST, 2, arrayList);
                            if (arrayList.size() % 2 != 0) {
                                throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s",
                                        Integer.valueOf(arrayList.size())));
                            }
                            for (; index < arrayList.size() - 1; index += 2) {
                                JsValue constantName = scope.eval((JsValue) arrayList.get(index));
                                if (!(constantName instanceof StringValue)) {
                                    throw new IllegalArgumentException(String.format("Expected string for const name. got %s",
                                            constantName.getClass().getCanonicalName()));
                                }
                                String jsString = constantName.toJsString();
                                scope.declare(jsString, scope.eval((JsValue) arrayList.get(index + 1)));
                                ((Map) scope.constants).put(jsString, Boolean.TRUE);
                            }
                            break;
                        case CREATE_ARRAY: {
                            // Elements are evaluated in order and stored at indices 0, 1, 2 and so
                            // on. A control value among them aborts with IllegalStateException.
                            if (arrayList.isEmpty()) {
                                return new JsArray();
                            }
                            JsArray jsArray = new JsArray();
                            for (JsValue element : (ArrayList<JsValue>) arrayList) {
                                JsValue evaluated = scope.eval(element);
                                if (evaluated instanceof ControlSignal) {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }
                                jsArray.set(index, evaluated);
                                index++;
                            }
                            return jsArray;
                        }
                        case CREATE_OBJECT: {
                            if (arrayList.isEmpty()) {
                                return new JsObject();
                            }
                            // Keys and values are evaluated pair by pair, and each key is stored
                            // by its string form.
                            if (arrayList.size() % 2 != 0) {
                                throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s",
                                        Integer.valueOf(arrayList.size())));
                            }
                            JsObject jsObject = new JsObject();
                            for (; index < arrayList.size() - 1; index += 2) {
                                JsValue key = scope.eval((JsValue) arrayList.get(index));
                                JsValue entry = scope.eval((JsValue) arrayList.get(index + 1));
                                if (key instanceof ControlSignal || entry instanceof ControlSignal) {
                                    throw new IllegalStateException("Failed to evaluate map entry");
                                }
                                jsObject.put(key.toJsString(), entry);
                            }
                            return jsObject;
                        }
                        case EXPRESSION_LIST:
                            // Requires at least one expression, evaluates all of them in order and
                            // returns the last value. A control value anywhere aborts.
                            ComposerTracing.checkArityAtLeast(ComparisonOperator.EXPRESSION_LIST, 1, arrayList);
                            result = JsValue.UNDEFINED;
                            for (; index < arrayList.size(); index++) {
                                result = scope.eval((JsValue) arrayList.get(index));
                                if (result instanceof ControlSignal) {
                                    throw new IllegalStateException("ControlValue cannot be in an expression list");
                                }
                            }
                            return result;
                        case GET: {
                            ComposerTracing.checkArity(ComparisonOperator.GET, 1, arrayList);
                            JsValue variable = scope.eval((JsValue) arrayList.get(0));
                            if (!(variable instanceof StringValue)) {
                                throw new IllegalArgumentException(String.format("Expected string for get var. got %s",
                                        variable.getClass().getCanonicalName()));
                            }
                            return scope.lookup(variable.toJsString());
                        }
                        case GET_INDEX:
                        case GET_PROPERTY: {
                            // GET_INDEX shares this path and is checked against GET_PROPERTY's
                            // arity of two.
                            ComposerTracing.checkArity(ComparisonOperator.GET_PROPERTY, 2, arrayList);
                            JsValue target = scope.eval((JsValue) arrayList.get(0));
                            JsValue property = scope.eval((JsValue) arrayList.get(1));
                            // Arrays are indexed only by integer-valued properties, and property
                            // holders are read by the property's string form. Strings answer
                            // "length" and integer indices below their length with one character,
                            // so "abc" with 1 gives "b". Anything else yields undefined.
                            if (target instanceof JsArray && ComposerTracing.isIntegerValue(property)) {
                                return ((JsArray) target).get(property.toNumber().intValue());
                            }
                            if (target instanceof PropertyHolder) {
                                return ((PropertyHolder) target).getProperty(property.toJsString());
                            }
                            if (target instanceof StringValue) {
                                if ("length".equals(property.toJsString())) {
                                    return new NumberValue((double) target.toJsString().length());
                                }
                                if (ComposerTracing.isIntegerValue(property) && property.toNumber() < target.toJsString().length()) {
                                    return new StringValue(String.valueOf(target.toJsString().charAt(property.toNumber().intValue())));
                                }
                            }
                            break;
                        }
                        case NULL:
                            ComposerTracing.checkArity(ComparisonOperator.NULL, 0, arrayList);
                            return JsValue.NULL;
                        case SET_PROPERTY: {
                            ComposerTracing.checkArity(ComparisonOperator.SET_PROPERTY, 3, arrayList);
                            JsValue target = scope.eval((JsValue) arrayList.get(0));
                            JsValue property = scope.eval((JsValue) arrayList.get(1));
                            result = scope.eval((JsValue) arrayList.get(2));
                            // Undefined and null targets throw. Arrays take NumberValue indices
                            // cut to int, and property holders are set by string key. Any other
                            // target ignores the write, yet the evaluated value is still returned.
                            if (target == JsValue.UNDEFINED || target == JsValue.NULL) {
                                throw new IllegalStateException(String.format("Can't set property %s of %s", property.toJsString(), target.toJsString()));
                            }
                            if (target instanceof JsArray && property instanceof NumberValue) {
                                ((JsArray) target).set(property.toNumber().intValue(), result);
                                return result;
                            }
                            if (target instanceof PropertyHolder) {
                                ((PropertyHolder) target).setProperty(property.toJsString(), result);
                            }
                            return result;
                        }
                        case TYPEOF: {
                            ComposerTracing.checkArity(ComparisonOperator.TYPEOF, 1, arrayList);
                            JsValue operand = scope.eval((JsValue) arrayList.get(0));
                            String typeName;
                            // The type name follows the operand's class, and anything unlisted
                            // reports "object". Call nodes and control values are rejected.
                            if (operand instanceof UndefinedValue) {
                                typeName = "undefined";
                            } else if (operand instanceof BooleanValue) {
                                typeName = "boolean";
                            } else if (operand instanceof NumberValue) {
                                typeName = "number";
                            } else if (operand instanceof StringValue) {
                                typeName = "string";
                            } else if (operand instanceof MacroFunction) {
                                typeName = "function";
                            } else {
                                if (operand instanceof CallExpression || operand instanceof ControlSignal) {
                                    throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", operand));
                                }
                                typeName = "object";
                            }
                            return new StringValue(typeName);
                        }
                        case UNDEFINED:
                            ComposerTracing.checkArity(ComparisonOperator.UNDEFINED, 0, arrayList);
                            break;
                        case VAR:
                            ComposerTracing.checkArityAtLeast(ComparisonOperator.VAR, 1, arrayList);
                            // Each argument is evaluated to a StringValue name and declared with
                            // the value undefined.
                            for (JsValue element : (ArrayList<JsValue>) arrayList) {
                                JsValue variableName = scope.eval(element);
                                if (!(variableName instanceof StringValue)) {
                                    throw new IllegalArgumentException(String.format("Expected string for var name. got %s",
                                            variableName.getClass().getCanonicalName()));
                                }
                                scope.declare(variableName.toJsString(), JsValue.UNDEFINED);
                            }
                            break;
                        default:
                            handler.unsupported(str);
                            throw null;
                    }
                    return JsValue.UNDEFINED;
            }
        }
        // Values that are not calls are returned unchanged.
        return value;
    }

    /**
     * Files the handler under each operator's string form. A later registration for the same
     * operator replaces the earlier one, so registration order decides which handler owns it.
     */
    public final void registerHandler(OperatorHandler handler) {
        for (ComparisonOperator operator : (ArrayList<ComparisonOperator>) handler.operators) {
            ((Map) this.first).put(operator.toString(), handler);
        }
    }

    @Override
    public final Task wrap(Object result) {
        // Submits an event built from this holder, code 3 and the boolean result to the source in
        // second's state container, and returns the resulting task.
        Boolean flag = (Boolean) result;
        return ((StateContainer) this.second).source.submit(new EventWrapper(this, 3, flag));
    }

    /**
     * Sets up the slots for the kind. Kind 12 gets an AtomicReference and a ValueSlot, 13 leaves
     * both slots null, and 18 a 512-byte output buffer with a data stream over it. Kind 21 gets
     * the evaluator's handler map, 25 a NetworkClient with a ten-element long array, and every
     * other kind a size-key pool with a grouped store.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 12) {
            if (kind != 13) {
                if (kind != 18) {
                    if (kind != 21) {
                        if (kind != 25) {
                            this.first = new SizeKeyPool(0);
                            this.second = new GroupedStore(9, (ArgumentTag) null);
                            return;
                        }
                        this.first = new NetworkClient(7);
                        this.second = new long[10];
                        return;
                    }
                    // Handlers of kinds 0 to 5 and 7 go into the map. The kind-6 handler lives
                    // only in second as the fallback, so names nothing else claims become command
                    // lookups.
                    this.first = new HashMap<>();
                    this.second = new OperatorHandler(6);
                    registerHandler(new OperatorHandler(0));
                    registerHandler(new OperatorHandler(1));
                    registerHandler(new OperatorHandler(2));
                    registerHandler(new OperatorHandler(3));
                    registerHandler(new OperatorHandler(4));
                    registerHandler(new OperatorHandler(5));
                    registerHandler(new OperatorHandler(7));
                    return;
                }
                this.first = new ByteArrayOutputStream(512);
                this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
                return;
            }
            return;
        }
        this.first = new AtomicReference<>();
        this.second = new ValueSlot();
    }

    /**
     * Sets only the kind and leaves both slots null; the int argument is not used.
     */
    public TaggedHolder(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Holds the context for the lazy backend lookup. second starts null, so the first
     * getBackendFactory call builds and caches the map.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        this.second = null;
        this.first = context;
    }

    /**
     * Converts the platform bounds into InsetsValue objects for the lower and upper slots, which
     * toString prints as kind 4.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 4;
        this.first = InsetsValue.fromPlatform(bounds.getLowerBound());
        this.second = InsetsValue.fromPlatform(bounds.getUpperBound());
    }

    public TaggedHolder(TextView textView) {
        this.kind = 1;
        // getClass makes a null TextView fail immediately with NullPointerException.
        textView.getClass();
        this.first = textView;
    }

    /**
     * Search role: the adjuster converts raw timestamps, and a new packet buffer serves as the
     * scan window for search and finish.
     */
    public TaggedHolder(TimestampAdjuster timestampAdjuster) {
        this.kind = 17;
        this.first = timestampAdjuster;
        this.second = new PacketBuffer();
    }

    /**
     * The int argument is not used; the result equals the single-argument form.
     */
    public TaggedHolder(TimestampAdjuster timestampAdjuster, int ignored) {
        this(timestampAdjuster);
    }

    /**
     * Kind 20 keeps the dispatch runnable in second, which abort reads, and the dialog in first.
     */
    public TaggedHolder(DispatchRunnable dispatchRunnable, AlertDialog alertDialog) {
        this.kind = 20;
        this.second = dispatchRunnable;
        this.first = alertDialog;
    }

    /**
     * Builds a kind-25 holder and then fills its arrays from the runtime helper through
     * convertPoint.
     */
    public TaggedHolder(RuntimeHelper runtimeHelper) {
        this(25);
        convertPoint(runtimeHelper, this);
    }

    /**
     * The argument is not used; the result is a kind-28 holder with both slots null.
     */
    public TaggedHolder(Object ignored) {
        this(28, 0);
    }

    /**
     * General form storing the given kind and slots as passed. The variant below differs only in
     * taking second before first.
     */
    public TaggedHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Parameter order is second, first, kind, the reverse of the previous constructor's slot
     * order.
     */
    public TaggedHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

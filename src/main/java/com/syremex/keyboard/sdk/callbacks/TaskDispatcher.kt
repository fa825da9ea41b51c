/*
 * One class holds a payload and an integer kind, and implements many callback interfaces, so a
 * single instance can be handed to any of them. The methods c, h, apply and invoke switch on kind
 * to pick what to do with the payload. Every other method ignores kind and casts the payload to
 * the one type it needs. Because of that, the payload type given to the constructor decides which
 * methods can be called without a cast exception. Branches include storing a push token after a
 * task, reading dropped-event counts in a transaction, posting gzipped JSON over HTTP and
 * forwarding player events to a listener.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.SpecialEffectsController
import co.quavinia.syremex.core.common.RxUtils
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFe1zSDK
import com.syremex.keyboard.sdk.j4.f1
import com.syremex.keyboard.sdk.kc.h1
import com.syremex.keyboard.sdk.kc.y1
import com.revenuecat.purchases.Purchases
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Neither payload nor kind is ever reassigned. Any kind number without its own branch falls to the
 * else branch of whichever switching method is called.
 */
class TaskDispatcher(
    val payload: Any?,
    val kind: Int
) :
    com.syremex.keyboard.sdk.g4.e,
    com.syremex.keyboard.sdk.e4.f,
    com.syremex.keyboard.sdk.sn.a,
    AFe1zSDK,
    com.syremex.keyboard.sdk.sn.c,
    com.syremex.keyboard.sdk.hc.b,
    com.syremex.keyboard.sdk.gc.i,
    com.syremex.keyboard.sdk.ke.i,
    com.syremex.keyboard.sdk.ke.c,
    com.syremex.keyboard.sdk.pc.c,
    com.syremex.keyboard.sdk.bd.w,
    com.syremex.keyboard.sdk.sf.d {

    override fun onRemoteConfigUpdateFinished(
        sdk: AFd1dSDK
    ) {
        AFa1bSDK.g(payload as AFa1bSDK, sdk)
    }

    /**
     * The check is true only while the payload's value is a LoadingUiState; a value of any other
     * type, or null, gives false.
     */
    override fun a(): Boolean {
        return (payload as com.syremex.keyboard.sdk.a1.e1).value is LoadingUiState
    }

    override fun b() {
        (payload as SpecialEffectsController.Operation).a()
    }

    /**
     * The value is multiplied by the payload's density; for example, a density of 2.0 and a value
     * of 8 give 16.
     */
    fun f(value: Float): Float {
        return (payload as com.syremex.keyboard.sdk.i3.x).l_2.density * value
    }

    /**
     * Kinds 0 to 3 each cast the payload to a different type. Any other kind treats the payload as
     * a function and passes the task to it.
     */
    override fun c(task: com.syremex.keyboard.sdk.sf.i) {
        when (kind) {
            0 -> {
                val mainViewModel: MainViewModel = payload as MainViewModel
                // The result is read as a String token only when task.l() is true; otherwise this
                // branch does nothing.
                if (task.l()) {
                    val token: String = task.h() as String
                    // The block built by saveTokenCoroutine is passed on to k0, not run here. The
                    // same token then goes to RevenueCat's shared Purchases instance.
                    com.syremex.keyboard.sdk.pk.a.k0(
                        com.syremex.keyboard.sdk.mk.a.X(mainViewModel),
                        null,
                        null,
                        mainViewModel.saveTokenCoroutine(token),
                        3
                    )
                    Purchases.sharedInstance.setPushToken(token)
                }
            }

            1 -> {
                com.syremex.keyboard.sdk.oj.f0.a(payload as Intent)
            }

            2 -> {
                val h: com.syremex.keyboard.sdk.oj.h0 = payload as com.syremex.keyboard.sdk.oj.h0
                h.b.d(null)
            }

            // Passing false lets a task that is already running finish, because it is not
            // interrupted.
            3 -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }

            else -> {
                (payload as (Any?) -> Any?).invoke(task)
            }
        }
    }

    /**
     * Scores the item against the format: 1 when c returns true, 0 when it returns false, and -1
     * when c throws bd.u. Other exceptions propagate.
     */
    override fun d(item: Any?): Int {
        val format = payload as com.syremex.keyboard.sdk.kc.q0
        val codecInfo = item as com.syremex.keyboard.sdk.bd.m
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (e: com.syremex.keyboard.sdk.bd.u) {
            // Keeps the score of -1 when the check fails
        }
        return score
    }

    /**
     * Commits content from an input method into the payload view and returns whether it was
     * accepted.
     */
    fun e(
        inputContentInfo: com.syremex.keyboard.sdk.t.u,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val view: View = payload as View
        var bundle2: Bundle? = bundle
        // Only bit 1 of flags is tested here. Below API 25 this whole block is skipped, and so is
        // the extra added to the bundle.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.d as com.syremex.keyboard.sdk.m4.f).f()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // If f() fails, nothing is inserted, so the content never reaches the view.
                return false
            }
            val parcelable: Parcelable =
                (inputContentInfo.d as com.syremex.keyboard.sdk.m4.f).d() as Parcelable
            // The caller's bundle is copied instead of changed, so the extra added below does not
            // leak back to the caller.
            bundle2 = if (bundle2 == null) {
                Bundle()
            } else {
                Bundle(bundle2)
            }
            bundle2.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        // This part runs on every API level and whether or not the flag was set.
        val content = inputContentInfo.d as com.syremex.keyboard.sdk.m4.f
        val clipData: ClipData =
            ClipData(content.getDescription(), ClipData.Item(content.e()))
        val c1 = com.syremex.keyboard.sdk.f9.c(clipData, 2)
        val uri = content.g()
        val builder = c1.e_2 as com.syremex.keyboard.sdk.j4.e
        builder.c(uri)
        builder.a(bundle2)
        // The call counts as success only when f1.j returns null; any non-null return is reported
        // as false.
        return f1.j(view, builder.f()) == null
    }

    override fun h(): Any? {
        when (kind) {
            13 -> {
                val store = payload as com.syremex.keyboard.sdk.gc.k
                // The deadline is a() minus store.g.d; for example, 10000 minus 3000 gives 7000,
                // which is passed to gc.e.
                val deadline = (store.e as com.syremex.keyboard.sdk.ic.b).a() - store.g.d
                return store.e(com.syremex.keyboard.sdk.gc.e(store, deadline, 0)) as Int
            }

            14 -> {
                val store = (payload as com.syremex.keyboard.sdk.fc.k).i as com.syremex.keyboard.sdk.gc.k
                store.e(com.syremex.keyboard.sdk.gc.g(store, 0))
                return null
            }

            // Reads every row of log_event_dropped inside one transaction. gc.k.w builds the
            // result from the cursor with the ec.b callback, which shares hashMap and w1.
            15 -> {
                val store = payload as com.syremex.keyboard.sdk.gc.k
                val w1 = com.syremex.keyboard.sdk.oj.w(10)
                val hashMap: HashMap<Any?, Any?> = HashMap()
                val q = store.a()
                q.beginTransaction()
                try {
                    val a = com.syremex.keyboard.sdk.gc.k.w(
                        q.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        com.syremex.keyboard.sdk.ec.b(store, hashMap, w1, 4)
                    ) as com.syremex.keyboard.sdk.dc.a
                    // The transaction is marked successful only after w returns. If w throws,
                    // endTransaction in the finally block closes it unmarked, so SQLite rolls it
                    // back.
                    q.setTransactionSuccessful()
                    return a
                } finally {
                    q.endTransaction()
                }
            }

            else -> {
                // For each item returned by store.e, fc.d.a is called with 1 and false.
                val m = payload as com.syremex.keyboard.sdk.fc.m
                val k2 = m.b as com.syremex.keyboard.sdk.gc.k
                for (context in k2.e(com.syremex.keyboard.sdk.u0.s(13)) as Iterable<com.syremex.keyboard.sdk.ac.i>) {
                    (m.c as com.syremex.keyboard.sdk.fc.d).a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Passes l times metadata.e divided by 1,000,000, with the bounds 0 and j minus 1, to e0.j.
     * For example, l = 2,500,000 and e = 44,100 give 110,250. The multiplication comes first, so
     * integer division loses nothing early, but the product of l and e must fit in a Long.
     */
    override fun i(l: Long): Long {
        val metadata = payload as com.syremex.keyboard.sdk.pc.s
        return com.syremex.keyboard.sdk.ke.e0.j(
            l * metadata.e / 1_000_000L,
            0L,
            metadata.j - 1L
        )
    }

    /**
     * Hands the exception held as the payload to the argument's e method.
     */
    override fun accept(o1: Any?) {
        val exception = payload as Exception
        (o1 as com.syremex.keyboard.sdk.oc.p).e(exception)
    }

    /**
     * The payload function is not called here directly; it is passed to RxUtils.a.
     */
    override fun run() {
        RxUtils.a(payload as () -> Unit)
    }

    /**
     * Kind 11 applies the payload function, kind 12 sends an HTTP request, and any other kind
     * groups cursor rows into the payload map.
     */
    override fun apply(o1: Any?): Any? {
        when (kind) {
            11 -> {
                val function = payload as (Any?) -> Any?
                return function.invoke(o1)
            }

            // Posts the body b.b as gzipped JSON to b.a. The connect timeout is 30 seconds and the
            // read timeout comes from d.g. The result is a yb.c holding a status code, an optional
            // redirect URL and a long value.
            12 -> {
                val d = payload as com.syremex.keyboard.sdk.yb.d
                val b = o1 as com.syremex.keyboard.sdk.yb.b
                val url: URL = b.a
                val tag: String = com.syremex.keyboard.sdk.di.n0.V("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val httpURLConnection: HttpURLConnection =
                    b.a.openConnection() as HttpURLConnection
                httpURLConnection.setConnectTimeout(30000)
                httpURLConnection.setReadTimeout(d.g)
                httpURLConnection.setDoOutput(true)
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the check
                // below, which returns the Location header instead.
                httpURLConnection.setInstanceFollowRedirects(false)
                httpURLConnection.setRequestMethod("POST")
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.9")
                )
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val c_2: String? = b.c
                // The API key header is sent only when b.c is not null.
                if (c_2 != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", c_2)
                }
                // ConnectException and UnknownHostException are subclasses of IOException. They
                // must be caught before it, or they would be reported as 400 instead of 500.
                try {
                    httpURLConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                            d.a_3.q(BufferedWriter(OutputStreamWriter(gZIPOutputStream)), b.b)
                        }
                    }
                } catch (e: ConnectException) {
                    com.syremex.keyboard.sdk.di.n0.H(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return com.syremex.keyboard.sdk.yb.c(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.syremex.keyboard.sdk.di.n0.H(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return com.syremex.keyboard.sdk.yb.c(500, null, 0L)
                } catch (e: com.syremex.keyboard.sdk.mi.b) {
                    com.syremex.keyboard.sdk.di.n0.H(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return com.syremex.keyboard.sdk.yb.c(400, null, 0L)
                } catch (e: IOException) {
                    com.syremex.keyboard.sdk.di.n0.H(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return com.syremex.keyboard.sdk.yb.c(400, null, 0L)
                }
                // Failures while reading the status or the response body are not caught in this
                // branch, so they propagate to the caller.
                val responseCode: Int = httpURLConnection.responseCode
                val statusTag: String = com.syremex.keyboard.sdk.di.n0.V("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                com.syremex.keyboard.sdk.di.n0.C(
                    httpURLConnection
                        .getHeaderField("Content-Type"),
                    "CctTransportBackend",
                    "Content-Type: %s"
                )
                com.syremex.keyboard.sdk.di.n0.C(
                    httpURLConnection
                        .getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s"
                )
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val field: String? =
                        httpURLConnection.getHeaderField("Location")
                    return com.syremex.keyboard.sdk.yb.c(responseCode, URL(field), 0L)
                }
                // Any other non-200 code, such as 404 or 503, is returned with no URL and a third
                // value of 0.
                if (responseCode != 200) {
                    return com.syremex.keyboard.sdk.yb.c(responseCode, null, 0L)
                }
                // The body is unzipped only when the response's Content-Encoding is exactly
                // "gzip". zb.n.a parses it, and the a_3 field of the result becomes the third
                // value of yb.c.
                httpURLConnection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        val waitMillis =
                            com.syremex.keyboard.sdk.zb.n.a(BufferedReader(InputStreamReader(it))).a_3
                        return com.syremex.keyboard.sdk.yb.c(responseCode, null, waitMillis)
                    }
                }
            }

            else -> {
                // Groups rows by the Long in column 0, adding a gc.j built from columns 1 and 2.
                // Existing sets in the map are extended, not replaced. The result lives in the
                // payload map, so the method returns null.
                val map = payload as MutableMap<Long, MutableSet<com.syremex.keyboard.sdk.gc.j>>
                val cursor: Cursor = o1 as Cursor
                while (cursor.moveToNext()) {
                    val id: Long = cursor.getLong(0)
                    var mutableSet: MutableSet<com.syremex.keyboard.sdk.gc.j>? = map[id]
                    if (mutableSet == null) {
                        mutableSet = HashSet()
                        map[id] = mutableSet
                    }
                    mutableSet.add(
                        com.syremex.keyboard.sdk.gc.j(
                            cursor.getString(1),
                            cursor.getString(2)
                        )
                    )
                }
                return null
            }
        }
    }

    /**
     * Sends the payload to the y1 listener passed in, with kind choosing the listener method. Kind
     * 21 forwards c0.d.K instead of the payload itself, and any kind outside 20 to 26 is treated
     * as a video size change.
     */
    override fun invoke(o1: Any?) {
        when (kind) {
            20 -> {
                (o1 as y1).onMediaMetadataChanged(payload as h1)
            }

            21 -> {
                (o1 as y1).onMediaMetadataChanged((payload as com.syremex.keyboard.sdk.kc.c0).d.K)
            }

            22 -> {
                (o1 as y1).onMetadata(payload as com.syremex.keyboard.sdk.cd.b)
            }

            23 -> {
                (o1 as y1).onCues(payload as List<Nothing>)
            }

            24 -> {
                (o1 as y1).onDeviceInfoChanged(payload as com.syremex.keyboard.sdk.kc.o)
            }

            25 -> {
                (o1 as y1).onCues(payload as com.syremex.keyboard.sdk.xd.c)
            }

            else -> {
                (o1 as y1).onVideoSizeChanged(payload as com.syremex.keyboard.sdk.le.v)
            }
        }
    }
}

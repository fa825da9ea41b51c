/*
 * Runnable that branches on the integer type, casts target and argument to the pair of types that
 * branch expects, and hands them on. The caller must build it with a type and a matching
 * target/argument pair; a mismatch throws ClassCastException only when run() executes, not at
 * construction. Any type value without its own branch falls to the last one, which expects a
 * Function2 and a Fragment. Branches share no state; the object holds only its three constructor
 * values, so one instance always repeats the same action.
 */
package com.syremex.keyboard.sdk.dispatch

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.syremex.keyboard.sdk.proto.c1
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.google.BillingWrapper
import com.revenuecat.purchases.interfaces.Callback
import com.cyvazo.`c$b`
import com.cyvazo.sdk.common.storage.preferences.Preferences
import com.cyvazo.sdk.common.utils.FragmentTransactionObserver
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Runs one of several deferred actions; type selects which one runs on target and argument.
class DeferredTask(val target: Any, val type: Int, val argument: Any): Runnable {

    override fun run() {
        when(type) {
            0 -> {
                val handler = target as com.syremex.keyboard.sdk.dj.b
                val experiment = argument as com.syremex.keyboard.sdk.ti.v
                try {
                    // The experiment is logged first; then its six accessor results are passed to
                    // oh.b in this order, with u() wrapped in a Date.
                    com.syremex.keyboard.sdk.di.n0.f0("Updating active experiment: $argument")
                    handler.a.a(
                        com.syremex.keyboard.sdk.oh.b(
                            experiment.t(),
                            experiment.y(),
                            experiment.w(),
                            Date(experiment.u()),
                            experiment.x(),
                            experiment.v()
                        )
                    )
                } catch (e: com.syremex.keyboard.sdk.oh.a) {
                    // Only oh.a is caught and logged; any other exception escapes run().
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n${e.message}"
                    )
                }
            }

            3 -> {
                val handler = target as c1
                val intent = argument as Intent
                c1.a(intent)
            }
            4 -> {
                val handler = target as com.syremex.keyboard.sdk.oj.p
                val callback = argument as com.syremex.keyboard.sdk.sf.j
                try {
                    // The result of handler.a() goes to the callback's b. If computing it, or b
                    // itself, throws an Exception, the callback's a receives that exception, so
                    // one run can reach both b and a.
                    callback.b(handler.a())
                }
                catch (e: Exception) {
                    callback.a(e)
                }
            }
            5 -> {
                val listener = target as com.syremex.keyboard.sdk.pk.b
                val rolloutsState = argument as com.syremex.keyboard.sdk.vj.d
                val metadata = listener.e_2 as com.syremex.keyboard.sdk.x.q3
                val assignments = rolloutsState.a
                val iterable = assignments as Iterable<*>
                val list = ArrayList<com.syremex.keyboard.sdk.ci.b>(com.syremex.keyboard.sdk.xo.y.j(iterable, 10))
                for (element in iterable) {
                    val assignment = element as com.syremex.keyboard.sdk.vj.c
                    // read kept for its class-initialisation side effect
                    com.syremex.keyboard.sdk.ci.m.a_3
                    val value = assignment.e
                    // values are capped at 256 characters
                    val truncated = if (value.length > 256) value.substring(0, 256) else value
                    // A 300-character value arrives here as its first 256 characters, while one of
                    // 256 or fewer is kept whole. Each entry takes fields b, d, the value, c and f
                    // in that order.
                    list.add(
                        com.syremex.keyboard.sdk.ci.b(
                            assignment.b,
                            assignment.d,
                            truncated,
                            assignment.c,
                            assignment.f
                        )
                    )
                }
                val lock = metadata.f as com.syremex.keyboard.sdk.ci.n
                // The check and the publish run under the lock object held in metadata.f, so
                // f(list) and the c() read that follows see the same state. The v8.g task tagged 4
                // goes to N only when f returns true.
                synchronized(lock) {
                    if ((metadata.f as com.syremex.keyboard.sdk.ci.n).f(list)) {
                        val current = (metadata.f as com.syremex.keyboard.sdk.ci.n).c()
                        (metadata.b as com.syremex.keyboard.sdk.oj.w).N(
                            com.syremex.keyboard.sdk.v8.g(
                                metadata,
                                4,
                                current
                            )
                        )
                    }
                }
                // Level 3 is Log.DEBUG, so this line appears only when debug logging is on for
                // that tag; it is logged whether or not f reported a change.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
            6 -> {
                val handler = target as com.syremex.keyboard.sdk.n9.c
                val callback = argument as Callback
                // From here on, each branch passes target and then argument to one static helper
                // and does nothing else.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(handler, callback)
            }
            7 -> {
                val handler = target as Runnable
                val dispatcher = argument as Dispatcher
                Dispatcher.b(handler, dispatcher)
            }
            8 -> {
                val handler = target as DiagnosticsTracker
                val diagnosticsEntry = argument as DiagnosticsEntry
                DiagnosticsTracker.a(handler, diagnosticsEntry)
            }
            9 -> {
                val handler = target as com.syremex.keyboard.sdk.n9.l
                val wrapper = argument as BillingWrapper
                BillingWrapper.f(handler, wrapper)
            }
            10 -> {
                val handler = target as Function1<*, *>
                val error = argument as PurchasesError
                BillingWrapper.d(handler, error)
            }
            11 -> {
                val handler = target as com.cyvazo.c
                val activityName = argument as String
                `c$b`.c(handler, activityName)
            }
            12 -> {
                val handler = target as Function1<*, *>
                val activity = argument as Activity
                com.cyvazo.d.b(handler, activity)
            }
            13 -> {
                val handler = target as Preferences
                val key = argument as String
                Preferences.a(handler, key)
            }
            else -> {
                val handler = target as Function2<*, *, *>
                val fragment = argument as Fragment
                FragmentTransactionObserver.a(handler, fragment)
            }
        }
    }
}

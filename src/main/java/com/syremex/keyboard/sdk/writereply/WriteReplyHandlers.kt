/*
 * Packs many small callbacks into one function type, and the integer index fixed at construction
 * decides what invoke does. The companion object holds shared, named instances. invoke casts its
 * argument to whatever type the chosen branch expects. Branches variously return fixed states,
 * null or Unit, pass the argument through, constrain a layout scope, set a flag on the argument,
 * log DataStore corruption and return replacement data, or look up a serializer.
 */
package com.syremex.keyboard.sdk.writereply

import android.app.Application
import android.os.Build
import android.util.Log
import com.syremex.keyboard.sdk.en.c0
import com.syremex.keyboard.sdk.iq.m1
import com.syremex.keyboard.sdk.settings.SettingsDefaultState
import com.syremex.keyboard.sdk.settings.SettingsSavedState

// Several unrelated handlers share this class; the index selects which one runs.
internal class WriteReplyHandlers(private val index: Int) : (Any?) -> Any? {

    /**
     * One shared instance per named index. Index 29 (onCloseRequested) matches no explicit branch
     * in invoke, so it runs the serializer lookup in the else branch.
     */
    companion object {
        val onReplyError = WriteReplyHandlers(0)
        val onWriteError = WriteReplyHandlers(1)
        val onLoadSuccess = WriteReplyHandlers(2)
        val onLoadFailed = WriteReplyHandlers(3)
        val onReplyReady = WriteReplyHandlers(4)
        val onWriteReady = WriteReplyHandlers(5)
        val onUserSuccess = WriteReplyHandlers(6)
        val onLoadIdle = WriteReplyHandlers(8)
        val onClearState = WriteReplyHandlers(9)
        val onSessionReset = WriteReplyHandlers(10)
        val onSettingsLoaded = WriteReplyHandlers(11)

        val onTextChanged            = WriteReplyHandlers(12)
        val onAuthChanged            = WriteReplyHandlers(13)
        val onPrefChanged            = WriteReplyHandlers(14)
        val onLanguageChanged        = WriteReplyHandlers(15)
        val onSubmitted              = WriteReplyHandlers(16)
        val onDismissed              = WriteReplyHandlers(17)
        val onRetried                = WriteReplyHandlers(18)
        val onPreferenceSaved        = WriteReplyHandlers(19)
        val onToneSelected           = WriteReplyHandlers(20)
        val onCategorySelected       = WriteReplyHandlers(21)
        val onItemClicked            = WriteReplyHandlers(22)
        val onItemSelected           = WriteReplyHandlers(23)
        val onPageChanged            = WriteReplyHandlers(24)
        val onRefreshed              = WriteReplyHandlers(25)
        val onSizeMeasured           = WriteReplyHandlers(26)
        val onIdentity               = WriteReplyHandlers(27)
        val onFailure                = WriteReplyHandlers(28)
        val onCloseRequested         = WriteReplyHandlers(29)
    }

    // Logs a corrupted DataStore and returns the replacement data.
    private fun handleCorruption(ex: com.syremex.keyboard.sdk.t4.a): com.syremex.keyboard.sdk.w4.a {
        // Index 9 logs under the sessions tag and index 10 under the settings tag. Both return the
        // same replacement.
        if (index == 9) {
            Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + currentProcessName() + '.', ex)
        } else {
            Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + currentProcessName() + '.', ex)
        }
        return com.syremex.keyboard.sdk.w4.a(true)
    }

    /**
     * API 33 and later use Process.myProcessName. API 28 to 32 use Application.getProcessName when
     * it is non-null. Otherwise c0.Q() is used, or an empty string if that is null. For example,
     * API 30 with a null name falls through to c0.Q().
     */
    private fun currentProcessName(): String {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            return android.os.Process.myProcessName()
        }
        if (sdk >= 28) {
            val name = Application.getProcessName()
            if (name != null) {
                return name
            }
        }
        return c0.Q() ?: ""
    }

    /**
     * Only index 7 reads layoutInfo.e(). Every other index gets Float.MAX_VALUE, including 26,
     * which is the only named handler that calls this.
     */
    private fun distanceFor(layoutInfo: com.syremex.keyboard.sdk.vm.l): Float =
        if (index == 7) layoutInfo.e().toFloat() else Float.MAX_VALUE

    private fun constrain(scope: com.syremex.keyboard.sdk.i3.e) {
        val parent = scope.c
        // Links d to the parent's c and f to the parent's e, both with zero margin.
        com.syremex.keyboard.sdk.i3.b.a(scope.d, parent.c, 0.0f, 6)
        com.syremex.keyboard.sdk.i3.b.a(scope.f, parent.e, 0.0f, 6)
        // Index 3 links g with zero margin and argument 6. Indices 4 and 5 use a 16f margin and
        // argument 4.
        if (index == 3) {
            com.syremex.keyboard.sdk.i3.a.a(scope.g, parent.f, 0.0f, 6)
        } else {
            com.syremex.keyboard.sdk.i3.a.a(scope.g, parent.f, 16f, 4)
        }
        scope.b(com.syremex.keyboard.sdk.i3.r("spread"))
    }

    override fun invoke(p1: Any?): Any? = when (index) {
        // Both error handlers ignore their argument and always return LoadingWindowState.
        0, 1 -> LoadingWindowState
        2 -> Unit
        3, 4, 5 -> {
            constrain(p1 as com.syremex.keyboard.sdk.i3.e)
            Unit
        }
        // Indices 6 and 27 return their argument unchanged.
        6 -> p1
        7 -> distanceFor(p1 as com.syremex.keyboard.sdk.vm.l)
        8 -> {
            // An empty list throws IndexOutOfBoundsException, and a first element that is not an
            // Int throws ClassCastException.
            val list = p1 as List<*>
            com.syremex.keyboard.sdk.vb.p(list[0] as Int)
        }
        9, 10 -> handleCorruption(p1 as com.syremex.keyboard.sdk.t4.a)
        // Index 11 mutates its argument by setting c to true, and returns nothing useful.
        11 -> {
            (p1 as com.syremex.keyboard.sdk.jq.g).c = true
            Unit
        }
        in 12..15 -> null
        16 -> Unit
        17 -> null
        18 -> null
        // Indices 19 and 20 return the saved and default settings states.
        19 -> SettingsSavedState
        20 -> SettingsDefaultState
        21 -> null
        22, 23 -> Unit
        in 24..25 -> null
        26 -> distanceFor(p1 as com.syremex.keyboard.sdk.vm.l)
        27 -> p1
        28 -> null
        else -> {
            // Looks up a serializer for the class, falling back to the built-in primitive serializers.
            val kClass = p1 as com.syremex.keyboard.sdk.rp.c<*>
            // The m1.a_3 lookup runs only when the c0 lookup returns null.
            c0.B(c0.O(kClass)) ?: m1.a_3[kClass]
        }
    }

}

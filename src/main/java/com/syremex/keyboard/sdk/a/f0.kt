/*
 * Builds the composable UI of MainActivity in two layers, and the constructor used sets which
 * layer an instance is. The kind 1 instance reads the UI state and decides whether the theme is
 * dark from the stored theme mode. It then decides whether it is Android-style from the layout
 * type and applies both. Once the state is no longer Loading, it wraps a new kind 0 instance over
 * the same activity and state as its content. The kind 0 instance works out a window size class
 * from the activity's current window bounds. It passes that class to AppShell.e, with flags read
 * from the SuccessState, the network monitor and the activity callbacks.
 */
package com.syremex.keyboard.sdk.a

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import android.graphics.Rect
import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.l1
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.a1.*
import androidx.compose.runtime.State
import com.syremex.keyboard.sdk.callbacks.DarkModeEffectLambda
import com.syremex.keyboard.sdk.callbacks.Loading
import com.syremex.keyboard.sdk.callbacks.MainActivityAction
import com.syremex.keyboard.sdk.callbacks.MainActivityRouteAction
import com.syremex.keyboard.sdk.callbacks.ModuleMarker
import com.syremex.keyboard.sdk.callbacks.SuccessState
import com.syremex.keyboard.sdk.settings5.LayoutType
import com.syremex.keyboard.sdk.settings5.ThemeMode

// Composable content of MainActivity: kind 0 renders the app, kind 1 applies the theme around it.
class f0 : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor, 0 for the content builder and 1 for the theme wrapper, and
     * tested on every invoke.
     */
    val kind: Int
    val activity: MainActivity
    /**
     * The state is read again on every invoke instead of being kept, so each composition sees the
     * current value; the kind 1 constructor takes an l1 for it.
     */
    val uiState: e1

    constructor(activity: MainActivity, uiState: e1) : super(2) {
        kind = 0
        this.activity = activity
        this.uiState = uiState
    }

    constructor(uiState: l1, activity: MainActivity) : super(2) {
        kind = 1
        this.uiState = uiState
        this.activity = activity
    }

    /**
     * Both kinds unpack the arguments the same way, casting p1 to k and p2 to Number, so a second
     * argument that is not a Number throws ClassCastException before either body runs; the typed
     * invoke picks the body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as k, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as k, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(composer: k, changed: Int) {
        when (kind) {
            0 -> {
                // When (changed and 0xb) equals 2 and composerImpl.B() returns true, P() is called
                // and this call ends there; for example changed = 2 takes this test, while changed
                // = 3 gives 3 and goes straight on to build the content.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:143)")
                }
                // Read from the activity on each call and passed straight to AppShell.e.
                val networkMonitor = activity.networkMonitor
                val composerImpl = composer as o
                composerImpl.U(866044206)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.windowsizeclass.calculateWindowSizeClass (AndroidWindowSizeClass.android.kt:36)")
                }
                composerImpl.l(com.syremex.keyboard.sdk.j2.x0.a_3)
                val density = composerImpl.l(com.syremex.keyboard.sdk.j2.o1.e) as com.syremex.keyboard.sdk.d3.b
                // Current window bounds of the activity
                val rect: Rect = androidx.window.layout.WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(activity).bounds
                // Subtracting left and top keeps the extent right when the window does not start
                // at the screen origin: for bounds (0, 0, 1080, 2400) the two extents are 1080 and
                // 2400, and they go through q.L and density.z to form size.
                val left = rect.left.toFloat()
                val top = rect.top.toFloat()
                val size = density.z(com.syremex.keyboard.sdk.ik.q.L(rect.right - left, rect.bottom - top))
                val widthSizeClasses = com.syremex.keyboard.sdk.z0.c.e_2
                val heightSizeClasses = com.syremex.keyboard.sdk.z0.a.e
                val width = com.syremex.keyboard.sdk.d3.g.b(size)
                val zero = 0f
                // A negative width stops composition with IllegalArgumentException, while zero is
                // accepted.
                if (width.compareTo(zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (widthSizeClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                // Pick the first supported width class whose breakpoint fits, else the last supported one
                val widthOrder = com.syremex.keyboard.sdk.z0.c.f
                val widthCount = widthOrder.size
                var index = 0
                var lastSupported = 0
                var widthClass = 0
                // Walks widthOrder once, counting an entry only if widthSizeClasses contains it;
                // the first counted entry whose pg.e.k breakpoint is at or below width wins. With
                // counted entries X, Y and Z at breakpoints 900, 500 and 0, a width of 700 fails
                // X, passes Y and yields Y; if no counted entry passes, the last one that failed
                // is used, and if none is counted the result is 0.
                while (true) {
                    if (index >= widthCount) {
                        widthClass = lastSupported
                        break
                    }
                    widthClass = (widthOrder[index] as com.syremex.keyboard.sdk.z0.c).d
                    if (widthSizeClasses.contains(com.syremex.keyboard.sdk.z0.c(widthClass))) {
                        if (width.compareTo(com.syremex.keyboard.sdk.pg.e.k(widthClass)) >= 0) {
                            break
                        }
                        lastSupported = widthClass
                    }
                    index++
                }
                val height = com.syremex.keyboard.sdk.d3.g.a(size)
                if (height.compareTo(zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (heightSizeClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val heightOrder = com.syremex.keyboard.sdk.z0.a.f
                val heightCount = heightOrder.size
                // Same rule as the width loop, except that the fallback before any supported
                // candidate is seen is 2 instead of 0, and a failing candidate is written straight
                // into heightClass.
                var heightClass = 2
                for (heightIndex in 0 until heightCount) {
                    val candidate = (heightOrder[heightIndex] as com.syremex.keyboard.sdk.z0.a).d
                    if (heightSizeClasses.contains(com.syremex.keyboard.sdk.z0.a(candidate))) {
                        if (height.compareTo(com.syremex.keyboard.sdk.hf.w.B(candidate)) >= 0) {
                            heightClass = candidate
                            break
                        }
                        heightClass = candidate
                    }
                }
                // Built from the two chosen class values and passed as the first argument of
                // AppShell.e.
                val windowSizeClass = com.syremex.keyboard.sdk.z0.b(widthClass, heightClass)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // Paired with U(866044206) above, and called before the state is read and
                // AppShell.e runs.
                composerImpl.t(false)
                // This assumes the state is a SuccessState, because kind 1 builds this content only when
                // the state is not loading. Any other value makes these casts throw.
                val primaryFlag = (MainActivity.readUiState(uiState as State<ModuleMarker>) as SuccessState).isImeEnabled
                // Read through uiState.value instead of readUiState, so the two flags come from
                // two separate reads of the same state object.
                val secondaryFlag = (uiState.value as ModuleMarker as SuccessState).isImeCurrent
                // The third argument is the stored logout flag (Appearance's third field); the premium
                // status comes on its own, last.
                com.syremex.keyboard.sdk.compose.AppShell.e(
                    windowSizeClass, networkMonitor, (uiState.value as ModuleMarker as SuccessState).userData.isPremium,
                    MainActivityRouteAction(activity, 0), MainActivityAction(activity, 0), null,
                    "splash", MainActivityAction(activity, 1), MainActivityAction(activity, 2), MainActivityAction(activity, 3),
                    primaryFlag, secondaryFlag, activity.viewModel.isPremium.value, composer, 1572928, 0, 32
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            else -> {
                // Same early-exit test as in kind 0.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity.onCreate.<anonymous> (MainActivity.kt:121)")
                }
                // Read once here for the theme decision; the later checks read uiState.value
                // again.
                val currentState = MainActivity.readUiState(uiState as State<ModuleMarker>)
                val composerImpl = composer as o
                composerImpl.U(-291778826)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.shouldUseDarkTheme (MainActivity.kt:234)")
                }
                val loading = Loading
                val darkTheme: Boolean
                // While loading, and also for a stored FOLLOW_SYSTEM, darkTheme is whatever
                // androidx.compose.foundation.a.l returns for this composer; a stored LIGHT gives
                // false and DARK gives true, whatever that call would return.
                if (currentState == loading) {
                    composerImpl.U(1321242937)
                    darkTheme = androidx.compose.foundation.a.l(composerImpl)
                } else {
                    // A state that is neither Loading nor a SuccessState closes its group and
                    // throws NoWhenBranchMatchedException, so any new state type must be handled
                    // here.
                    if (currentState !is SuccessState) {
                        composerImpl.U(1321234290)
                        composerImpl.t(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.U(1321242977)
                    val themeMode = currentState.userData.themeMode
                    if (themeMode != ThemeMode.FOLLOW_SYSTEM) {
                        if (themeMode == ThemeMode.LIGHT) {
                            darkTheme = false
                        } else {
                            if (themeMode != ThemeMode.DARK) {
                                // A ThemeMode other than FOLLOW_SYSTEM, LIGHT or DARK throws
                                // NoWhenBranchMatchedException.
                                throw NoWhenBranchMatchedException()
                            }
                            darkTheme = true
                        }
                    } else {
                        darkTheme = androidx.compose.foundation.a.l(composerImpl)
                    }
                }
                // Two t(false) calls follow, one for the key chosen in the branch above and one
                // for U(-291778826), and both run before bi.g.c.
                composerImpl.t(false)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                composerImpl.t(false)
                // Runs on every composition, including while loading, so DarkModeEffectLambda gets
                // the dark flag before any content is shown.
                com.syremex.keyboard.sdk.bi.g.c(darkTheme, DarkModeEffectLambda(activity, darkTheme), composer, 0)
                // While the state is Loading nothing below is composed, so that composition
                // produces only the dark mode effect above.
                if (uiState.value as ModuleMarker != loading) {
                    val value = uiState.value as ModuleMarker
                    composerImpl.U(-503494039)
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.shouldUseAndroidTheme (MainActivity.kt:219)")
                    }
                    val androidTheme: Boolean
                    if (value != loading) {
                        if (value !is SuccessState) {
                            throw NoWhenBranchMatchedException()
                        }
                        // DEFAULT gives false, ANDROID gives true, and any other layout type
                        // throws NoWhenBranchMatchedException.
                        androidTheme = when (value.userData.layoutType) {
                            LayoutType.DEFAULT -> false
                            LayoutType.ANDROID -> true
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        androidTheme = false
                    }
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                    composerImpl.t(false)
                    // darkTheme and androidTheme go into xl.j.a together with a fixed false third
                    // flag; the content is a fresh kind 0 f0 over the same activity and state,
                    // wrapped by hf.u.G under key -933217819, which places the app UI inside the
                    // theme.
                    com.syremex.keyboard.sdk.xl.j.a(
                        darkTheme, androidTheme, false,
                        com.syremex.keyboard.sdk.hf.u.G(composer, -933217819, f0(activity, uiState)), composer, 3072, 4
                    )
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
        }
    }
}

/*
 * Converts each value from an upstream stream for a downstream collector. The conversion is chosen
 * by kind, which is fixed when the object is built, so one instance performs a single conversion
 * for its whole life. Kinds 6 to 16 read a field, or an object built from fields, out of
 * UserSettings. The other kinds invert or filter Booleans, wrap values in SuccessResult, unwrap a
 * result variant, or turn dimension values into a q8.h pair. A value of the wrong type throws
 * ClassCastException before anything is emitted.
 */
package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.settings2.ConfigHolder
import com.syremex.keyboard.sdk.settings5.Appearance
import com.syremex.keyboard.sdk.settings5.KeyboardConfig
import com.syremex.keyboard.sdk.settings5.LayoutType
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.proto.UserSettings
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig
import com.syremex.keyboard.sdk.datastore2.ThemeStyle
import com.syremex.keyboard.sdk.yp.FlowCollector
import kotlin.math.roundToInt

/**
 * Forwards each collected value to [delegate], transformed according to [kind].
 */
internal class MappingCollector(private val delegate: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    /**
     * Each call runs exactly one branch, and any kind outside 0 to 16 reaches the last branch,
     * which expects a KeyboardConfig. Every branch that forwards suspends until delegate.emit
     * returns, so a slow downstream collector also holds up the caller.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // Emits the negation, so true upstream becomes false downstream; a null value
                // fails the cast.
                delegate.emit(!(value as Boolean))
            }

            1 -> {
                // The j and i variants rethrow their a inside the collecting coroutine, and h0
                // ends with an error; only c forwards anything.
                when (val res = value as com.syremex.keyboard.sdk.t4.g0<Any?>) {
                    is com.syremex.keyboard.sdk.t4.j -> throw res.a
                    is com.syremex.keyboard.sdk.t4.i -> throw res.a
                    is com.syremex.keyboard.sdk.t4.c -> delegate.emit(res.a)
                    is com.syremex.keyboard.sdk.t4.h0 -> error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }

            2 -> {
                val size = (value as com.syremex.keyboard.sdk.s1.f).a
                // Unspecified maps to the original size; sizes below half a pixel are skipped.
                val mapped = if (size == com.syremex.keyboard.sdk.s1.f.c) {
                    com.syremex.keyboard.sdk.q8.h.c
                } else if (com.syremex.keyboard.sdk.s1.f.e(size) >= 0.5f &&
                    com.syremex.keyboard.sdk.s1.f.c(size) >= 0.5f
                ) {
                    // A dimension that passes the half-pixel check is rounded to the nearest
                    // integer, with ties going up, so 12.4 gives 12 and 12.5 gives 13. An infinite
                    // dimension also passes the check, but it is replaced by q8.b.p instead of
                    // being rounded. NaN fails the check.
                    val width = com.syremex.keyboard.sdk.s1.f.e(size)
                    val w = if (width.isFinite()) {
                        com.syremex.keyboard.sdk.q8.a(width.roundToInt())
                    } else {
                        com.syremex.keyboard.sdk.q8.b.p
                    }
                    val height = com.syremex.keyboard.sdk.s1.f.c(size)
                    val h = if (height.isFinite()) {
                        com.syremex.keyboard.sdk.q8.a(height.roundToInt())
                    } else {
                        com.syremex.keyboard.sdk.q8.b.p
                    }
                    com.syremex.keyboard.sdk.q8.h(w, h)
                } else null
                // A null result, from a dimension below 0.5 or NaN, is dropped silently, so the
                // downstream sees no emission for that value.
                if (mapped != null) delegate.emit(mapped)
            }

            3 -> {
                val constraints = (value as com.syremex.keyboard.sdk.d3.a).a_3
                // Constraints with a zero dimension produce nothing.
                if (com.syremex.keyboard.sdk.d3.a.i(constraints) != 0 &&
                    com.syremex.keyboard.sdk.d3.a.h(constraints) != 0
                ) {
                    // Width uses i only when e passes, and height uses h only when d passes; a
                    // failed check falls back to q8.b.p, as in kind 2.
                    val w = if (com.syremex.keyboard.sdk.d3.a.e(constraints)) {
                        com.syremex.keyboard.sdk.q8.a(com.syremex.keyboard.sdk.d3.a.i(constraints))
                    } else {
                        com.syremex.keyboard.sdk.q8.b.p
                    }
                    val h = if (com.syremex.keyboard.sdk.d3.a.d(constraints)) {
                        com.syremex.keyboard.sdk.q8.a(com.syremex.keyboard.sdk.d3.a.h(constraints))
                    } else {
                        com.syremex.keyboard.sdk.q8.b.p
                    }

                    delegate.emit(com.syremex.keyboard.sdk.q8.h(w, h))
                }
            }

            4 -> {
                // Acts as a filter: only false is forwarded and true values are dropped.
                if (!((value as Boolean))) delegate.emit(value)
            }

            // Every value, null included, is wrapped, so this branch never drops a value or fails
            // on type.
            5 -> delegate.emit(SuccessResult(value))

            6 -> delegate.emit((value as UserSettings).config)

            7 -> delegate.emit(
                (value as UserSettings).darkThemeConfig.run {
                    // Only LIGHT and DARK map directly; every other entry becomes FOLLOW_SYSTEM.
                    // Kinds 10 and 16 repeat this mapping, so the three copies must be changed
                    // together.
                    when (this) {
                        DarkThemeConfig.LIGHT -> ThemeMode.LIGHT
                        DarkThemeConfig.DARK -> ThemeMode.DARK
                        else -> ThemeMode.FOLLOW_SYSTEM
                    }
                },
            )

            8 -> delegate.emit((value as UserSettings).fcmToken)

            9 -> delegate.emit((value as UserSettings).firstTimeLaunch)

            10 -> delegate.emit(
                (value as UserSettings).run {
                    // Each flag uses its stored value only when it is set. Unset flags default to
                    // true, except autoCorrection, which defaults to false.
                    KeyboardConfig(
                        autoCorrection = if (hasAutoCorrection()) autoCorrection.u() else false,
                        showSuggestion = if (hasShowSuggestion()) showSuggestion.u() else true,
                        autoCapitalization = if (hasAutoCapitalization()) autoCapitalization.u() else true,
                        doubleSpace = if (hasDoubleSpace()) doubleSpace.u() else true,
                        glideTyping = if (hasGlideTyping()) glideTyping.u() else true,
                        swipeSpace = if (hasSwipeSpace()) swipeSpace.u() else true,
                        haptic = if (hasHaptic()) haptic.u() else true,
                        darkThemeConfig = darkThemeConfig.run {
                            when (this) {
                                DarkThemeConfig.LIGHT -> ThemeMode.LIGHT
                                DarkThemeConfig.DARK -> ThemeMode.DARK
                                else -> ThemeMode.FOLLOW_SYSTEM
                            }
                        },
                    )
                },
            )

            11 -> delegate.emit((value as UserSettings).lngLayout)

            12 -> {
                val login = (value as UserSettings).login
                val secretToken = login.secretToken
                val refreshToken = login.refreshToken
                val expiresIn = login.expiresIn
                val hashId = login.hashId
                // The arguments are positional, in the order expires-in, hash id, refresh token,
                // secret token, which differs from the order the fields are read above. Keep this
                // order in step with the constructor.
                delegate.emit(FastRegisterResponse(expiresIn, hashId, refreshToken, secretToken))
            }

            13 -> delegate.emit((value as UserSettings).secretToken)

            14 -> delegate.emit((value as UserSettings).hashId)

            // Emits whether a login entry is present, not its contents.
            15 -> delegate.emit((value as UserSettings).hasLogin())

            16 -> delegate.emit(
                (value as UserSettings).run {
                    Appearance(
                        layoutType = if (themeBrand == ThemeStyle.ANDROID) LayoutType.ANDROID else LayoutType.DEFAULT,
                        themeMode = darkThemeConfig.run {
                            when (this) {
                                DarkThemeConfig.LIGHT -> ThemeMode.LIGHT
                                DarkThemeConfig.DARK -> ThemeMode.DARK
                                else -> ThemeMode.FOLLOW_SYSTEM
                            }
                        },
                        isPremium = logout,
                    )
                },
            )

            else -> delegate.emit(ConfigHolder(value as KeyboardConfig))
        }
    }
}

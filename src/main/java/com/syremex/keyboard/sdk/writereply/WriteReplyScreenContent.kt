/*
 * Implements a three-argument content lambda, taking a layout scope, a composer and change flags,
 * whose kind selects one of two bodies, and always returns Unit. Both bodies first fold the
 * composer.g result into the flags and skip all work through composer.P when the flags masked with
 * 0x5b equal 18 and composer.B() is true. Kind 0 casts content to a WindowState and shows success
 * output, a loading text, or tab content chosen by TabState.currentIndex for Init. Any other kind
 * casts content to MenuIcon and shows either the onClick path around AnyWriteTitleLambda or a
 * painted icon, or, with no icon, a 48f call. content, extra and onEvent are cast differently per
 * kind, so the caller must pair them with kind.
 */
package com.syremex.keyboard.sdk.writereply

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.anywrite.AnyWriteTitleLambda
import com.syremex.keyboard.sdk.anywrite.TabState
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.setup2.AttributeReader
import com.syremex.keyboard.sdk.theme.MenuIcon

/**
 * Kind 0 needs content as WindowState?, extra as TabState when content is Init, and onEvent as a
 * Function1; other kinds need content as MenuIcon?, extra as String? and onEvent as
 * Function0<Unit>?.
 */
class WriteReplyScreenContent(
    val kind: Int,
    val content: Any?,
    val extra: Any?,
    val onEvent: com.syremex.keyboard.sdk.wo.e?
    ) : com.syremex.keyboard.sdk.kp.p<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by both kinds: the loading text, the 12f icon modifier and the 48f fallback all
        // start from it.
        val companionModifier = com.syremex.keyboard.sdk.n1.k.a
        when (kind) {
            0 -> {
                val paddingValues = p1 as com.syremex.keyboard.sdk.l0.a1
                val composer = p2 as com.syremex.keyboard.sdk.a1.o
                var changed = (p3 as Number).toInt()
                // When bits 0xe are all clear the flags gain 2 or 4: changed 0 becomes 4 if
                // composer.g(paddingValues) is true and 2 if false, while changed 6 already has
                // bits set and stays 6.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!composer.g(paddingValues)) 2 else 4)
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, so changed 18 (bits 1 and 4) can skip, while
                // changed 20 (bits 2 and 4) masks to 16 and always runs the body.
                if ((changed and 0x5b) == 18 && composer.B()) {
                    composer.P()
                } else {
                    // Z gets a source-location string only when M() is true; the Y call at the end
                    // of this body is guarded by the same test.
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z(
                            "co.tordara.android.feature.writeReply.WriteReplyScreen.<anonymous> (WriteReplyScreen.kt:129)"
                        )
                    }
                    // content must be null or a WindowState. A null state matches none of the
                    // branches and ends in the last one, because null is not Init.
                    val state = content as WindowState?
                    if (state is Success) {
                        composer.U(-1235790094)
                        // changed shl 3 and 0x70 moves the flags up three places and keeps bits 4
                        // to 6: changed 4 gives 32, changed 2 gives 16.
                        com.syremex.keyboard.sdk.bi.ComposeUtils.outputContent(
                            state,
                            paddingValues,
                            onEvent as Function1<Any?, Any?>,
                            composer,
                            changed shl 3 and 0x70
                        )
                    } else if (state is LoadingWindowState) {
                        composer.U(-1235789958)
                        // Column filling the padded screen with a loading indicator.
                        val modifier = androidx.compose.foundation.layout.a.n(
                            androidx.compose.foundation.layout.d.c,
                            paddingValues
                        )
                        val arrangement = com.syremex.keyboard.sdk.l0.k.e
                        val alignment = com.syremex.keyboard.sdk.hf.w.x
                        // The steps below run in a fixed order: measure policy and key hash, local
                        // map, the node call chosen by composer.O, the policy, map and hash
                        // setters, then the text content.
                        composer.U(-483455358)
                        val measurePolicy = com.syremex.keyboard.sdk.l0.v.a(arrangement, alignment, composer, 54)
                        composer.U(-1323940314)
                        val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composer)
                        val localMap = composer.o()
                        val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                        val skippableUpdate = androidx.compose.ui.layout.a.k(modifier)
                        // Throws NullPointerException unless composer.a_3 is a
                        // com.syremex.keyboard.sdk.a1.d.
                        if (composer.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                            com.syremex.keyboard.sdk.ik.q.q0()
                            throw NullPointerException()
                        }
                        composer.X()
                        // The same O flag is checked again for the hash setter below.
                        if (composer.O) {
                            composer.n(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        com.syremex.keyboard.sdk.kp.o.b1(composer, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                        com.syremex.keyboard.sdk.kp.o.b1(composer, localMap, com.syremex.keyboard.sdk.i2.g.e)
                        val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                        // With O false and K() equal to compositeKeyHash the setter call is
                        // skipped.
                        if (composer.O || composer.K() != compositeKeyHash) {
                            com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        com.syremex.keyboard.sdk.a.e.u(
                            0,
                            skippableUpdate,
                            com.syremex.keyboard.sdk.a1.k2(composer),
                            composer,
                            2058660585
                        )
                        com.syremex.keyboard.sdk.bf.g.a(
                            com.syremex.keyboard.sdk.kp.o.f1(R.string.image_viewer_loading, composer),
                            companionModifier,
                            composer,
                            48,
                            0
                        )
                        composer.t(false)
                        composer.t(true)
                        composer.t(false)
                        composer.t(false)
                    } else {
                        // Any other state, including null, only passes its own key to U and makes
                        // no further call before the shared t(false).
                        if (state !is Init) {
                            composer.U(-1235788616)
                        } else {
                            composer.U(-1235789233)
                            // currentIndex 0 selects PrimaryTabContent, 1 selects
                            // SecondaryTabContent, and any other value such as 2 only passes its
                            // own key to U.
                            val currentIndex = (extra as TabState).currentIndex
                            if (currentIndex != 0) {
                                if (currentIndex != 1) {
                                    composer.U(-1235788641)
                                } else {
                                    composer.U(-1235788895)
                                    // The flags here are changed shl 3 and 0x70 or 8, so changed 4
                                    // gives 32 or 8 = 40.
                                    Logger2.SecondaryTabContent(
                                        state,
                                        paddingValues,
                                        onEvent as Function1<Any?, Any?>,
                                        composer,
                                        changed shl 3 and 0x70 or 8
                                    )
                                }
                            } else {
                                composer.U(-1235789158)
                                AttributeReader.PrimaryTabContent(
                                    state,
                                    paddingValues,
                                    onEvent as Function1<Any?, Any?>,
                                    composer,
                                    changed shl 3 and 0x70 or 8
                                )
                            }
                            composer.t(false)
                        }
                    }
                    // Every kind-0 path that is not skipped reaches this call, whatever the state.
                    composer.t(false)
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }

            }

            else -> {
                // Other kinds take a k1 scope in p1 and apply the same 0xe and 0x5b rules as kind
                // 0, building a new dirty value instead of changing changed.
                val rowScope = p1 as com.syremex.keyboard.sdk.l0.k1
                val composer = p2 as com.syremex.keyboard.sdk.a1.o
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (!composer.g(rowScope)) 2 else 4)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && composer.B()) {
                    composer.P()
                } else {
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z(
                            "com.syderix.valratra.core.designsystem.component.AnyWriteTopAppBarWithLeftTitle.<anonymous> (TopAppBar.kt:102)"
                        )
                    }
                    val menuIcon = content as MenuIcon?
                    composer.U(1325371647)
                    // flag becomes true in the onClick path and again unconditionally after the
                    // painter step, so any non-null menuIcon ends with flag true.
                    var flag: Boolean = false
                    if (menuIcon != null) {
                        val onClick = onEvent as Function0<Unit>?
                        val title = extra as String?
                        composer.U(1325371684)
                        // With onClick present, ik.q.J receives it and a lambda from hf.u.G around
                        // AnyWriteTitleLambda(menuIcon, title, 1), and the flag set below skips
                        // the painter path.
                        onClick?.let {
                            com.syremex.keyboard.sdk.ik.q.J(
                                it,
                                null, false, null, null,
                                com.syremex.keyboard.sdk.hf.u.G(
                                    composer,
                                    2110538527,
                                    AnyWriteTitleLambda(menuIcon, title, 1)
                                ), composer, 196608, 30
                            )
                            flag = true
                        }
                        composer.t(false)
                        composer.U(1325371669)
                        // Reached with flag false only when onClick is null: menuIcon.resId
                        // becomes a painter shown with title, a 12f modifier and colorScheme.q.
                        if (!flag) {
                            val modifier = androidx.compose.foundation.layout.a.o(companionModifier, 12f)
                            val painter = com.syremex.keyboard.sdk.ik.q.w0(menuIcon.resId, composer)
                            if (com.syremex.keyboard.sdk.bf.g.M()) {
                                com.syremex.keyboard.sdk.bf.g.Z(
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                                )
                            }
                            val colorScheme =
                                composer.l(com.syremex.keyboard.sdk.x0.p0.a_3) as com.syremex.keyboard.sdk.x0.n0
                            if (com.syremex.keyboard.sdk.bf.g.M()) {
                                com.syremex.keyboard.sdk.bf.g.Y()
                            }
                            com.syremex.keyboard.sdk.x0.c1.a(
                                painter,
                                title,
                                modifier,
                                colorScheme.q,
                                composer,
                                392, 0
                            )
                        }
                        composer.t(false)
                        flag = true
                    }
                    composer.t(false)

                    // Trace: a null menuIcon leaves flag false and the 48f call runs; a menuIcon
                    // with or without onClick sets flag true and skips it.
                    if (!flag) {
                        androidx.compose.foundation.layout.a.c(
                            androidx.compose.foundation.layout.d.o(companionModifier, 48f), composer, 6
                        )
                    }

                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }
            }

        }
        // Both kinds return Unit, also when the body was skipped.
        return Unit
    }
}

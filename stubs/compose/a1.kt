// Stand-in: the Compose runtime under the R8 names the lowered app code uses (package a1).
// Each name points at the real androidx.compose.runtime type; the one-letter members are
// extensions that hand on to the public Composer API of Compose 1.6.
@file:OptIn(InternalComposeApi::class)

package com.syremex.keyboard.sdk.a1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.SkippableUpdater

typealias k = Composer
typealias o = Composer
typealias d = Applier<*>
typealias p1 = CompositionLocalMap
typealias m3 = ProvidableCompositionLocal<*>
typealias e1 = State<*>
typealias l1 = MutableState<*>
typealias l3 = State<*>
typealias f1 = MutableState<*>

/** startReplaceableGroup */
fun Composer.U(key: Int) = startReplaceableGroup(key)

/** end of a node (true) or of a replaceable group (false) */
fun Composer.t(node: Boolean) = if (node) endNode() else endReplaceableGroup()

fun Composer.B(): Boolean = skipping
fun Composer.P() = skipToGroupEnd()
fun Composer.K(): Any? = rememberedValue()
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)
fun Composer.X() = startReusableNode()
fun <T> Composer.n(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()

fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
val Composer.O: Boolean get() = inserting
val Composer.a_3: Applier<*> get() = applier

/** SkippableUpdater over the composer, boxed for the materializer lambda */
fun k2(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** Modifier.Companion read under its R8 instance field name (n1.k.a) */
val androidx.compose.ui.Modifier.Companion.a: androidx.compose.ui.Modifier.Companion get() = this

/** Density.toDpSize of a packed Size (width in the high word, height in the low word) */
fun androidx.compose.ui.unit.Density.z(size: Long): androidx.compose.ui.unit.DpSize =
    androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).toDpSize()

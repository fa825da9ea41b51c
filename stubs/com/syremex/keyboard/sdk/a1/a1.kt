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
fun Composer.e(value: Int): Boolean = changed(value)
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

/** ColorScheme's roles under their R8 field names, in constructor order, as packed colours */
val androidx.compose.material3.ColorScheme.a: Long get() = primary.value.toLong()
val androidx.compose.material3.ColorScheme.b: Long get() = onPrimary.value.toLong()
val androidx.compose.material3.ColorScheme.c: Long get() = primaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.e: Long get() = inversePrimary.value.toLong()
val androidx.compose.material3.ColorScheme.f: Long get() = secondary.value.toLong()
val androidx.compose.material3.ColorScheme.g: Long get() = onSecondary.value.toLong()
val androidx.compose.material3.ColorScheme.h: Long get() = secondaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.j: Long get() = tertiary.value.toLong()
val androidx.compose.material3.ColorScheme.k: Long get() = onTertiary.value.toLong()
val androidx.compose.material3.ColorScheme.l: Long get() = tertiaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.m: Long get() = onTertiaryContainer.value.toLong()
val androidx.compose.material3.ColorScheme.o: Long get() = onBackground.value.toLong()
val androidx.compose.material3.ColorScheme.p: Long get() = surface.value.toLong()
val androidx.compose.material3.ColorScheme.q: Long get() = onSurface.value.toLong()
val androidx.compose.material3.ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val androidx.compose.material3.ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val androidx.compose.material3.ColorScheme.t: Long get() = surfaceTint.value.toLong()
val androidx.compose.material3.ColorScheme.u: Long get() = inverseSurface.value.toLong()
val androidx.compose.material3.ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
val androidx.compose.material3.ColorScheme.w: Long get() = error.value.toLong()
val androidx.compose.material3.ColorScheme.x: Long get() = onError.value.toLong()
val androidx.compose.material3.ColorScheme.y: Long get() = errorContainer.value.toLong()
val androidx.compose.material3.ColorScheme.z: Long get() = onErrorContainer.value.toLong()

/** Typography's styles under their R8 field names, in constructor order */
val androidx.compose.material3.Typography.a: androidx.compose.ui.text.TextStyle get() = displayLarge
val androidx.compose.material3.Typography.b: androidx.compose.ui.text.TextStyle get() = displayMedium
val androidx.compose.material3.Typography.c: androidx.compose.ui.text.TextStyle get() = displaySmall
val androidx.compose.material3.Typography.d: androidx.compose.ui.text.TextStyle get() = headlineLarge
val androidx.compose.material3.Typography.e: androidx.compose.ui.text.TextStyle get() = headlineMedium
val androidx.compose.material3.Typography.f: androidx.compose.ui.text.TextStyle get() = headlineSmall
val androidx.compose.material3.Typography.g: androidx.compose.ui.text.TextStyle get() = titleLarge
val androidx.compose.material3.Typography.h: androidx.compose.ui.text.TextStyle get() = titleMedium
val androidx.compose.material3.Typography.i: androidx.compose.ui.text.TextStyle get() = titleSmall
val androidx.compose.material3.Typography.j: androidx.compose.ui.text.TextStyle get() = bodyLarge
val androidx.compose.material3.Typography.k: androidx.compose.ui.text.TextStyle get() = bodyMedium
val androidx.compose.material3.Typography.l: androidx.compose.ui.text.TextStyle get() = bodySmall
val androidx.compose.material3.Typography.m: androidx.compose.ui.text.TextStyle get() = labelLarge
val androidx.compose.material3.Typography.n: androidx.compose.ui.text.TextStyle get() = labelMedium
val androidx.compose.material3.Typography.o: androidx.compose.ui.text.TextStyle get() = labelSmall

/** neverEqualPolicy under its R8 name (a1.f1.a) */
object f1 {
    @JvmField val a: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

/** FontWeight.Normal under its R8 companion field name (v2.j0.m) */
val androidx.compose.ui.text.font.FontWeight.Companion.m: androidx.compose.ui.text.font.FontWeight get() = Normal

/** material3 outlines: the four group ends after a layout's content, and that with the trace check */
fun Composer.endGroups(b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean) {
    t(b1); t(b2); t(b3); t(b4)
}

/** The composer calls of the hand-named lowered code, in the call forms it uses */
fun Composer.end(node: Boolean) = t(node)
fun Composer.endGroup(node: Boolean) = t(node)
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.skipping(): Boolean = skipping
fun Composer.isSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping
fun Composer.nextSlot(): Any? = rememberedValue()
fun Composer.updateValue(value: Any?) = updateRememberedValue(value)
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Modifier.Companion read as the static INSTANCE field of its class */
val androidx.compose.ui.Modifier.Companion.INSTANCE: androidx.compose.ui.Modifier.Companion get() = this

/** TextStyle.copy as the lowered material3 Tab calls it: the base style with the given alignment */
fun androidx.compose.ui.text.TextStyle.Companion.copy(
    textAlign: Int, mask: Int, l1: Long, l2: Long, l3: Long, l4: Long, a: Any?,
    base: androidx.compose.ui.text.TextStyle, b: Any?, c: Any?, d: Any?,
): androidx.compose.ui.text.TextStyle = base.copy(textAlign = com.syremex.keyboard.sdk.c3.i(textAlign))

/** Transition.Segment: whether it runs from [initial] to [target] (isTransitioningTo, R8 name b) */
fun androidx.compose.animation.core.Transition.Segment<Any?>.b(initial: Any?, target: Any?): Boolean =
    initialState == initial && targetState == target

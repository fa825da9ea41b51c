/*
 * Builds an alert-style dialog and a single-row top app bar as one composable lambda whose fields
 * are read differently depending on variant. Variant 1 wraps the dialog in a large-shaped surface
 * and creates a new instance with variant 0 for its body. Variant 0 lays out a column with the
 * title, an optional message, optional caller content and a row of dismiss and confirm buttons.
 * Variant 2 reuses the same fields to carry insets, colors, title content and style, a centering
 * flag, a navigation icon and actions, and passes them to a bar layout. The two-argument invoke
 * unboxes its arguments and dispatches on variant.
 */
package com.syremex.keyboard.sdk.anywrite

import com.syremex.keyboard.sdk.l0.FillElement
import com.syremex.keyboard.sdk.a1.m3
import com.syremex.keyboard.sdk.a1.p1
import com.syremex.keyboard.sdk.g2.i0
import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.compose4.ChatErrorSwitchMap as z0
import com.syremex.keyboard.sdk.dispatch2.r1
import com.syremex.keyboard.sdk.dispatch2.z
import com.syremex.keyboard.sdk.j2.o1
import com.syremex.keyboard.sdk.l0.j1
import com.syremex.keyboard.sdk.l0.t1
import com.syremex.keyboard.sdk.l0.v
import com.syremex.keyboard.sdk.l0.w1
import com.syremex.keyboard.sdk.q2.f0
import com.syremex.keyboard.sdk.ui.b3
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.s4
import com.syremex.keyboard.sdk.ui.v2
import com.syremex.keyboard.sdk.ui.x2
import com.syremex.keyboard.sdk.a1.*

/**
 * Composable lambda shared by the AnyWrite dialog (variants 0 and 1) and a
 * single-row top app bar (variant 2); [variant] selects which body is emitted.
 */
class AnyWriteDialogContent : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // Selects the body: 0 is the dialog column, 1 is the dialog surface, and any other value is
    // the top app bar. Only the second constructor lets callers choose the value; the first
    // constructor fixes it at 2.
    @JvmField
    val variant: Int

    // Holds the dialog title String for variants 0 and 1; for variant 2 it holds the insets value,
    // which TopAppBarContent casts back to t1.
    @JvmField
    val title: Any?

    @JvmField
    val message: Any?

    @JvmField
    val content: Function2<Any?, Any?, Any?>?

    @JvmField
    val subtitle: Any?

    @JvmField
    val compact: Boolean

    // Holds the confirm button label in the dialog variants; in variant 2 it carries the
    // navigation icon composable instead.
    @JvmField
    val confirmText: Any?

    @JvmField
    val onConfirm: Function<*>?

    @JvmField
    val onDismiss: Any?

    constructor(
        insets: t1?,
        colors: s4?,
        titleContent: Function2<Any?, Any?, Any?>?,
        titleStyle: f0?,
        centeredTitle: Boolean,
        navigationIcon: Function2<*, *, *>?,
        actions: com.syremex.keyboard.sdk.i1.c?
    ) : super(2) {
        // The fields are repurposed for the bar: title takes the insets, message the colors,
        // subtitle the title style, compact the centering flag, confirmText the navigation icon
        // and onConfirm the actions, while onDismiss stays null.
        variant = 2
        title = insets
        message = colors
        content = titleContent
        subtitle = titleStyle
        compact = centeredTitle
        confirmText = navigationIcon
        onConfirm = actions
        onDismiss = null
    }

    // Called with the composer as p1 and boxed change flags as p2; every branch unboxes them the
    // same way, forwards them to the typed invoke and returns Unit.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                invoke(p1 as com.syremex.keyboard.sdk.a1.k, (p2 as Number).toInt())
                Unit
            }
            1 -> {
                invoke(p1 as com.syremex.keyboard.sdk.a1.k, (p2 as Number).toInt())
                Unit
            }
            else -> {
                invoke(p1 as com.syremex.keyboard.sdk.a1.k, (p2 as Number).toInt())
                Unit
            }
        }
    }

    // Used for both dialog variants; DialogSurface calls it with variant 0 to build the nested
    // body, passing its own fields through unchanged.
    constructor(
        compact: Boolean,
        title: String?,
        message: String?,
        content: Function2<Any?, Any?, Any?>?,
        subtitle: String?,
        onConfirm: Function0<*>?,
        onDismiss: Function0<*>?,
        confirmText: String?,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.compact = compact
        this.title = title
        this.message = message
        this.content = content
        this.subtitle = subtitle
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
        this.confirmText = confirmText
    }

    fun invoke(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        when (variant) {
            0 -> DialogBody(composer, changed)
            1 -> DialogSurface(composer, changed)
            else -> TopAppBarContent(composer, changed)
        }
    }

    // Lays out the dialog body as a column: the title, then the message between two 16f spacers
    // when there is one, then the optional caller content, then a full-width button row.
    private fun DialogBody(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        val zero: Int = 0
        val modifier = com.syremex.keyboard.sdk.n1.k.a
        // Skip when the composer reports nothing changed.
        if ((changed and 0xb) == 2) {
            val skipping = composer as com.syremex.keyboard.sdk.a1.o
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteDialog.<anonymous>.<anonymous> (Dialog.kt:57)")
        }
        // compact moves the 24f padding: when false the column gets 24f and the title 0f; when
        // true the column gets 0f, the title 24f, and the row also takes 24f in three of its
        // padding arguments besides the fixed 24f in the second.
        val columnModifier = androidx.compose.foundation.layout.a.o(modifier, if (compact) 0f else 24f)
        // title must be a non-null String here, or the cast throws; message, subtitle, confirmText
        // and both callbacks stay nullable.
        val titleText = title as String
        // subtitle doubles as the dismiss button label, and whether it is null decides both
        // whether a dismiss button is shown and which row arrangement is used.
        val messageText = message as String?
        val dismissText = subtitle as String?
        val confirmAction = onConfirm as Function0<*>?
        val dismissAction = onDismiss as Function0<*>?
        val confirmLabel = confirmText as String?
        val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
        composerImpl.U(-483455358)
        val columnPolicy: i0 = v.a(com.syremex.keyboard.sdk.l0.k.c_3, w.w, composerImpl, 0)
        composerImpl.U(-1323940314)
        val columnKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
        val columnLocals: p1 = composerImpl.o()
        val nodeFactory: z = com.syremex.keyboard.sdk.i2.g.b
        val columnContent = androidx.compose.ui.layout.a.k(columnModifier)
        // When a_3 is not a com.syremex.keyboard.sdk.a1.d, the code calls q0 and throws
        // NullPointerException; the row below repeats this check with the same flag.
        val hasApplier = composerImpl.a_3 is com.syremex.keyboard.sdk.a1.d
        if (!hasApplier) {
            com.syremex.keyboard.sdk.ik.q.q0()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = com.syremex.keyboard.sdk.i2.g.e
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnLocals, setLocals)
        val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
        // The key hash is passed to e.t only when O is true or K() returns something other than
        // columnKeyHash; the row at the next level repeats this test with rowKeyHash.
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            com.syremex.keyboard.sdk.a.e.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        com.syremex.keyboard.sdk.g.a.q(composerImpl, columnContent, composerImpl, zero, 2058660585)
        val titleStyle: f0 = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).f
        q4.b(
            titleText, androidx.compose.foundation.layout.a.o(modifier, if (compact) 24f else 0f), 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65532
        )
        composerImpl.U(-552978745)
        // A null message drops both spacers along with the text, so the caller content or the
        // button row follows the title directly.
        if (messageText != null) {
            val spacing = 16f
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), composerImpl, 6)
            q4.b(
                messageText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).k, composerImpl, 0, 0, 65534
            )
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), composerImpl, 6)
        }
        composerImpl.t(false)
        composerImpl.U(-552978488)
        // Caller content is invoked with change flags 0 between the message and the buttons; null
        // content emits nothing there.
        val content = this.content
        if (content != null) {
            content.invoke(composerImpl, zero)
        }
        composerImpl.t(false)
        val fillWidth: FillElement = androidx.compose.foundation.layout.d.a
        val padding = 24f
        val rowModifier = androidx.compose.foundation.layout.a.r(
            fillWidth, if (compact) padding else 0f, padding,
            if (compact) padding else 0f, if (compact) padding else 0f
        )
        // Arrangement b is used when a dismiss label exists and e otherwise, which pairs with the
        // confirm button taking fillWidth only when it is alone.
        val rowArrangement: com.syremex.keyboard.sdk.l0.f =
            if (dismissText != null) com.syremex.keyboard.sdk.l0.k.b else com.syremex.keyboard.sdk.l0.k.e
        composerImpl.U(693286680)
        val rowPolicy: i0 = j1.a(rowArrangement, w.t_2, composerImpl, 0)
        composerImpl.U(-1323940314)
        val rowKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
        val rowLocals: p1 = composerImpl.o()
        val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
        if (!hasApplier) {
            com.syremex.keyboard.sdk.ik.q.q0()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.k0()
        }
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowPolicy, setMeasurePolicy)
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            com.syremex.keyboard.sdk.a.e.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        com.syremex.keyboard.sdk.g.a.q(composerImpl, rowContent, composerImpl, zero, 2058660585)
        composerImpl.U(-1866142596)
        // The dismiss button depends only on subtitle being non-null, so it is still emitted when
        // onDismiss is null.
        if (dismissText != null) {
            composerImpl.U(1424520536)
            // dismissClick is rebuilt with z0(dismissAction, 22) and handed to h0 only when
            // i(dismissAction) is true or K() returned w.e; otherwise the value K() returned is
            // reused as the click callback.
            val dismissChanged = composerImpl.i(dismissAction)
            var dismissClick = composerImpl.K()
            if (dismissChanged || dismissClick === w.e) {
                dismissClick = z0(dismissAction, 22)
                composerImpl.h0(dismissClick)
            }
            val dismissCallback = dismissClick as Function0<*>?
            composerImpl.t(false)
            o4.b(
                dismissCallback, null, false, false, null, null,
                u.G(composerImpl, -1714466277, DialogContent(dismissText, 2)), composerImpl, 1572864, 62
            )
        }
        composerImpl.t(false)
        // The confirm button is always emitted; its label must be non-null. It takes fillWidth only
        // when it is alone in the row.
        o4.a(
            confirmAction, if (dismissText == null) fillWidth else modifier, false, false, null, null,
            u.G(composerImpl, 1154632142, DialogContent(confirmLabel!!, 3)), composerImpl, 1572864, 60
        )
        com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
        if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
    }

    // Wraps the dialog in a surface shaped by the theme's large shape, with the body supplied as a
    // new AnyWriteDialogContent of variant 0 that carries this instance's fields.
    private fun DialogSurface(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        val modifier = com.syremex.keyboard.sdk.n1.k.a
        // Skip when the composer reports nothing changed.
        if ((changed and 0xb) == 2) {
            val skipping = composer as com.syremex.keyboard.sdk.a1.o
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteDialog.<anonymous> (Dialog.kt:50)")
        }
        val surfaceModifier = androidx.compose.foundation.layout.d.q(
            androidx.compose.foundation.layout.d.s(modifier, false, 3)
        )
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-shapes> (MaterialTheme.kt:102)")
        }
        val shapesLocal: m3 = x2.a_3
        // Shapes come from the composition local x2.a_3 and must be a v2, or the cast throws.
        val shapes = (composer as com.syremex.keyboard.sdk.a1.o).l(shapesLocal) as v2
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
        b3.a(
            surfaceModifier, shapes.large, 0L, 0L, com.syremex.keyboard.sdk.x0.a.a, 0.0f, null,
            u.G(
                composer, 1163178250,
                AnyWriteDialogContent(
                    compact, title as String?, message as String?, content, subtitle as String?,
                    onConfirm as Function0<*>?, onDismiss as Function0<*>?, confirmText as String?, 0
                )
            ),
            composer, 12582918, 108
        )
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
    }

    // Emits the bar: its modifier is built from the insets held in title, the navigation, title
    // and actions colors come from fields c, d and e of the s4 held in message, and compact
    // chooses arrangement e when true or k.a when false for the title.
    private fun TopAppBarContent(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        val modifier = com.syremex.keyboard.sdk.n1.k.a
        // Skip when the composer reports nothing changed.
        if ((changed and 3) == 2) {
            val skipping = composer as com.syremex.keyboard.sdk.a1.o
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.SingleRowTopAppBar.<anonymous> (AppBar.kt:1691)")
        }
        val densityLocal: m3 = o1.e
        val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
        // The density converts the Dp constant y0.v.a into pixels; for example, at density 2.0 a
        // 10 dp value would give an offset of 20f.
        val density = composerImpl.l(densityLocal)
        // No scroll behaviour is passed (onDismiss is null here), so the height offset is 0.
        val titleOffset = with(density as com.syremex.keyboard.sdk.d3.b) { androidx.compose.ui.unit.Dp(com.syremex.keyboard.sdk.y0.v.a).toPx() } + 0.0f
        // title must hold the insets here; the insets!! below throws if the first constructor was
        // given null.
        val insets = title as t1?
        val layoutLine = w1.a
        val barModifier = androidx.compose.ui.draw.a.c(
            com.syremex.keyboard.sdk.bf.g.C(modifier, r1.v, com.syremex.keyboard.sdk.g0.e(insets!!, 4))
        )
        // message must be an s4 here; the constructor accepts null, but this cast throws on it.
        val colors = message as s4
        val navigationColor = colors.c
        val titleColor = colors.d
        val actionsColor = colors.e
        val titleContent = this.content
        val titleStyle = subtitle as f0?
        val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
        // confirmText and onConfirm are cast to Function2 for the navigation icon and the actions,
        // although onConfirm was stored from a parameter of type i1.c.
        com.syremex.keyboard.sdk.x0.z.c(
            barModifier, titleOffset, navigationColor, titleColor, actionsColor, titleContent, titleStyle, 1.0f,
            arrangement, if (compact) arrangement else com.syremex.keyboard.sdk.l0.k.a, 0, false,
            confirmText as Function2<*, *, *>?, onConfirm as Function2<*, *, *>?, composerImpl,
            113246208, 3126
        )
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
    }
}

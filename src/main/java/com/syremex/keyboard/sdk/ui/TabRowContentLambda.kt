/*
 * Lays out a tab row through two closures over the same tabs, divider and indicator. Variant 0 is
 * the measure policy given to a subcompose layout: it subcomposes the tabs, measures them at a
 * fixed shared size, computes per-tab bounds and hands everything to TabRowPlacer. Any other
 * variant is the composable content: it keeps a variant-0 instance in a composer slot, rebuilds it
 * when tabs, divider or indicator change, and passes it to subcomposeLayout with a fill modifier.
 */
package com.syremex.keyboard.sdk.ui

import androidx.compose.foundation.layout.FillElement
import com.syremex.keyboard.sdk.callbacks.ComposableContent
import com.syremex.keyboard.sdk.composer.SlotComposer
import com.syremex.keyboard.sdk.composer.SlotComposerImpl
import com.syremex.keyboard.sdk.composing.Defaults
import com.syremex.keyboard.sdk.functional.IntHolder
import com.syremex.keyboard.sdk.functional.LambdaBase
import com.syremex.keyboard.sdk.layout.ComposeHelpers
import com.syremex.keyboard.sdk.layout.MeasurableItem
import com.syremex.keyboard.sdk.layout.SlotMeasureScope
import com.syremex.keyboard.sdk.surfaces.SubcomposeHost
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.unit.Dimension
import com.syremex.keyboard.sdk.unit.PackedConstraints
import com.syremex.keyboard.sdk.a1.*

class TabRowContentLambda(
    @JvmField val tabs: Function2<Any?, Any?, Any?>,
    @JvmField val divider: Function2<Any?, Any?, Any?>,
    @JvmField val indicator: ComposableContent,
    @JvmField val variant: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val tabs = this.tabs
        when (variant) {
            // Measure policy: every tab gets an equal share of the width and the height of the tallest tab.
            0 -> {
                val scope = p1 as SlotMeasureScope
                val constraints = (p2 as PackedConstraints).value
                val rowWidth = PackedConstraints.maxWidth(constraints)
                val measurables = scope.subcompose(TabRowSlot.Tabs, tabs)
                val tabCount = measurables.size
                val tabWidth = IntHolder()
                // The guard avoids division by zero when there are no tabs. Integer division drops
                // the remainder: a width of 1000 split over 3 tabs gives 333 each, leaving 1 pixel
                // unused.
                if (tabCount > 0) {
                    tabWidth.value = rowWidth / tabCount
                }
                var tabHeight = 0
                val measurableCount = measurables.size
                // All intrinsic heights are read before anything is measured, so every tab is then
                // measured with the same exact width and the height of the tallest tab.
                for (i in 0 until measurableCount) {
                    val measurable = measurables[i] as MeasurableItem
                    tabHeight = Math.max(measurable.maxIntrinsicHeight(tabWidth.value), tabHeight)
                }
                val placeables = ArrayList<Any?>(measurables.size)
                val placeableCount = measurables.size
                for (i in 0 until placeableCount) {
                    val measurable = measurables[i] as MeasurableItem
                    val width = tabWidth.value
                    placeables.add(measurable.measure(PackedConstraints.create(width, width, tabHeight, tabHeight)))
                }
                val positions = ArrayList<Any?>(tabCount)
                for (i in 0 until tabCount) {
                    // The content width is the tab's intrinsic width at the row height, capped at
                    // tabWidth, converted to dp, minus the horizontal padding on both sides, and
                    // never below 24 dp. With a 16 dp padding, an 80 dp tab gives 48 dp, while a
                    // 50 dp tab gives 18 dp, which is raised to 24 dp.
                    val contentWidth = scope.toDp(
                        Math.min((measurables[i] as MeasurableItem).maxIntrinsicWidth(tabHeight), tabWidth.value)
                    ) - TabMetrics.horizontalPadding * 2
                    var width = Dimension(contentWidth)
                    val minWidth = Dimension(24f)
                    if (width.compareTo(minWidth) < 0) {
                        width = minWidth
                    }
                    // The left edge is i times tabWidth in dp and the width is tabWidth in dp.
                    // With 270 dp tabs, the third tab (i = 2) starts at 540 dp.
                    positions.add(TabBounds(scope.toDp(tabWidth.value) * i, scope.toDp(tabWidth.value), width.value))
                }
                return ComposeHelpers.layout(
                    scope, rowWidth, tabHeight,
                    TabRowPlacer(placeables, scope, divider, tabWidth, constraints, tabHeight, indicator, positions, rowWidth)
                )
            }
            else -> {
                val composer = p1 as SlotComposer
                // When the masked flags equal 2 and the composer can skip, the whole content group
                // is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposerImpl).canSkip()) {
                    (composer as SlotComposerImpl).skipToGroupEnd()
                } else {
                    if (ComposerTracing.isTracing()) {
                        ComposerTracing.traceStart("androidx.compose.material3.TabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:588)")
                    }
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d.a
                    val impl = composer as SlotComposerImpl
                    impl.startGroup(-1028159188)
                    val tabsChanged = impl.changed(tabs)
                    val divider = this.divider
                    val dividerChanged = tabsChanged or impl.changed(divider)
                    val indicator = this.indicator
                    val invalid = dividerChanged or impl.changed(indicator)
                    var cached = impl.nextSlot()
                    // The measure policy captures all three lambdas, so a change to any of them,
                    // or an empty slot, creates a new variant-0 instance; otherwise the remembered
                    // one is reused.
                    if (invalid || cached === Defaults.emptySlot) {
                        cached = TabRowContentLambda(tabs, divider, indicator, 0)
                        impl.updateValue(cached)
                    }
                    val measurePolicy = cached as Function2<Any?, Any?, Any?>
                    impl.endGroup(false)
                    SubcomposeHost.subcomposeLayout(fillModifier, measurePolicy, impl, 6, 0)
                    if (ComposerTracing.isTracing()) {
                        ComposerTracing.traceEnd()
                    }
                }
                return Unit
            }
        }
    }
}

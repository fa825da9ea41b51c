// Stand-ins for Compose UI names actions.SwitchLambda uses: layout coordinates (served) and a
// measurable's parent data read in constraintlayout-compose's form (kind 5; not served).
package com.syremex.keyboard.sdk.layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates

interface MeasurableChild {
    fun layoutData(): Any?
}

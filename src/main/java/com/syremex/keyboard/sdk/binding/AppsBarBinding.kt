package com.syremex.keyboard.sdk.binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of layout_apps_bar that AppsBar reaches.
 */
class AppsBarBinding(
    val appsButton: AppCompatImageView,
    val appsRecyclerView: RecyclerView,
    val buttonContainer: FrameLayout,
    val leadingTopBarContainer: FrameLayout,
    val predictionsContainer: FrameLayout,
    val trailingTopBarContainer: FrameLayout,
)

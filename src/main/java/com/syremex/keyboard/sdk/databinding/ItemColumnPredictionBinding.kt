package com.syremex.keyboard.sdk.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of item_column_prediction that PredictionColumnsAdapter binds.
 */
class ItemColumnPredictionBinding(
    val root: FrameLayout,
    val expandButton: AppCompatImageView,
    val label: AppCompatTextView,
)

package com.syremex.keyboard.sdk.databinding

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of prediction_column_containers that ColumnsPredictionStrategy reaches.
 */
class PredictionColumnsBinding(
    val root: ConstraintLayout,
    val expandButton: ImageButton,
    val items: RecyclerView,
)

package com.syremex.keyboard.sdk.databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_app: the row and its icon. */
class AppItemBinding(val root: ConstraintLayout, val ivApp: AppCompatImageView)

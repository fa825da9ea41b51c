package com.syremex.keyboard.sdk.designsystem

import androidx.compose.ui.graphics.Color

/** Fixed accent colours of the app, as packed colours. */
object AppColors {
    /** Tint of the keyboard-language card's icon. */
    val languageAccent: Long = Color(0xFF4CAF50).value.toLong()
}

package com.syderix.valratra.core.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The keyboard icon that leads the keyboard-setup button's label (KeyboardSetupButton's lambda-1). */
@Composable
fun KeyboardSetupIcon() {
    Icon(painterResource(R.drawable.keyboard_icon), contentDescription = null)
}

/*
 * Builds one Compose font family from the regular and medium Roboto font resources when the class
 * first loads, and shares it through FONT_FAMILY.
 */
package com.syremex.keyboard.sdk.theme;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import com.syremex.keyboard.sdk.font.TextColors;
import com.syremex.keyboard.sdk.fontres.ActionModeWrapper;

import java.util.Arrays;

public abstract class AppFonts {
    public static final FontFamily FONT_FAMILY;

    static {
        FontFamily fontFamily;
        // Two fonts, regular then medium, each paired with its TextColors constant and given the
        // same trailing arguments 0 and 12.
        Font[] fontArr = {ActionModeWrapper.createFont(R.font.roboto_regular, TextColors.REGULAR, 0, 12), ActionModeWrapper.createFont(R.font.roboto_medium, TextColors.MEDIUM, 0, 12)};
        fontFamily = FontFamilyKt.FontFamily(Arrays.asList(fontArr));
        FONT_FAMILY = fontFamily;
    }
}

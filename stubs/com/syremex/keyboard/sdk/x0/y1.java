/*
 * Hands every argument of the OutlinedTextField call on unchanged to material3's OutlinedTextField
 * through its Java-callable form, including the composer, the three change masks and the default
 * mask.
 */
package com.syremex.keyboard.sdk.x0;

import androidx.compose.runtime.Composer;

/** Stand-in: material3 OutlinedTextField under its R8 name (x0.y1.a), handed on with the lowered call's composer and masks. */
public final class y1 {
    private y1() {
    }

    public static void a(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
                         boolean enabled, boolean readOnly, androidx.compose.ui.text.TextStyle textStyle,
                         kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder,
                         kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon,
                         kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix,
                         kotlin.jvm.functions.Function2 supportingText, boolean isError,
                         androidx.compose.ui.text.input.VisualTransformation visualTransformation,
                         androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
                         androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine,
                         int maxLines, int minLines,
                         androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                         androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.TextFieldColors colors,
                         Composer composer, int changed, int changed1, int changed2, int defaults) {
        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly,
                textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
                shape, colors, composer, changed, changed1, changed2, defaults);
    }
}

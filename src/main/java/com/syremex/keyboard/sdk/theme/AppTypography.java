/*
 * Defines one Material 3 Typography, shared through TYPOGRAPHY and created when the class loads.
 * Reading AppFonts.FONT_FAMILY loads AppFonts first, so every style gets the same Roboto family.
 */
package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.font.TextColors;
import androidx.compose.material3.Typography;
import com.syremex.keyboard.sdk.text.TextStyles;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;

public abstract class AppTypography {
    /**
     * Typography takes its fifteen styles by position: display, headline, title, body and label,
     * each as large, medium and small, so reordering the calls swaps their roles. For example
     * displayLarge receives sp(57), TextColors.REGULAR, em(0.25) and sp(64). titleMedium,
     * titleSmall and all three label styles receive TextColors.MEDIUM. Styles that pass 0L where
     * others pass an em value also end with 16646105 instead of 16645977.
     */
    public static final Typography TYPOGRAPHY = new Typography(TextStyles.create(0L, ServiceLoaderUtil.sp(57), TextColors.REGULAR, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.25), 0, ServiceLoaderUtil.sp(64), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(45), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(52), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(36), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(44), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(32), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(40), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(28), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(36), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(24), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(32), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(22), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(28), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(16), TextColors.MEDIUM, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.15), 0, ServiceLoaderUtil.sp(24), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(14), TextColors.MEDIUM, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.1), 0, ServiceLoaderUtil.sp(20), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(16), TextColors.REGULAR, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.5), 0, ServiceLoaderUtil.sp(24), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(14), TextColors.REGULAR, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.25), 0, ServiceLoaderUtil.sp(20), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(12), TextColors.REGULAR, AppFonts.FONT_FAMILY, 0L, 0, ServiceLoaderUtil.sp(16), 16646105), TextStyles.create(0L, ServiceLoaderUtil.sp(14), TextColors.MEDIUM, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.1), 0, ServiceLoaderUtil.sp(20), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(12), TextColors.MEDIUM, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.5), 0, ServiceLoaderUtil.sp(16), 16645977), TextStyles.create(0L, ServiceLoaderUtil.sp(11), TextColors.MEDIUM, AppFonts.FONT_FAMILY, ServiceLoaderUtil.em(0.5), 0, ServiceLoaderUtil.sp(16), 16645977));
}

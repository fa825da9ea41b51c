/*
 * Resolves the chat's color theme into Android style and color resource IDs by building resource
 * names at runtime and looking them up by name. getThemeColor reads the color theme from the
 * ChatManager's website settings, falling back to DEFAULT when either is missing. The two theme
 * methods turn that theme's key into a style name, and ThemeColor turns the key into color
 * resource names. Every lookup needs Crisp.getContext() to be non-null, and each method returns 0
 * when it is null or when no resource has the built name.
 */
package im.crisp.client.internal.ui;

import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.WebsiteSettings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;

public final class ThemeResolver {

    /**
     * Return theme resource identifier.
     *
     * @return {@code R.style.CrispTheme_Dialog} theme value
     */
    public static int getDialogThemeRes() {
        Context context = Crisp.getContext();
        if (context == null) return 0;

        ThemeColor themeColor = ThemeColor.getThemeColor();
        final String themeNamePrefix = "CrispTheme.Dialog.";
        // Only the first character is upper-cased and the rest of the key is kept as is, so key
        // "bluegrey" gives "CrispTheme.Dialog.Bluegrey" and "deeporange" gives
        // "CrispTheme.Dialog.Deeporange".
        String themeName = themeNamePrefix + themeColor.getKey().substring(0, 1).toUpperCase() +
                themeColor.getKey().substring(1);

        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    /**
     * Return theme resource identifier.
     *
     * @return {@code R.style.CrispTheme_NoActionBar} theme value
     */
    public static int getNoActionBarThemeRes() {
        Context context = Crisp.getContext();
        if (context == null) return 0;

        ThemeColor themeColor = ThemeColor.getThemeColor();
        final String themeNamePrefix = "CrispTheme.NoActionBar.";
        // Same naming as the dialog theme but with the NoActionBar prefix, for example
        // "CrispTheme.NoActionBar.Lightgreen" for key "lightgreen".
        String themeName = themeNamePrefix + themeColor.getKey().substring(0, 1).toUpperCase() +
                themeColor.getKey().substring(1);

        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    public enum ThemeColor {

        /**
         * DEFAULT shares the key "blue" with BLUE, so both resolve to the same styles and colors.
         */
        @SerializedName("default")
        DEFAULT("blue"),
        @SerializedName("amber")
        AMBER("amber"),
        @SerializedName("black")
        BLACK("black"),
        @SerializedName("blue")
        BLUE("blue"),
        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),
        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),
        @SerializedName("brown")
        BROWN("brown"),
        @SerializedName("cyan")
        CYAN("cyan"),
        @SerializedName("green")
        GREEN("green"),
        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),
        @SerializedName("grey")
        GREY("grey"),
        @SerializedName("indigo")
        INDIGO("indigo"),
        @SerializedName("orange")
        ORANGE("orange"),
        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),
        @SerializedName("pink")
        PINK("pink"),
        @SerializedName("purple")
        PURPLE("purple"),
        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),
        @SerializedName("red")
        RED("red"),
        @SerializedName("teal")
        TEAL("teal");

        /**
         * Color resource names are THEME, then the key, then one suffix, for example
         * "crisp_theme_deeporange_shade700".
         */
        private static final String THEME = "crisp_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        private final String key;

        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * Alpha is expected as a fraction from 0 to 1 and scaled to 0 to 255 with rounding, so 0.5
         * gives Math.round(127.5) = 128, while the red, green and blue channels are copied from
         * the input color.
         */
        public static int addAlpha(int color, float alpha) {
            return Color.argb(Math.round(alpha * 255.0F),
                    Color.red(color), Color.green(color), Color.blue(color));
        }

        /**
         * Returns DEFAULT when there is no manager instance or it holds no website settings yet;
         * otherwise returns whatever colorTheme the settings carry.
         */
        public static ThemeColor getThemeColor() {
            ThemeColor themeColor = ThemeColor.DEFAULT;
            ChatManager manager = ChatManager.getInstance();
            if (manager != null) {
                WebsiteSettings websiteSettings = manager.getWebsiteSettings();
                if (websiteSettings != null) {
                    themeColor = websiteSettings.settings.colorTheme;
                }
            }
            return themeColor;
        }

        /**
         * Returns 0 both for a missing context and for a missing color resource, and 0 is also the
         * value of fully transparent black, so callers cannot tell a failed lookup from that
         * color.
         */
        private int getColor(String colorKey) {
            Context context = Crisp.getContext();
            if (context == null) return 0;

            Resources resources = context.getResources();
            int id = resources.getIdentifier(colorKey, "color", context.getPackageName());
            if (id != 0) {
                return resources.getColor(id);
            }
            return 0;
        }

        public final String getKey() {
            return key;
        }

        /**
         * Each shade getter differs only in the suffix passed to getColor, so adding a shade needs
         * a matching color resource for every key.
         */
        public final int getRegular() {
            return getColor(THEME + getKey() + REGULAR);
        }

        public final int getShade600() {
            return getColor(THEME + getKey() + SHADE_600);
        }

        public final int getShade700() {
            return getColor(THEME + getKey() + SHADE_700);
        }

        public final int getShade800() {
            return getColor(THEME + getKey() + SHADE_800);
        }

        public final int getShade900() {
            return getColor(THEME + getKey() + SHADE_900);
        }

    }
}

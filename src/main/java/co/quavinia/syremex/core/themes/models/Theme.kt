/*
 * Models a keyboard theme as read from JSON by Gson, where each @SerializedName with alternates
 * lets several key spellings fill the same property. Color values stay strings until
 * toKeyboardTheme parses them into ARGB ints through the private helpers. Each missing color is
 * filled by falling back along chains rooted at the key letters, key background and first gradient
 * color. Dimensions get fixed numeric defaults, tile icons come from a three-level source order,
 * and the single extra value is spread into ThemeExtras flags. toKeyboardTheme only reads the
 * immutable properties, so it can be called again with other defaults or tiles.
 */
package co.quavinia.syremex.core.themes.models

import android.graphics.Color
import androidx.annotation.Keep
import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.themes.ThemeExtras
import co.quavinia.syremex.core.themes.ThemeImageType
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * Every property is nullable or defaulted, so a theme JSON may leave out any section; absence is
 * resolved only later in toKeyboardTheme. icons keeps raw JSON elements because one entry may be
 * either a single string or an array of strings, which parseIcons handles.
 */
@Keep
@Suppress("BooleanMethodIsAlwaysInverted")
data class Theme(
    @SerializedName("name") val name: String? = null,
    @SerializedName("promo") val isPromotion: Boolean? = null,
    @SerializedName("isUserTheme", alternate = ["is_user_theme"]) val isUserTheme: Boolean? = null,
    @SerializedName("color") val colorName: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("colors") val colors: Colors? = null,
    @SerializedName("background") val background: Background? = null,
    @SerializedName("dimensions") val dimensions: Dimensions? = null,
    @SerializedName("extra") val extra: Extra? = null,
    @SerializedName("icons") val icons: Map<String, JsonElement>? = null,
    @SerializedName("sounds") val sounds: Map<String, String>? = null,
    @SerializedName("companion_theme", alternate = ["companionTheme"]) val companionTheme: CompanionTheme? = null,
) {
    /**
     * Raw color strings in any form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
     * Many keys list older alternates, so JSON written in either naming style fills the same
     * field.
     */
    data class Colors(
        @SerializedName("key_letters", alternate = ["letters", "keyLetters"]) val keyLetters: String? = null,
        @SerializedName("key_background", alternate = ["tile_standby", "tileStandby"]) val keyBackground: String? = null,
        @SerializedName("key_shadow", alternate = ["shade_btn", "keyShadow"]) val keyShadow: String? = null,

        @SerializedName("button_letters", alternate = ["buttonLetters"]) val buttonLetters: String? = null,
        @SerializedName("button_background", alternate = ["outer_btn", "buttonBackground"]) val buttonBackground: String? = null,
        @SerializedName("button_background_pressed", alternate = ["press_btn", "buttonBackgroundPressed"]) val buttonBackgroundPressed: String? = null,

        @SerializedName("button_action_letters", alternate = ["buttonActionLetters"]) val buttonActionLetters: String? = null,
        @SerializedName("button_action_background", alternate = ["buttonActionBackground"]) val buttonActionBackground: String? = null,
        @SerializedName("button_action_background_pressed", alternate = ["buttonActionBackgroundPressed"]) val buttonActionBackgroundPressed: String? = null,

        @SerializedName("button_shift_letters", alternate = ["buttonShiftLetters"]) val buttonShiftLetters: String? = null,
        @SerializedName("button_shift_background", alternate = ["buttonShiftBackground"]) val buttonShiftBackground: String? = null,
        @SerializedName("button_shift_background_pressed", alternate = ["buttonShiftBackgroundPressed"]) val buttonShiftBackgroundPressed: String? = null,

        @SerializedName("button_backspace_letters", alternate = ["buttonBackspaceLetters"]) val buttonBackspaceLetters: String? = null,
        @SerializedName("button_backspace_background", alternate = ["buttonBackspaceBackground"]) val buttonBackspaceBackground: String? = null,
        @SerializedName("button_backspace_background_pressed", alternate = ["buttonBackspaceBackgroundPressed"]) val buttonBackspaceBackgroundPressed: String? = null,

        @SerializedName("hover_letters", alternate = ["hoverLetters"]) val hoverLetters: String? = null,
        @SerializedName("hover_background", alternate = ["tile", "hoverBackground"]) val hoverBackground: String? = null,
        @SerializedName("hover_selected_letters", alternate = ["hoverSelectedLetters"]) val hoverSelectedLetters: String? = null,
        @SerializedName("hover_selected_background", alternate = ["hoverSelectedBackground"]) val hoverSelectedBackground: String? = null,

        @SerializedName("suggestion_letters", alternate = ["candy", "suggestionLetters"]) val suggestionLetters: String? = null,
        @SerializedName("suggestion_background", alternate = ["candy_background", "suggestions_background", "suggestionsBackground"]) val suggestionBackground: String? = null,
        @SerializedName("suggestion_selected_letters", alternate = ["candyfocus", "suggestionSelectedLetters"]) val suggestionSelectedLetters: String? = null,

        @SerializedName("spacebar_letters", alternate = ["spacebarLetters"]) val spacebarLetters: String? = null,
        @SerializedName("spacebar_background", alternate = ["spacebar", "spacebarBackground"]) val spacebarBackground: String? = null,
        @SerializedName("spacebar_background_pressed", alternate = ["spacebarBackgroundPressed"]) val spacebarBackgroundPressed: String? = null,

        @SerializedName("home_background", alternate = ["homerow", "homeRow", "homeBackground"]) val homeBackground: String? = null,

        @SerializedName("swipe_line", alternate = ["swipeLine"]) val swipeLine: String? = null,
        @SerializedName("track_pad_cursor", alternate = ["trackPadCursor"]) val trackPadCursor: String? = null,

        @SerializedName("safe_key_letters", alternate = ["safeKeyLetters"]) val safeKeyLetters: String? = null,
        @SerializedName("hint_letters", alternate = ["hintLetters"]) val hintLetters: String? = null,

        @SerializedName("dimmed") val dimmed: String? = null,
        @SerializedName("swipe") val swipe: String? = null,
        @SerializedName("swipe_caps") val swipeCaps: String? = null,
        @SerializedName("outline") val outline: String? = null,
    )

    /**
     * gradient is a list of color strings, and its first entry also serves as the plain background
     * color in toKeyboardTheme. A missing imageAlpha becomes 1.0, and an imagePosition for which
     * ThemeImageType.find returns null becomes SCALE.
     */
    data class Background(
        val gradient: List<String>?,
        @SerializedName("image_filename", alternate = ["image"]) val imageFilename: String? = null,
        @SerializedName("image_alpha", alternate = ["image-alpha"]) val imageAlpha: Float? = null,
        @SerializedName("image_position", alternate = ["position"]) val imagePosition: String? = null,
        @SerializedName("image_preview", alternate = ["preview"]) val imagePreview: String? = null,
    )

    /**
     * Sizes with no unit stated here; each null is replaced by a fixed default in toKeyboardTheme,
     * e.g. vertical spacing 5, horizontal spacing 2.5 and corner radius 6.
     */
    data class Dimensions(
        @SerializedName("keycap_spacing_vertical", alternate = ["keycapSpacingVertical"]) val keycapSpacingVertical: Float? = null,
        @SerializedName("keycap_spacing_horizontal", alternate = ["keycapSpacingHorizontal"]) val keycapSpacingHorizontal: Float? = null,
        @SerializedName("keycap_corner_radius", alternate = ["keycapCornerRadius"]) val keycapCornerRadius: Float? = null,

        @SerializedName("key_hover_height", alternate = ["keyHoverHeight"]) val keyHoverHeight: Float? = null,
        @SerializedName("key_hover_width", alternate = ["keyHoverWidth"]) val keyHoverWidth: Float? = null,
        @SerializedName("key_shadow_height", alternate = ["keyShadowHeight"]) val keyShadowHeight: Float? = null,
        @SerializedName("key_hover_corner_radius", alternate = ["keyHoverCornerRadius"]) val keyHoverCornerRadius: Float? = null,
    )

    /**
     * Not read by toKeyboardTheme; it is carried only on the Theme itself.
     */
    data class CompanionTheme(
        @SerializedName("is_dark") val isDark: Boolean = false,
        @SerializedName("key") val key: String? = null,
    )

    /**
     * Each constant matches one JSON string such as "Swipechange" or "look_feel_system". Because
     * extra holds at most one value, parseThemeExtras sets exactly one of its flags true, or none
     * when extra is null.
     */
    enum class Extra {
        // <editor-fold desc="values">
        @SerializedName("Chameleon") CHAMELEON,
        @SerializedName("Rainbow") RAINBOW,
        @SerializedName("Twinkles") TWINKLES,
        @SerializedName("Timelapse") TIME_LAPSE,
        @SerializedName("Swipechange") SWIPE_CHANGE,
        @SerializedName("look_feel_system") LOOK_FEEL_SYSTEM,
        // </editor-fold>
    }

    /**
     * An entry that is a single JSON string gives a one-item list, and an array gives its strings.
     * Any other element type, including JsonNull, and a missing entry all yield null, which lets
     * the caller move on to the next icon source.
     */
    private fun parseIcons(icons: JsonElement?): List<String>? {
        when (icons) {
            is JsonPrimitive -> return listOf(icons.asString)
            is JsonArray -> {
                // An empty array becomes null rather than an empty list, so "tile": [] lets
                // toKeyboardTheme fall through to the fallback tiles.
                return icons.asJsonArray.mapNotNull { it.asString }
                    .takeIf(List<String>::isNotEmpty)
            }

            null -> {}
        }
        return null
    }

    /**
     * Null tiles stay null so the elvis chain in toKeyboardTheme tries the next source, but an
     * empty list stays empty and ends that chain.
     */
    private fun convertTiles(tiles: List<Icon>?): List<String>? {
        return tiles?.map { it.text }
    }

    /**
     * Returns null both for a null or empty string and for text that Color.parseColor rejects with
     * IllegalArgumentException, e.g. "#12345". A six-digit "#FF0000" comes back with alpha 0xFF
     * set.
     */
    private fun parseColor(str: String?): Int? {
        return try {
            if (!str.isNullOrEmpty()) {
                Color.parseColor(str)
            } else null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Invalid entries are dropped, not replaced, so ["#000000", "bad", "#FFFFFF"] yields two
     * colors. If every entry fails, the result is an empty list, and a null list stays null.
     */
    private fun parseGradient(str: List<String>?): List<Int>? {
        return str?.mapNotNull(this::parseColor)
    }

    // Fully transparent colors count as unset
    private fun parseOptionalColor(color: String?): Int? {
        // Reads the top byte of the ARGB int. "#00FF0000" has alpha 0 and gives null, so the
        // caller's fallback applies, while "#01FF0000" and "#FF0000" are kept. A transparent value
        // in these fields therefore never reaches the KeyboardTheme.
        return parseColor(color)?.takeIf { (it shr 24 and 0xff) != 0 }
    }

    /**
     * Each flag compares the one extra value, so a null extra leaves all six false; a missing
     * isUserTheme also reads as false.
     */
    private fun parseThemeExtras(): ThemeExtras {
        return ThemeExtras(
            isChameleon = extra == Extra.CHAMELEON,
            isRainbow = extra == Extra.RAINBOW,
            isTwinkles = extra == Extra.TWINKLES,
            isTimeLapse = extra == Extra.TIME_LAPSE,
            isSwipeChange = extra == Extra.SWIPE_CHANGE,
            isLookFeelSystem = extra == Extra.LOOK_FEEL_SYSTEM,
            isUserTheme = isUserTheme ?: false,
        )
    }

    /**
     * key becomes the theme's key, and also its name when name is null. defaultLettersColor and
     * defaultBackgroundColor are the roots of the color fallback chains. Tile icons come from
     * tiles first, then from the theme's own "tile" icon entry, then from fallbackTiles.
     */
    fun toKeyboardTheme(
        key: String,
        defaultLettersColor: Int,
        defaultBackgroundColor: Int,
        fallbackTiles: List<Icon>?,
        tiles: List<Icon>?,
    ): KeyboardTheme {
        // Uses parseColor, not parseOptionalColor, so a fully transparent key-letter color is
        // kept; every letter color further down that is unset ends up as this value.
        val keyLettersColor = parseColor(colors?.keyLetters) ?: defaultLettersColor
        // Has no default, so keyBackground, and the button, action, shift, backspace and spacebar
        // backgrounds that fall back to it, can all stay null.
        val keyBackgroundColor = parseOptionalColor(colors?.keyBackground)
        // Only the first gradient entry counts here. With gradient ["bad", "#112233"] this parse
        // fails and defaultBackgroundColor is used, while parseGradient still keeps "#112233".
        val backgroundColor = parseColor(background?.gradient?.getOrNull(0))
            ?: defaultBackgroundColor
        // Parsed with parseColor, so a transparent hover background is kept. When unset it equals
        // the background color, and it also feeds buttonBackgroundPressedColor.
        val hoverBackgroundColor = parseColor(colors?.hoverBackground)
            ?: backgroundColor

        // Button letters, background and pressed colors form the middle layer: the action, shift,
        // backspace and spacebar variants each fall back to one of these three. Example: if only
        // keyLetters "#FFFFFF" is given, buttonLetters, buttonShiftLetters and spacebarLetters all
        // become white.
        val buttonLettersColor = parseOptionalColor(colors?.buttonLetters)
            ?: keyLettersColor
        val buttonBackgroundColor = parseOptionalColor(colors?.buttonBackground)
            ?: keyBackgroundColor
        // Falls back to the hover background and, through it, to the main background, so an unset
        // pressed color matches the background.
        val buttonBackgroundPressedColor = parseOptionalColor(colors?.buttonBackgroundPressed)
            ?: hoverBackgroundColor

        // Kept apart from its buttonBackgroundColor fallback because swipeLine checks only this
        // explicit value before keyLetters; swipeLine never uses buttonBackgroundColor.
        val buttonActionBackgroundColor = parseOptionalColor(colors?.buttonActionBackground)
        // name wins when present; otherwise key is also passed as the KeyboardTheme name.
        val color = name ?: key

        // Unset hoverSelectedLetters falls back to the background and hoverSelectedBackground to
        // the key letters, so with white letters on black the selected hover shows black on white.
        // Suggestion colors use parseColor, so transparent values survive there.
        // suggestionBackground, keyShadow, hintLetters, homeBackground, swipe and swipeCaps have
        // no fallback and may be null.
        return KeyboardTheme(
            key = key,
            name = color,
            background = backgroundColor,
            backgroundGradient = parseGradient(background?.gradient),
            imageAlpha = background?.imageAlpha ?: 1.0f,
            imagePosition = ThemeImageType.find(background?.imagePosition) ?: ThemeImageType.SCALE,
            keyLetters = keyLettersColor,
            keyBackground = keyBackgroundColor,
            keyShadow = parseOptionalColor(colors?.keyShadow),
            hoverLetters = parseOptionalColor(colors?.hoverLetters) ?: keyLettersColor,
            hoverBackground = hoverBackgroundColor,
            hoverSelectedLetters = parseOptionalColor(colors?.hoverSelectedLetters)
                ?: backgroundColor,
            hoverSelectedBackground = parseOptionalColor(colors?.hoverSelectedBackground)
                ?: keyLettersColor,
            suggestionLetters = parseColor(colors?.suggestionLetters)
                ?: keyLettersColor,
            suggestionSelectedLetters = parseColor(colors?.suggestionSelectedLetters)
                ?: keyLettersColor,
            suggestionBackground = parseColor(colors?.suggestionBackground),
            buttonLetters = buttonLettersColor,
            buttonBackground = buttonBackgroundColor,
            buttonBackgroundPressed = buttonBackgroundPressedColor,
            buttonActionLetters = parseOptionalColor(colors?.buttonActionLetters)
                ?: buttonLettersColor,
            buttonActionBackground = buttonActionBackgroundColor ?: buttonBackgroundColor,
            buttonActionBackgroundPressed = parseOptionalColor(colors?.buttonActionBackgroundPressed)
                ?: buttonBackgroundPressedColor,
            buttonShiftLetters = parseOptionalColor(colors?.buttonShiftLetters)
                ?: buttonLettersColor,
            buttonShiftBackground = parseOptionalColor(colors?.buttonShiftBackground)
                ?: buttonBackgroundColor,
            buttonShiftBackgroundPressed = parseOptionalColor(colors?.buttonShiftBackgroundPressed)
                ?: buttonBackgroundPressedColor,
            buttonBackspaceLetters = parseOptionalColor(colors?.buttonBackspaceLetters)
                ?: buttonLettersColor,
            buttonBackspaceBackground = parseOptionalColor(colors?.buttonBackspaceBackground)
                ?: buttonBackgroundColor,
            buttonBackspaceBackgroundPressed = parseOptionalColor(colors?.buttonBackspaceBackgroundPressed)
                ?: buttonBackgroundPressedColor,
            spacebarLetters = parseOptionalColor(colors?.spacebarLetters)
                ?: buttonLettersColor,
            spacebarBackground = parseOptionalColor(colors?.spacebarBackground)
                ?: buttonBackgroundColor,
            spacebarBackgroundPressed = parseOptionalColor(colors?.spacebarBackgroundPressed)
                ?: buttonBackgroundPressedColor,
            swipeLine = parseOptionalColor(colors?.swipeLine)
                ?: buttonActionBackgroundColor
                ?: keyLettersColor,
            trackPadCursor = parseOptionalColor(colors?.trackPadCursor)
                ?: keyLettersColor,
            tileIcons = convertTiles(tiles)
                ?: parseIcons(icons?.get("tile"))
                ?: convertTiles(fallbackTiles),
            keycapSpacingVertical = dimensions?.keycapSpacingVertical ?: 5f,
            keycapSpacingHorizontal = dimensions?.keycapSpacingHorizontal ?: 2.5f,
            keycapCornerRadius = dimensions?.keycapCornerRadius ?: 6f,
            keyHoverHeight = dimensions?.keyHoverHeight ?: 74f,
            keyHoverWidth = dimensions?.keyHoverWidth ?: 42f,
            keyHoverCornerRadius = dimensions?.keyHoverCornerRadius ?: 3f,
            keyShadowHeight = dimensions?.keyShadowHeight ?: 1f,
            hintLetters = parseOptionalColor(colors?.hintLetters),
            homeBackground = parseOptionalColor(colors?.homeBackground),
            swipe = parseOptionalColor(colors?.swipe),
            swipeCaps = parseOptionalColor(colors?.swipeCaps),
            safeKeyLetters = parseOptionalColor(colors?.safeKeyLetters) ?: keyLettersColor,
            extras = parseThemeExtras(),
        )
    }
}

/*
 * Picks and loads the keyboard's theme from a KeyboardConfiguration. applyConfiguration records
 * image folders, theme keys, forced themes and tile lists, and fills in a missing light or dark
 * key from the named theme's companion. It then chooses light or dark through isDarkMode: a forced
 * theme is used as given, otherwise the chosen key goes to loadTheme, which maps the parsed Theme
 * and attaches an image file. Bundled and user theme definitions are read once and cached on the
 * parser, and theme changes are pushed by calling refreshTheme on the main thread.
 */
package com.syremex.keyboard.sdk.theming

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.PowerManager
import co.quavinia.syremex.core.common.RxUtils
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.themes.SystemThemes
import co.quavinia.syremex.core.themes.models.Theme
import androidx.appcompat.app.AppCompatDelegate
import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.keyboard.KeyboardController
import javax.inject.Provider
import com.syremex.keyboard.sdk.themes.ThemesFileLoader
import java.io.File

class ThemeConfigurator(
    private val context: Context,
    val themesParser: ThemesFileLoader,
    private val keyboardControllerProvider: Provider<*>
) {
    private var themeImagesPath = THEME_IMAGES_DIR
    private var userImagesPath = USER_IMAGES_DIR
    private var defaultJsonTiles: List<Icon>? = null
    private var forceJsonTiles: List<Icon>? = null
    /**
     * Taken from the provider on first use, which happens inside the main-thread refresh calls.
     */
    private val keyboardController by lazy { keyboardControllerProvider.get() as KeyboardController }
    /**
     * Holds the light key first and the dark key second; it is set at the start of
     * applyConfiguration before anything reads it.
     */
    private lateinit var configuredThemes: Pair<String?, String?>
    lateinit var forcedThemes: Pair<KeyboardTheme?, KeyboardTheme?>
    /**
     * Starts as a copy of the system dark theme keyed "__default__", so a configured key normally
     * differs from it and gets loaded.
     */
    var currentTheme: KeyboardTheme = DEFAULT_THEME
    /**
     * Wins over currentTheme in getActiveTheme; the theme changes made in this class reset it to
     * null.
     */
    private var overrideTheme: KeyboardTheme? = null

    companion object {
        val THEME_IMAGES_DIR = "WebStore${File.separator}images"
        val USER_IMAGES_DIR = "UserThemes${File.separator}imgs"
        val BLACK_COLOR = Color.rgb(0, 0, 0)
        val LIGHT_GRAY_COLOR = Color.rgb(200, 200, 200)
        val DARKEST_GRAY_COLOR = Color.rgb(35, 35, 35)
        val LIGHTER_GRAY_COLOR = Color.rgb(220, 220, 220)
        val DEFAULT_THEME = SystemThemes.darkTheme.copy(key = "__default__", name = "__default__")
    }

    fun getActiveTheme(): KeyboardTheme {
        return overrideTheme ?: currentTheme
    }

    // Bundled and user themes, merged once and cached on the parser
    private fun loadThemes(): Map<String, Theme> {
        themesParser.themesCache?.let { return it }
        val bundledThemes = themesParser.readThemes("themes.json") ?: emptyMap()
        val userThemes = themesParser.readThemes("UserThemes/userThemes.json") ?: emptyMap()
        // User themes are added last, so a user theme with the same key replaces the bundled one.
        val themes = LinkedHashMap(bundledThemes).apply { putAll(userThemes) }
        themesParser.themesCache = themes
        return themes
    }

    fun applyConfiguration(configuration: KeyboardConfiguration, forceRefreshTheme: Boolean) {
        themeImagesPath = configuration.style.themeImagesPath ?: THEME_IMAGES_DIR
        userImagesPath = configuration.style.userImagesPath ?: USER_IMAGES_DIR

        configuredThemes = Pair(configuration.style.themeKey, configuration.style.darkThemeKey)
        forcedThemes = Pair(configuration.style.forceTheme, configuration.style.forceDarkTheme)

        defaultJsonTiles = configuration.style.defaultJsonTiles
        forceJsonTiles = configuration.style.forceJsonTiles
        // When only one key is given, that theme's companion supplies the other. For example, key
        // "a" with a dark companion "b" gives ("a", "b"), and with a light companion it gives
        // ("b", "a"). Without a companion the missing key stays null.
        if (configuredThemes.first == null || configuredThemes.second == null) {
            val theme = configuredThemes.first ?: configuredThemes.second
            val allThemes = loadThemes()
            val companionTheme = allThemes[theme]?.companionTheme
            if (companionTheme != null) {
                val lightName = if (companionTheme.isDark) theme else companionTheme.key
                val darkName = if (companionTheme.isDark) companionTheme.key else theme
                configuredThemes = Pair(lightName, darkName)
            }
        }
        if (forcedThemes.first == null && forcedThemes.second == null) {
            // Only keys that name a known theme are used
            val lightTheme = configuredThemes.first?.takeIf { loadThemes().containsKey(it) }
            val darkTheme = configuredThemes.second?.takeIf { loadThemes().containsKey(it) }
            // Dark mode prefers the dark key and falls back to the light one, and light mode does
            // the reverse. Loading is skipped when the key already matches the current theme,
            // unless forceRefreshTheme is set.
            val configuredTheme =
                if (isDarkMode()) {
                    if (darkTheme != null) darkTheme else lightTheme
                } else {
                    if (lightTheme != null) lightTheme else darkTheme
                }
            if (configuredTheme != null) {
                if (forceRefreshTheme || currentTheme.key != configuredTheme) {
                    loadTheme(configuredTheme)
                }
            }
        } else {
            val forcedTheme =
                if (isDarkMode()) {
                    if (forcedThemes.second != null) forcedThemes.second else forcedThemes.first
                } else {
                    if (forcedThemes.first != null) forcedThemes.first else forcedThemes.second
                }
            if (forcedTheme != null) {
                // A forced theme is compared with the current theme by equality, not by key.
                if (forceRefreshTheme || forcedTheme != currentTheme) {
                    overrideTheme = null
                    currentTheme = forcedTheme
                    RxUtils.rxDoInMain { keyboardController.refreshTheme() }
                }
            }
        }
    }

    fun loadTheme(key: String) {
        // An unknown key leaves the theme unchanged, but refreshTheme is still called at the end.
        loadThemes()[key]?.let {
            overrideTheme = null
            var mappedTheme = it.toKeyboardTheme(key, BLACK_COLOR, LIGHT_GRAY_COLOR, defaultJsonTiles, forceJsonTiles)
            // A preview URI with the file scheme becomes the theme image; other schemes are
            // ignored.
            it.background?.imagePreview?.let { previewPathString ->
                val previewPath = Uri.parse(previewPathString)
                if (previewPath.scheme == ContentResolver.SCHEME_FILE) {
                    require(previewPath.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $previewPath" }
                    val path = requireNotNull(previewPath.path) { "Uri path is null: $previewPath" }
                    mappedTheme = mappedTheme.copy(
                        image = File(path)
                    )
                }
            }
            currentTheme = mappedTheme

            it.background?.imageFilename?.let { filename ->
                // Theme images first, then user images
                val imgFile = File(File(context.filesDir, themeImagesPath), filename).takeIf { file -> file.exists() }
                    ?: File(File(context.filesDir, userImagesPath), filename).takeIf { file -> file.exists() }

                // When an image file is found, the theme is rebuilt from the Theme with that
                // image, replacing any preview image set above; when neither folder has the file,
                // the preview-based theme stays.
                imgFile?.let { img ->
                    currentTheme = it.toKeyboardTheme(key, BLACK_COLOR, LIGHT_GRAY_COLOR, defaultJsonTiles, forceJsonTiles).copy(
                        image = img
                    )
                }
            }
        }

        RxUtils.rxDoInMain { keyboardController.refreshTheme() }
    }

    fun isDarkMode(): Boolean {
        when (AppCompatDelegate.getDefaultNightMode()) {
            // Night mode forced off
            1 -> return false
            // Night mode forced on
            2 -> return true
        }
        // Used only when the AppCompat default night mode is neither forced value.
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> return false
            Configuration.UI_MODE_NIGHT_YES -> return true
        }
        // Reached when uiMode reports no night setting; power-save mode then counts as dark.
        return (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
    }
}

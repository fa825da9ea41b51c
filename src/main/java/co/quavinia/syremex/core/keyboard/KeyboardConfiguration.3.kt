package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep
import co.quavinia.syremex.core.keyboard.models.EventDataConfiguration
import co.quavinia.syremex.core.keyboard.models.FLDataConfiguration
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar

@Keep
class KeyboardConfiguration(
    val extensions: ExtensionsConfiguration
) {

    @Keep
    enum class ExtractionMode {
        DISABLED,
        EXTRACTED,
        AGGREGATE
    }

    /**
     * Defines the parameters to be used when configuring the extensions.
     *
     * @param showExtensions Determines whether or not to show extensions.
     * @param extensions The list of extensions to be shown in the priority order.
     * @param defaultIndex The index of the default extension to be shown when the keyboard is open.
     */
    @Keep
    data class ExtensionsConfiguration(
        val showExtensions: Boolean = true,
        val extensions: List<ExtensionBar> = listOf(ExtensionBar.Predictions),
        val defaultIndex: Int = 0
    )

    /**
     * Defines the emoji settings.
     *
     * @param animatePanel defines whether or not the emoji panel should animate open and closed.
     * @param swipeDownToClose defines whether swiping down on the emoji panel should close it.
     * @param keepVariations defines whether emoji variations should be remembered between sessions.
     * @param recent keeps a cache of previously used emojis.
     * @param variations keeps a cache of emoji varations (skin tone and / or gender).
     * @param defaultSkinTone defines the initial selected emoji skin tone.
     * @param defaultGender defines the initial selected emoji gender.
     * @param androidOnly defines if only android emojis should be shown.
     * @param addsSpaceAfterEmojiKey defines whether a space is added after an emoji key.
     */
    @Keep
    data class EmojiConfiguration(
        val animatePanel: Boolean = true,
        val swipeDownToClose: Boolean = true,
        val keepVariations: Boolean = true,
        val recent: Set<String> = emptySet(),
        val variations: Map<String, String> = emptyMap(),
        val defaultSkinTone: EmojiSkinTone = EmojiSkinTone.NEUTRAL,
        val defaultGender: EmojiGender = EmojiGender.NEUTRAL,
        val androidOnly: Boolean = true,
        val addsSpaceAfterEmojiKey: Boolean = true
    )

    /**
     * Defines the gender of an emoji.
     */
    @Keep
    enum class EmojiGender(internal vararg val meta: String) {
        /**
         * The meta field is a vararg, so NEUTRAL holds one string while WOMAN and MAN each hold
         * three. Code must not assume a fixed count.
         */
        @Keep
        NEUTRAL("\ud83e\uddd1"),

        @Keep
        WOMAN("\ud83d\udc69", "\u2640", "\ud83d\udc75"),

        @Keep
        MAN("\ud83d\udc68", "\u2642", "\ud83d\udc74")
    }

    /**
     * Defines the skin tone for an emoji.
     */
    @Keep
    enum class EmojiSkinTone(internal val meta: String?) {
        /**
         * NEUTRAL is the only skin tone whose meta is null, so any code that reads meta must
         * handle the null case.
         */
        @Keep
        NEUTRAL(null),

        @Keep
        LIGHT("\ud83c\udffb"),

        @Keep
        MEDIUM_LIGHT("\ud83c\udffc"),

        @Keep
        MEDIUM("\ud83c\udffd"),

        @Keep
        MEDIUM_DARK("\ud83c\udffe"),

        @Keep
        DARK("\ud83c\udfff")
    }

    /**
     * Because this class is sealed, a when over it can be exhaustive without an else branch.
     * Adding a subclass will break those when expressions until they cover it.
     */
    @Keep
    sealed class DataCaptureMode {

        /**
         * Disabled is an object, so there is only one instance and it compares by identity.
         */
        @Keep
        object Disabled : DataCaptureMode()

        @Keep
        data class EventBased(
            val configuration: EventDataConfiguration = EventDataConfiguration()
        ) : DataCaptureMode()

        /**
         * By default this mode stores data but neither logs nor sends data events, and location is
         * "resources".
         */
        @Keep
        data class SessionBased(
            val location: String = "resources",
            val logEvents: Boolean = false,
            val sendDataEvents: Boolean = false,
            val storeData: Boolean = true,
            val configuration: FLDataConfiguration = FLDataConfiguration()
        ) : DataCaptureMode()
    }
}

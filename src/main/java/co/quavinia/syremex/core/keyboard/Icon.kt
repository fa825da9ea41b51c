/*
 * Maps named icons to single-character strings and answers two questions about a string: whether
 * it belongs to the lazily built `FLIcons` list, and which entry it matches. The `isFLIcon` flag
 * on each entry controls list membership. `FLIcons` is computed on first access and then reused by
 * every `isIcon` call. `toIcon` ignores the flag and scans all entries in declaration order. Many
 * entries share the same text, so which entry comes first in the list decides the result.
 */
package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

@Keep
enum class Icon(val text: String, val key: String? = null, val isFLIcon: Boolean = true) {
    TILE("\ue646", "tile", false),
    SEND("\ue922"),
    CWP("\ue923"),
    KEYBOARD("\ue90e"),
    IMOJI("\ue65b"),
    RIFFSY("\ue657"),
    CONTENT_CLOCK("\ue65d"),
    CONTENT_FACE("\ue65e"),
    CONTENT_BOLT("\ue902"),
    FLICK_PUNCT("\ue900", isFLIcon = false),
    FLICK_VARIATION("\ue901", isFLIcon = false),

    ACTION_SHARE("\ue678"),
    ACTION_PLAY("\ue679"),
    ACTION_BUY("\ue67a"),
    ACTION_UBER("\ue67b"),
    ACTION_LYFT("\ue67c"),


    JPN_1("\ue664", isFLIcon = false),
    JPN_2("\ue665", isFLIcon = false),
    JPN_3("\ue666", isFLIcon = false),
    JPN_4("\ue667", isFLIcon = false),
    JPN_5("\ue668", isFLIcon = false),
    JPN_6("\ue669", isFLIcon = false),
    JPN_7("\ue66a", isFLIcon = false),
    JPN_8("\ue66b", isFLIcon = false),
    JPN_9("\ue66c", isFLIcon = false),
    JPN_0("\ue66d", isFLIcon = false),
    IMOJI_HEAD("\ue662"),
    JPN_SELECT("\ue661", isFLIcon = false),
    HEART_POP("\ue647"),
    PERIOD_COMMA("\ue655", isFLIcon = false),
    AC_TOGGLE("\ue653"),
    SPINNER("\ue659"),
    AC_OFF("\ue654"),
    ROUNDREC_POP("\ue646"),
    MAIL("\ue649"),
    PHONE("\ue64a"),
    DISMISS_KB("\ue648"),
    PERSON("\ue64b"),
    CLOUD("\ue64c"),
    LOCATION("\ue64d"),
    COLOR_POPS("\ue645"),
    CIRCLE("\ue641"),
    SQUARE("\ue642"),
    CORNER("\ue643"),
    HALFRAINBOW("\ue644"),
    CLEAR("\ue640"),
    LEFTHANDED("\ue63e"),
    TWOHANDED("\ue63f"),
    TRENDING("\ue63b"),
    HOT("\ue63c"),
    EXT_ONEHANDED("\ue63d"),
    CURSOR2("\ue629"),
    EXT_INVISIBLE("\ue637"),
    EXT_RAINBOW("\ue638"),
    EXT_SHORTCUTS("\ue639"),
    EXT_STICKERS("\ue63a"),
    LOGO("\ue62a"),
    LEFT_HAND_2("\ue62b"),
    RIGHT_HAND_2("\ue62c"),
    SELECT_ALL("\ue62d"),
    COPY("\ue62e"),
    CUT("\ue62f"),
    PASTE("\ue630"),
    CURSOR("\ue631"),
    EXT_EDITOR("\ue632"),
    PLUS("\ue633"),
    MINUS("\ue634"),
    BLUR("\ue635"),
    BLUR2("\ue636"),
    LEFT_HAND("\ue626"),
    RIGHT_HAND("\ue627"),
    SYMBOLS_IOS("\ue624"),
    GLOBE("\ue604"),
    SETTINGS("\ue621"),
    NEXT_LANG("\ue622"),
    PREV_LANG("\ue623"),
    DICTIONARY("\ue620"),
    SPACE_NUMPAD("\ue600"),
    SYMBOLS("\ue601"),
    LETTERS("\ue602"),
    PERIOD_NUMPAD("\ue603", isFLIcon = false),
    SHIFT_ON("\ue605"),
    SHIFT_OFF("\ue606"),
    ENTER("\ue607"),
    SEARCH("\ue608"),
    BACKSPACE("\ue609"),
    NUMBERS("\ue60a"),
    EMOJI("\ue60b"),
    EMOJI_SETTINGS("\ue927", isFLIcon = false),
    EMOJI_SYMBOLS("\ue60c"),
    EMOJI_CLOCK("\ue60d"),
    EMOJI_BELL("\ue610"),
    EMOJI_FACE("\ue60e"),
    EMOJI_FLOWER("\ue915"),
    EMOJI_CAKE("\ue916"),
    EMOJI_CAR("\ue919"),
    EMOJI_BALL("\ue917"),
    EMOJI_CROWN("\ue914"),
    EMOJI_TRIANGLE("\ue616"),
    EMOJI_FLAG("\ue918"),
    EMOJI_EMOTICON("\ue61f"),
    OLD_CAR("\ue617"),
    OLD_FLOWER("\ue618"),
    OLD_CROWN("\ue619"),
    DONE("\ue612"),
    DONE2("\ue613"),
    GO("\ue614"),
    /**
     * This has the same text as `CONTENT_CLOCK`, so `toIcon` never returns `EMOJI_FAVORITES`. The
     * scan stops at `CONTENT_CLOCK` first.
     */
    EMOJI_FAVORITES("\ue65d"),
    NEXT("\ue61a"),
    PREVIOUS("\ue61b"),
    MIC_OFF("\ue61c"),
    MIC_ON("\ue61d"),
    SYMBOLS_NUMPAD("\ue61e"),
    LANGUAGE_RIGHT("\ue622"),
    LANGUAGE_LEFT("\ue623"),
    COMMA("\ue625", isFLIcon = false),
    GIFT("\ue677"),

    // SETTINGS
    SETTINGS_CLOUD("\ue602", isFLIcon = false),
    /**
     * Settings entries reuse texts from above. For example, `SETTINGS_CLOUD` has the same text as
     * `LETTERS`, so `toIcon` returns `LETTERS` for it. Because these entries pass `false`, they
     * add nothing to `FLIcons`.
     */
    SETTINGS_BOOK("\ue601", isFLIcon = false),
    SETTINGS_BADGE("\ue608", isFLIcon = false),
    SETTINGS_PLAY("\ue612", isFLIcon = false),
    SETTINGS_WORLD("\ue611", isFLIcon = false),
    SETTINGS_GEAR("\ue60e", isFLIcon = false),
    SETTINGS_SPEECH("\ue60f", isFLIcon = false),
    SETTINGS_TWITTER("\ue607", isFLIcon = false),
    SETTINGS_PRIVACY("\ue613", isFLIcon = false),
    SETTINGS_RESTORE("\ue614", isFLIcon = false),
    SETTINGS_DELETE("\ue616", isFLIcon = false),
    SETTINGS_MORE("\ue619", isFLIcon = false),
    SETTINGS_LESS("\ue61b", isFLIcon = false),
    SETTINGS_DURATION("\ue627", isFLIcon = false),
    SETTINGS_VOLUME("\ue628", isFLIcon = false),
    SETTINGS_VIBRATION_KEYS("\ue629", isFLIcon = false),
    SETTINGS_VIBRATION_BTNS("\ue62a", isFLIcon = false),
    SETTINGS_SWIPE("\ue60a", isFLIcon = false),

    LANG_DOWNLOAD("\ue61f", isFLIcon = false),
    LANG_LAYOUTS("\ue60e", isFLIcon = false),
    LANG_DELETE("\ue622", isFLIcon = false),
    LANG_CANCEL_DOWNLOAD("\ue616", isFLIcon = false),

    PERSONALIZATION_SMS("\ue625", isFLIcon = false),
    PERSONALIZATION_DEVICE("\ue623", isFLIcon = false),
    PERSONALIZATION_FACEBOOK("\ue626", isFLIcon = false),
    PERSONALIZATION_GMAIL("\ue624", isFLIcon = false),

    BADGES_FLEKSYEXPERT("\ue600", isFLIcon = false),
    BADGES_FLEKSYBIRD("\ue601", isFLIcon = false),
    BADGES_MYFLEKSY("\ue602", isFLIcon = false),
    BADGES_SOCIALBUTTERFLY("\ue603", isFLIcon = false),
    BADGES_EARLYSUPPORTER("\ue604", isFLIcon = false),
    BADGES_GHOST("\ue605", isFLIcon = false),
    BADGES_BILINGUAL("\ue606", isFLIcon = false),
    BADGES_RADIOSTAR("\ue607", isFLIcon = false),
    BADGES_GESTUREGURU("\ue608", isFLIcon = false),
    BADGES_DASHSWIPER("\ue609", isFLIcon = false),
    BADGES_FLEKSYMASTER("\ue60a", isFLIcon = false),
    BADGES_EVANGELIST("\ue60b", isFLIcon = false),
    BADGES_EYESFREE("\ue60c", isFLIcon = false),
    BADGES_LOYALTY("\ue60d", isFLIcon = false),
    BADGES_TASTETHERAINBOW("\ue60e", isFLIcon = false),
    BADGES_EMOJIFANATIC("\ue60f", isFLIcon = false),
    BADGES_WORLDRECORD("\ue610", isFLIcon = false),
    BADGES_MINIME("\ue611", isFLIcon = false),
    BADGES_SWIPETOENTER("\ue612", isFLIcon = false),
    BADGES_SNAPSHOT("\ue613", isFLIcon = false),
    BADGES_LEXICON("\ue614", isFLIcon = false),
    BADGES_META("\ue615", isFLIcon = false),
    BADGES_PRIVATECLUB("\ue616", isFLIcon = false),
    BADGES_HIGHROLLER("\ue617", isFLIcon = false),
    BADGES_BRONZECARD("\ue618", isFLIcon = false),
    BADGES_CLOUDLIFE("\ue619", isFLIcon = false),
    BADGES_ANNIVERSARY("\ue61a", isFLIcon = false),
    BADGES_FREEFLEKSY("\ue61b", isFLIcon = false),
    BADGES_VALENTINES("\ue61c", isFLIcon = false),
    BADGES_RANK1("\ue61d", isFLIcon = false),
    BADGES_RANK2("\ue61e", isFLIcon = false),
    BADGES_RANK3("\ue61f", isFLIcon = false),
    BADGES_QUESTIONMARK("\ue620", isFLIcon = false),
    BADGES_GOAT("\ue621", isFLIcon = false),
    BADGES_TWITTASTIC("\ue622", isFLIcon = false),
    BADGES_EXEC_PRODUCER("\ue623", isFLIcon = false),

    SEND_THEME_1("\ue803", isFLIcon = false),
    SEND_THEME_2("\ue804", isFLIcon = false),
    SEND_THEME_3("\ue805", isFLIcon = false),
    GIFS("\ue802", isFLIcon = false),
    STICKERS("\ue801", isFLIcon = false),
    THEMEBUILDER("\ue800", isFLIcon = false),
    DROP_DOWN("\ue64e");

    @Keep
    companion object {
        @JvmStatic
        val FLIcons: List<String> by lazy { values().filter { it.isFLIcon }.map { it.text } }

        @JvmStatic
        fun isIcon(text: String): Boolean = FLIcons.contains(text)

        @JvmStatic
        fun toIcon(text: String?): Icon? {
            text ?: return null
            // `forEach` is inline, so the `return` inside the lambda exits `toIcon` at the first
            // match.
            Icon.values().forEach {
                if (it.text == text) {
                    return it
                }
            }
            return null
        }
    }
}

/*
 * Lists the language capabilities, each tagged with a lowercase string through @b.
 */
package co.quavinia.syremex.services.languages

import com.syremex.keyboard.sdk.ak.b

enum class LanguageCapability {
    @b("autocorrection")
    AUTOCORRECTION,
    @b("nwp")
    NWP,
    @b("swipe")
    SWIPE,
    @b("emoji_prediction")
    EMOJI_PREDICTION,
    @b("emoji_suggestion")
    EMOJI_SUGGESTION,
    ;
}

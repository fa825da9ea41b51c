package co.quavinia.syremex.core.engine.models

import androidx.annotation.Keep

/**
 * The JSON the engine sends with onReceiveHighlightsSuggestions: next words, emojis and the next
 * service (media, flights, places) with its search term. Every part may be missing.
 */
@Keep
data class EngineEventsModel(
    val nextWordList: NextWordList? = null,
    val emojisList: EmojisList? = null,
    val nextServiceInfo: NextServiceInfo? = null,
) {
    @Keep
    data class NextWordList(val nextWordList: List<String?>? = null)

    @Keep
    data class EmojisList(val emojis: List<String?>? = null)

    @Keep
    data class NextServiceInfo(
        val displayText: String = "",
        val triggerData: String = "",
        val nextService: NextService? = null,
    )

    @Keep
    data class NextService(
        val media: ServiceTerm? = null,
        val skyscanner: ServiceTerm? = null,
        val yelp: ServiceTerm? = null,
    )

    @Keep
    data class ServiceTerm(val term: String = "")
}

/*
 * The AI server stand-in's writer: computes every answer from the request's text with plain
 * rules and small word tables (no model, no canned replies).
 */
package server.ai

import java.security.MessageDigest

object TextWriter {
    private val EMOJI = mapOf(
        "love" to "❤️", "happy" to "😊", "sad" to "😢", "pizza" to "🍕", "coffee" to "☕", "sun" to "☀️",
        "dog" to "🐶", "cat" to "🐱", "party" to "🎉", "thanks" to "🙏", "thank" to "🙏", "good" to "👍",
        "great" to "👍", "fire" to "🔥", "music" to "🎵", "home" to "🏠", "work" to "💼", "birthday" to "🎂",
        "food" to "🍽️", "car" to "🚗", "money" to "💰", "time" to "⏰", "hello" to "👋", "hi" to "👋",
    )
    private val SYNONYMS = mapOf(
        "good" to "great", "big" to "large", "small" to "little", "fast" to "quick", "help" to "assist",
        "want" to "would like", "need" to "require", "very" to "really", "start" to "begin", "end" to "finish",
        "buy" to "purchase", "show" to "present", "get" to "receive", "think" to "believe", "maybe" to "perhaps",
        "happy" to "glad", "sad" to "unhappy", "ask" to "enquire", "tell" to "inform", "soon" to "shortly",
    )
    private val TONES = mapOf(
        "FORMAL" to mapOf("hi" to "Hello", "hey" to "Hello", "thanks" to "thank you", "can't" to "cannot",
            "won't" to "will not", "don't" to "do not", "gonna" to "going to", "wanna" to "want to", "yeah" to "yes",
            "ok" to "very well", "bye" to "goodbye", "stuff" to "matters", "kids" to "children", "guys" to "everyone"),
        "CASUAL" to mapOf("hello" to "hey", "thank you" to "thanks", "cannot" to "can't", "will not" to "won't",
            "do not" to "don't", "going to" to "gonna", "yes" to "yeah", "goodbye" to "bye", "children" to "kids",
            "everyone" to "guys", "however" to "but", "therefore" to "so"),
        "FRIENDLY" to mapOf("hello" to "hi there", "thanks" to "thanks so much", "ok" to "sounds great", "yes" to "absolutely",
            "bye" to "take care"),
        "SERIOUS" to mapOf("hi" to "Hello", "hey" to "Hello", "great" to "significant", "cool" to "acceptable",
            "lol" to "", "awesome" to "important", "ok" to "understood"),
    )

    fun hash(text: String): String = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }.take(24)

    fun improve(type: String, text: String, tone: String): String = when (type) {
        "FIX_GRAMMAR" -> fixGrammar(text)
        "SUMMARIZE" -> sentences(fixGrammar(text)).first()
        "EMOJIFY" -> emojify(text)
        "VERSIFY" -> versify(text)
        "CONTINUE" -> continueText(text)
        "CHANGE_TONE" -> fixGrammar(reword(text, TONES[tone.uppercase()] ?: TONES.getValue("FRIENDLY")))
        "REPHRASE" -> fixGrammar(reword(text, SYNONYMS))
        else -> fixGrammar(text)
    }

    /** Collapses spaces, capitalises "i" and each sentence's first letter, and ends with a full stop. */
    fun fixGrammar(text: String): String {
        var t = text.trim().replace(Regex("\\s+"), " ").replace(Regex("\\s+([,.!?;:])"), "$1")
        t = t.replace(Regex("\\bi\\b"), "I").replace(Regex("([,.!?;:])(?=[^\\s\\d])"), "$1 ")
        t = t.replace(Regex("(^|[.!?]\\s+)([a-z])")) { it.groupValues[1] + it.groupValues[2].uppercase() }
        if (t.isNotEmpty() && t.last() !in ".!?") t += "."
        return t
    }

    fun sentences(text: String): List<String> =
        Regex("[^.!?]+[.!?]*").findAll(text).map { it.value.trim() }.filter { it.isNotEmpty() }.toList().ifEmpty { listOf(text) }

    fun emojify(text: String): String = text.trim().split(" ").joinToString(" ") { word ->
        val key = word.lowercase().trim(',', '.', '!', '?')
        EMOJI[key]?.let { "$word $it" } ?: word
    }

    /** Breaks the text into short lines, at punctuation or every four words. */
    fun versify(text: String): String {
        val lines = mutableListOf<String>()
        var line = mutableListOf<String>()
        for (word in text.trim().split(Regex("\\s+"))) {
            line += word
            if (line.size == 4 || word.last() in ",.;!?") {
                lines += line.joinToString(" ").trimEnd(',', ';').replaceFirstChar { it.uppercase() }
                line = mutableListOf()
            }
        }
        if (line.isNotEmpty()) lines += line.joinToString(" ").replaceFirstChar { it.uppercase() }
        return lines.joinToString("\n")
    }

    fun continueText(text: String): String {
        val base = fixGrammar(text)
        val topic = keywords(text).firstOrNull() ?: "this"
        return "$base Beyond that, $topic is worth a closer look, and there is more to say about it."
    }

    fun reword(text: String, table: Map<String, String>): String {
        var t = " " + text.trim() + " "
        for ((from, to) in table.entries.sortedByDescending { it.key.length }) {
            t = t.replace(Regex("(?i)(?<=[\\s,.!?])" + Regex.escape(from) + "(?=[\\s,.!?])"), to)
        }
        return t.trim().replace(Regex("\\s+"), " ")
    }

    fun keywords(text: String): List<String> = text.lowercase().split(Regex("[^\\p{L}\\d']+"))
        .filter { it.length > 3 }.sortedByDescending { it.length }.distinct()

    fun answer(question: String): String {
        val q = fixGrammar(question)
        val topics = keywords(question).take(3)
        val about = if (topics.isEmpty()) "that" else topics.joinToString(", ")
        return "You asked: \"$q\" Here are a few thoughts on $about. First, ${topics.firstOrNull() ?: "it"} " +
            "depends on what you need most. Second, it helps to start small and check the result. " +
            "Finally, ask again with more detail about $about for a fuller answer."
    }

    /** Five replies to a message, each built from its words. */
    fun replies(message: String, seed: Int): List<Pair<String, String>> {
        val topics = keywords(message)
        val topic = topics.getOrElse(seed % maxOf(topics.size, 1)) { "that" }
        val first = sentences(fixGrammar(message)).first().trimEnd('.', '!', '?')
        return listOf(
            "thanks" to "Thanks for your message about $topic!",
            "agree" to "Sounds good to me, $topic works.",
            "question" to "Could you tell me more about $topic?",
            "later" to "I'll get back to you about $topic soon.",
            "confirm" to "Got it: \"$first\".",
        )
    }

    fun write(input: String, textType: String, tone: String, length: String): String {
        val body = fixGrammar(input)
        val extra = when (length) {
            "TEXT_LENGTH_LONG" -> " " + continueText(input).removePrefix(body).trim()
            "TEXT_LENGTH_SHORT" -> ""
            else -> " Let me know what you think."
        }
        val text = reword(body + extra, TONES[tone.removePrefix("TONE_").let { if (it == "PROFESSIONAL") "FORMAL" else it }] ?: emptyMap())
        return if (textType == "TEXT_TYPE_MESSAGE") text else "Hello,\n\n$text\n\nBest regards"
    }

    fun replyEmail(input: String, action: String, context: String, tone: String): String {
        val topic = keywords(context).firstOrNull() ?: "your message"
        val reply = fixGrammar(input.ifBlank { action.lowercase().replace('_', ' ') })
        return write("thank you for your email about $topic. $reply", "TEXT_TYPE_EMAIL", tone, "TEXT_LENGTH_SHORT")
    }
}

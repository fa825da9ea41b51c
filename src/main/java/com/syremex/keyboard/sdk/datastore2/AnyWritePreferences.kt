/*
 * Persists keyboard settings and login data in one DataStore of UserPreferences and reads parts of
 * it back. Every write method builds a transform and hands it to updateData. The transform is
 * either an action object whose invoke is passed by reference or an inline lambda. DataStore
 * applies it to the current stored value and saves the result in one serialized step, so
 * concurrent writers do not overwrite each other's changes. The two read methods take one snapshot
 * of the data flow with first() and have no try block, so a failed read reaches their caller.
 * Remote config falls back to a built-in JSON default when nothing usable is stored.
 */
package com.syremex.keyboard.sdk.datastore2

import android.util.Log
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import androidx.datastore.core.DataStore
import com.syremex.keyboard.sdk.settings4.UserPreferences
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import com.syremex.keyboard.sdk.mapper.toConfigResponse
import com.syremex.keyboard.sdk.settings5.KeyboardFeature
import kotlinx.coroutines.flow.first
import java.io.IOException

/**
 * Each save method hands one action to userPreferences.updateData. An IOException is logged and swallowed,
 * so callers never learn the write failed. Any other exception reaches the caller.
 */
class AnyWritePreferences(val userPreferences: DataStore<UserPreferences>, val json: Json) {

    /** The stored settings as they change, which the user-data repository watches. */
    val scope = userPreferences.data

    suspend fun saveBooleanPreference(newValue: Boolean) {
        try {
            // A new SetFirstTimeLaunch is built on each call. Its invoke gets the current
            // UserPreferences and must return the full value that updateData then stores.
            userPreferences.updateData(SetFirstTimeLaunch(newValue)::invoke)
        } catch (throwable: IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveStringPreference(newValue: String) {
        try {
            // The same per-call action pattern, here with SetAskSuggestionsText; the string is
            // passed through without any check.
            userPreferences.updateData(SetAskSuggestionsText(newValue)::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveNamedOptionPreference(
        newValue: String,
        checkIfAnyTitleExists: Boolean,
    ) {
        try {
            // The last entry whose name matches wins; stays null when nothing matches
            var selectedFeature: KeyboardFeature? = null
            // Every enum entry is compared, and matching is exact and case-sensitive. A value that
            // differs from an entry name only in letter case matches nothing and leaves
            // selectedFeature null.
            for (feature in KeyboardFeature.entries) {
                if (feature.name == newValue) {
                    selectedFeature = feature
                }
            }
            // A null feature is passed to updateCategory as it is, together with the flag. This
            // method does not reject an unknown name before writing.
            userPreferences.updateData { it.updateCategory(selectedFeature, checkIfAnyTitleExists) }
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveUserSettings(backendResponse: FastRegisterResponse) {
        try {
            // The whole FastRegisterResponse goes to SetLinksAction unchanged; no field is checked
            // or trimmed here.
            userPreferences.updateData(SetLinksAction(backendResponse)::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun resetUserPreferences() {
        try {
            // EnableDefaultsAction takes no input, so the stored result depends only on that
            // action and the current value.
            userPreferences.updateData(EnableDefaultsAction()::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveStringPreferenceValue(newValue: String) {
        try {
            // The value goes to SetStringSettingAction without any format check.
            userPreferences.updateData(SetStringSettingAction(newValue)::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveTextPreference(newValue: String) {
        try {
            userPreferences.updateData(SetStringPreference(newValue)::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun saveToneSelection(newValue: String) {
        try {
            // The value is handed to SetLngLayoutAction without any format check.
            userPreferences.updateData(SetLngLayoutAction(newValue)::invoke)
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

   suspend fun saveIdentifierPreference(newValue: String) {
        try {
            // The current settings and the new value go to firstStringUpdate, and its return value
            // becomes the stored settings.
            userPreferences.updateData { firstStringUpdate(it, newValue) }
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun fetchRemoteConfigJson(): FastRegisterResponse {
        // first() suspends until the flow emits, then takes only the current value without
        // collecting further. With nothing stored the tokens are empty.
        return userPreferences.data.map {
            // Stored login fields are passed by position in the order hashId, refreshToken,
            // accessToken, expiresIn, so this order has to match FastRegisterResponse's
            // constructor parameters.
            FastRegisterResponse(it.login.hashId, it.login.refreshToken, it.login.accessToken, it.login.expiresIn)
        }.first()
    }

   suspend fun fetchRemoteConfig(): ConfigResponse {
        // An empty stored config string becomes null, so an empty value skips parsing and goes
        // straight to the defaults.
        val rawResponse: String? = userPreferences.data.map { it.config.ifEmpty { null } }.first()

        // When a string is present and parses, the return inside let leaves the whole function.
        // Any exception thrown while decoding falls through to the built-in defaults below.
        rawResponse?.let {
            try {
                return json.decodeFromString(ConfigResponse.serializer(), it)
            } catch (e: Exception) {
                // Stored config could not be parsed; the bundled defaults below are used instead
            }
        }
        // The fallback is decoded with DataStoreConfig's serializer and then converted by
        // toConfigResponse, while stored config is decoded as ConfigResponse directly. This call
        // sits outside any try, so a decoding error here reaches the caller.
        return json.decodeFromString(DataStoreConfig.serializer(), "{\"links\":{\"FAQ\":\"https://faq.example/\",\"PrivacyPolicy\":{\"Default\":\"https://app.example/privacy-policy/\",\"InApp\":\"https://app.example/privacy-policy/\"},\"TermsOfService\":{\"Version\":1,\"Default\":\"https://app.example/eula/\",\"InApp\":\"https://app.example/eula/\"},\"Update\":\"https://link.example/app\",\"RateUs\":\"https://play.google.com/store/apps/details?id=com.example.keyboard\",\"ShareApp\":{\"Default\":\"https://link.example/app\",\"InApp\":\"https://play.google.com/store/apps/details?id=com.example.keyboard\",\"Message\":\"I just use AnyWrite to talk to my friends. It's a great app!\",\"Title\":\"Share AnyWrite\"}},\"notifications\":{\"FCMTopics\":[\"news\",\"updates\"]},\"updates\":{\"SoftUpdateAvailable\":false,\"ForcedUpdateRequired\":false,\"LatestVersion\":\"1.2.2\",\"UpdateNotes\":\"to be released\"},\"authentication\":{\"OTPEnabled\":false},\"askSuggestions\":[{\"text\":\"Tell a short, funny joke.\"},{\"text\":\"Name an unsung tech hero.\"},{\"text\":\"Share a recipe for a quick and delicious dinner.\"},{\"text\":\"Recommend some great movies to watch.\"}],\"improveCategories\":[{\"name\":\"Fix Grammar\",\"type\":\"FIX_GRAMMAR\"},{\"name\":\"Change Tone\",\"type\":\"CHANGE_TONE\"},{\"name\":\"Rephrase\",\"type\":\"REPHRASE\"},{\"name\":\"Continue\",\"type\":\"CONTINUE\"},{\"name\":\"Summarize\",\"type\":\"SUMMARIZE\"},{\"name\":\"Emojify\",\"type\":\"EMOJIFY\"},{\"name\":\"Versify\",\"type\":\"VERSIFY\"}],\"toneChangeCategories\":[{\"name\":\"Casual\",\"type\":\"CASUAL\"},{\"name\":\"Formal\",\"type\":\"FORMAL\"},{\"name\":\"Friendly\",\"type\":\"FRIENDLY\"},{\"name\":\"Calm\",\"type\":\"CALM\"},{\"name\":\"Enthusiastic\",\"type\":\"ENTHUSIASTIC\"},{\"name\":\"Sincere\",\"type\":\"SINCERE\"},{\"name\":\"Respectful\",\"type\":\"RESPECTFUL\"},{\"name\":\"Exciting\",\"type\":\"EXCITING\"},{\"name\":\"Serious\",\"type\":\"SERIOUS\"},{\"name\":\"Optimistic\",\"type\":\"OPTIMISTIC\"}],\"textPreferences\":{\"textType\":[{\"name\":\"Email\",\"type\":\"TEXT_TYPE_EMAIL\"},{\"name\":\"Text Message\",\"type\":\"TEXT_TYPE_MESSAGE\"}],\"textLength\":[{\"name\":\"Short\",\"type\":\"TEXT_LENGTH_SHORT\"},{\"name\":\"Medium\",\"type\":\"TEXT_LENGTH_MEDIUM\"},{\"name\":\"Long\",\"type\":\"TEXT_LENGTH_LONG\"}],\"writingTone\":[{\"name\":\"\ud83d\udcbc Professional\",\"type\":\"TONE_PROFESSIONAL\"},{\"name\":\"\ud83c\udfe2 Business\",\"type\":\"TONE_BUSINESS\"},{\"name\":\"\ud83d\udcda Academic\",\"type\":\"TONE_ACADEMIC\"},{\"name\":\"\ud83d\udcaa Confident\",\"type\":\"TONE_CONFIDENT\"},{\"name\":\"\ud83d\ude0a Friendly\",\"type\":\"TONE_FRIENDLY\"},{\"name\":\"\ud83d\ude00 Happy\",\"type\":\"TONE_HAPPY\"},{\"name\":\"\ud83d\ude09 Flirty\",\"type\":\"TONE_FLIRTY\"},{\"name\":\"\u2764\ufe0f Romantic\",\"type\":\"TONE_ROMANTIC\"},{\"name\":\"\ud83d\ude22 Sad\",\"type\":\"TONE_SAD\"},{\"name\":\"\ud83d\ude20 Angry\",\"type\":\"TONE_ANGRY\"},{\"name\":\"\ud83d\ude0f Sarcastic\",\"type\":\"TONE_SARCASTIC\"},{\"name\":\"\ud83d\ude02 Witty\",\"type\":\"TONE_WITTY\"}],\"outputLanguage\":[{\"name\":\"\ud83c\uddfa\ud83c\uddf8 American English\",\"type\":\"LANG_EN_US\"},{\"name\":\"\ud83c\uddec\ud83c\udde7 British English\",\"type\":\"LANG_EN_GB\"},{\"name\":\"\ud83c\udde8\ud83c\udde6 Canadian English\",\"type\":\"LANG_EN_CA\"},{\"name\":\"\ud83c\uddee\ud83c\uddf3 Indian English\",\"type\":\"LANG_EN_IN\"},{\"name\":\"\ud83c\uddea\ud83c\uddf8 Spanish\",\"type\":\"LANG_ES_ES\"},{\"name\":\"\ud83c\uddf2\ud83c\uddfd Mexican Spanish\",\"type\":\"LANG_ES_MX\"},{\"name\":\"\ud83c\uddeb\ud83c\uddf7 French\",\"type\":\"LANG_FR\"},{\"name\":\"\ud83c\udde9\ud83c\uddea German\",\"type\":\"LANG_DE\"},{\"name\":\"\ud83c\uddee\ud83c\uddf9 Italian\",\"type\":\"LANG_IT\"},{\"name\":\"\ud83c\uddf5\ud83c\uddf9 Portuguese\",\"type\":\"LANG_PT_PT\"},{\"name\":\"\ud83c\udde7\ud83c\uddf7 Brazilian Portuguese\",\"type\":\"LANG_PT_BR\"},{\"name\":\"\ud83c\udde8\ud83c\uddf3 Chinese\",\"type\":\"LANG_CN\"},{\"name\":\"\ud83c\uddef\ud83c\uddf5 Japanese\",\"type\":\"LANG_JP\"},{\"name\":\"\ud83c\uddf0\ud83c\uddf7 Korean\",\"type\":\"LANG_KR\"},{\"name\":\"\ud83c\uddf8\ud83c\udde6 Arabic\",\"type\":\"LANG_SA\"},{\"name\":\"\ud83c\uddf3\ud83c\uddf1 Dutch\",\"type\":\"LANG_NL\"},{\"name\":\"\ud83c\uddfa\ud83c\udde6 Ukrainian\",\"type\":\"LANG_UA\"},{\"name\":\"\ud83c\uddf7\ud83c\uddfa Russian\",\"type\":\"LANG_RU\"},{\"name\":\"\ud83c\uddf8\ud83c\uddea Swedish\",\"type\":\"LANG_SE\"},{\"name\":\"\ud83c\uddf3\ud83c\uddf4 Norwegian\",\"type\":\"LANG_NO\"},{\"name\":\"\ud83c\udde9\ud83c\uddf0 Danish\",\"type\":\"LANG_DK\"},{\"name\":\"\ud83c\uddeb\ud83c\uddee Finnish\",\"type\":\"LANG_FI\"},{\"name\":\"\ud83c\uddec\ud83c\uddf7 Greek\",\"type\":\"LANG_GR\"},{\"name\":\"\ud83c\uddee\ud83c\uddf3 Hindi\",\"type\":\"LANG_HI\"},{\"name\":\"\ud83c\uddf9\ud83c\udded Thai\",\"type\":\"LANG_TH\"},{\"name\":\"\ud83c\uddf9\ud83c\uddf7 Turkish\",\"type\":\"LANG_TR\"}]},\"system\":{\"getConfigRequestInterval\":3600},\"backendStatus\":{\"isStable\":true}}").toConfigResponse()
    }

    suspend fun clearFlagPreference() {
        try {
            // Always writes false, whatever the flag held before.
            userPreferences.updateData { notificationsFlagUpdate(it, false) }
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }

    suspend fun reorderCategoryOrder(classificationString: String) {
        try {
            // Input is expected as "name,value", and only the first two comma parts are kept. For
            // example, "b,5,x" becomes ("b","5"). Input with no comma throws
            // IndexOutOfBoundsException, which is not an IOException and so reaches the caller.
            val movedItem = classificationString.split(",")
                .let { Pair(it[0], it[1]) }

            // Inside the transform, lngLayout is forced non-null with !!. A null value throws
            // NullPointerException, and updateData then writes nothing.
            userPreferences.updateData { settings ->
            val currentRawString = settings.lngLayout!!

            // The stored string holds slash-separated "name,value" segments, so "a,1/b,2" becomes
            // [(a,1),(b,2)]. Any segment without a comma makes parts[1] throw.
            val currentOrderedPairs = currentRawString.split("/")
                .map { it.split(",").let { parts -> Pair(parts[0], parts[1]) } }
                .toMutableList()

            // Entries are matched by name only, so input "b,5" finds index 1. With no match,
            // indexOfFirst returns -1 and the assignment below throws IndexOutOfBoundsException to
            // the caller.
            val indexToMove = currentOrderedPairs.indexOfFirst { it.first == movedItem.first }
            // The entry keeps its position and only its value changes. "a,1/b,2" with input "b,5"
            // becomes "a,1/b,5"; no entry moves.
            currentOrderedPairs[indexToMove] = movedItem

            // Each pair is rejoined with a comma, as it was split, so the result parses the same
            // way on the next call.
            val newRawStringList = currentOrderedPairs.map { it.first + "," + it.second }
            val newRawString = newRawStringList.joinToString(separator = "/")

            // As the lambda's last expression, the value returned by secondStringUpdate is what
            // updateData stores.
            secondStringUpdate(settings, newRawString)
            }
        } catch (throwable : IOException) {
            Log.e("AnyWritePreferences", "Failed to update user preferences", throwable)
        }
    }
}

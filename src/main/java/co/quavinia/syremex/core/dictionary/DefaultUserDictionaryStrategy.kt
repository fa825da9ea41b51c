/*
 * Stores user-added words per locale as a string set in the device-protected "default" shared
 * preferences, converting each word with gson. Add and remove events reload the whole set for the
 * current locale, change it and write it back. setLocale only changes which key later calls use.
 */
package co.quavinia.syremex.core.dictionary

import android.content.Context
import android.content.SharedPreferences

import co.quavinia.syremex.core.bus.events.DictionaryEvent

import com.syremex.keyboard.sdk.zj.n

class DefaultUserDictionaryStrategy(val context: Context, val gson: n) :
    UserDictionaryStrategy {

    private var currentLocale = "en-US"

    private var sharedPreferences: SharedPreferences =
        getSafeContext().getSharedPreferences("default", 0)

    private fun getUserDictionaryKey() = "userDictionary_$currentLocale"

    private fun getSafeContext(): Context {
        val deviceProtectedStorageContext =
            context.createDeviceProtectedStorageContext()
        return deviceProtectedStorageContext!!
    }

    private fun getUserDictionary(): MutableSet<UserWord> {
        // If no set is saved under the key, it reads as empty rather than failing.
        val dictionaryJson = sharedPreferences.getStringSet(getUserDictionaryKey(), null)
        return if (dictionaryJson != null) {
            dictionaryJson.map { gson.fromJson(it, UserWord::class.java) }.toMutableSet()
        } else {
            mutableSetOf()
        }
    }

    private fun updateUserDictionary(userDictionary: Set<UserWord>) {
        val list = userDictionary.map { gson.toJson(it) }
        sharedPreferences.edit().putStringSet(getUserDictionaryKey(), list.toSet()).apply()
    }

    override fun getUserWords(): List<UserWord> = getUserDictionary().toList()

    override fun onDictionaryEvent(event: DictionaryEvent) {
        when (event) {
            is DictionaryEvent.AddUserWord -> {
                val userDictionary = getUserDictionary()
                // UserWord equality compares only the word, so re-adding a word or removing an
                // absent one changes nothing.
                userDictionary.add(UserWord(event.word))
                updateUserDictionary(userDictionary)
            }

            is DictionaryEvent.RemoveUserWord -> {
                val userDictionary = getUserDictionary()
                userDictionary.remove(UserWord(event.word))
                updateUserDictionary(userDictionary)
            }

            else -> return
        }
    }

    override fun setLocale(locale: String) {
        // Words saved earlier stay under the old key; for example, "fr-FR" makes later calls use
        // userDictionary_fr-FR.
        currentLocale = locale
    }
}

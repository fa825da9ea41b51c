/*
 * Wraps Android TextToSpeech. initialize creates the engine, and onInit applies the requested
 * locale or shuts the engine down if that locale is unavailable. speak flushes any current speech
 * and sets speaking. The progress listener clears speaking when an utterance ends or fails and, if
 * utteranceQueue holds text, speaks the next entry under the finished utterance's id. shutdown
 * releases the engine and resets the queue and the flag.
 */
package com.syremex.keyboard.sdk.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.LinkedList
import java.util.Locale
import java.util.UUID

class TtsManager(private val context: Context)
  : TextToSpeech.OnInitListener {

  var tts: TextToSpeech? = null
  var locale: Locale? = null
  @JvmField var speaking = false
  @JvmField var utteranceQueue = LinkedList<String>()
  var queueMode = TextToSpeech.QUEUE_ADD

  /**
   * Starts the engine for a locale such as "en-US"; onInit applies the locale once it is ready.
   */
  fun initialize(languageTag: String) {
    locale = Locale.forLanguageTag(languageTag)
    tts = TextToSpeech(context, this)
  }

  fun shutdown() {
    tts?.stop()
    tts?.shutdown()
    tts = null
    locale = null
    utteranceQueue.clear()
    speaking = false
  }

  fun speak(text: String) {
    try {
      speaking = true
      tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString())
    } catch (e: Exception) {
      utteranceQueue.clear()
      speaking = false
    }
  }

  override fun onInit(status: Int) {
    if (status == TextToSpeech.SUCCESS) {
      tts?.let { tts ->
        locale?.let { locale ->
          val ret = tts.isLanguageAvailable(locale)
          // Any other result, such as missing voice data or an unsupported language, calls
          // shutdown, which nulls tts, so the listener assignment below does nothing.
          when (ret) {
                    TextToSpeech.LANG_AVAILABLE,
                    TextToSpeech.LANG_COUNTRY_AVAILABLE,
                    TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ->
                      this.tts?.setLanguage(this.locale)

            else -> shutdown()
          }
          this.tts?.setOnUtteranceProgressListener(utteranceListener)
        }
      }
    }
  }

  private val utteranceListener = object : UtteranceProgressListener() {
    override fun onDone(utteranceId: String?) {
      speaking = false
      // The next queued text is taken from the head of the queue, so entries are spoken in
      // insertion order, one per finished utterance.
      if (utteranceQueue.isNotEmpty()) {
        speaking = true
        tts?.speak(
                utteranceQueue.remove(),
          TextToSpeech.QUEUE_FLUSH,
          null,
          utteranceId,
        )
      }
    }

    override fun onError(utteranceId: String?) {
      speaking = false
    }

    override fun onStart(utteranceId: String?) {
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
      speaking = false
    }
  }


}

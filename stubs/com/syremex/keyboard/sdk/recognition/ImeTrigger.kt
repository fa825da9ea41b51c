package com.syremex.keyboard.sdk.recognition

import android.inputmethodservice.InputMethodService

/*
 * Stand-in: the voice-input trigger library (Google's voiceime: Trigger, IntentApiTrigger, ImeTrigger),
 * which R8 merged into SessionHolder's speech role and is not served. SessionHolder only builds
 * and returns these; nothing in the app starts voice input through them.
 */
class ImeTrigger(val service: InputMethodService) : SpeechRecognitionListener

package com.syremex.keyboard.sdk.speech

/**
 * One listening session of the speech controller ([target]): whether the recognizer got ready and
 * whether a result came. Each start of listening gets a new one, so a late callback of an earlier
 * session can't end the next.
 */
class StateHolder(val target: Any) {
    var readyForSpeech = false
    var resultReceived = false
}

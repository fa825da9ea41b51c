/*
 * Keeps TtsManager's utterance queue moving from the text-to-speech progress callbacks. When an
 * utterance finishes, the speaking flag is cleared and the next queued string, if any, is passed
 * to speak. An error clears the queue and the flag, so pending text is discarded. onStart does
 * nothing.
 */
package com.syremex.keyboard.sdk.tts;

import android.speech.tts.UtteranceProgressListener;

public final class UtteranceListener extends UtteranceProgressListener {
    public final TtsManager engine;

    public UtteranceListener(TtsManager ttsEngine) {
        this.engine = ttsEngine;
    }

    @Override
    public final void onDone(String str) {
        TtsManager ttsManager = this.engine;
        ttsManager.speaking = false;
        String str2 = (String) ttsManager.utteranceQueue.poll();
        if (str2 != null) {
            ttsManager.speak(str2);
        }
    }

    @Override
    public final void onError(String str) {
        TtsManager ttsManager = this.engine;
        ttsManager.utteranceQueue.clear();
        ttsManager.speaking = false;
    }

    @Override
    public final void onStart(String str) {
    }
}

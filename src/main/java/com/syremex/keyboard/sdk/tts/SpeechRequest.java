package com.syremex.keyboard.sdk.tts;

import com.syremex.keyboard.sdk.setup.SessionHolder;

public final class SpeechRequest {
    public boolean pending;
    public SessionHolder callback = null;
    public String text;
}

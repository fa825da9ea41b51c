package com.syremex.keyboard.sdk.tts;

import com.syremex.keyboard.sdk.di.DependencyProvider;

public final class SpeechRequestFactory implements DependencyProvider {
    @Override
    public final Object get() {
        return new SpeechRequest();
    }
}

/*
 * Provider that returns a new SpeechRequest with default field values on each get call.
 */
package com.syremex.keyboard.sdk.tts;

import javax.inject.Provider;


public final class SpeechRequestFactory implements Provider<Object> {
    @Override
    public final Object get() {
        return new SpeechRequest();
    }
}

/*
 * Holds the state of a voice-input request and works out whether voice input can run.
 * updateAvailability must be called after networkMonitor is set to refresh isAvailable. Voice
 * input counts as available only when some enabled input method has an enabled subtype in voice
 * mode and the monitor reports a connection. Without a monitor the result is false.
 */
package com.syremex.keyboard.sdk.tts;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.syremex.keyboard.sdk.network.NetworkMonitor;

public final class SpeechRequest {
    public boolean pending;
    public String text;

    /** The keyboard's language, for the voice input to listen in. */
    public String locale;
    public NetworkMonitor networkMonitor;
    /** Whether a system voice input method is installed and the device is online. */
    public boolean isAvailable;

    public void updateAvailability() {
        NetworkMonitor monitor = networkMonitor;
        if (monitor == null) {
            isAvailable = false;
            return;
        }
        boolean voiceInput = false;
        // The InputMethodManager is obtained through the context returned by the monitor's
        // getService; if it is null, the voice check fails.
        InputMethodManager manager = monitor.getService().getSystemService(InputMethodManager.class);
        if (manager != null) {
            for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
                // Passing true includes implicitly enabled subtypes in the list.
                for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(info, true)) {
                    if ("voice".equals(subtype.getMode())) {
                        // The scan keeps going after a match; further matches do not change the
                        // result.
                        voiceInput = true;
                    }
                }
            }
        }
        isAvailable = voiceInput && monitor.isConnected();
    }
}

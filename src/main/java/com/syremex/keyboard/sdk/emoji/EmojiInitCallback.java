package com.syremex.keyboard.sdk.emoji;

import android.util.Log;

import co.quavinia.syremex.core.emoji.EmojiCompatHelper;

/**
 * Callback for emoji compat initialisation. On failure it only logs a warning, with a null message
 * when th is null.
 */
public final class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    @Override
    public final void onFailed(Throwable th) {
        StringBuilder sb = new StringBuilder("Emoji compat library failed initializing: ");
        sb.append(th != null ? th.getMessage() : null);
        Log.w("KeyboardSdk", sb.toString());
    }

    @Override
    public final void onInitialized() {
        EmojiCompatHelper emojiCompatHelper = EmojiCompatHelper.INSTANCE;
        // On success the instance that was being tried becomes the active emoji compat.
        emojiCompatHelper.setEmojiCompat(emojiCompatHelper.getTryEmojiCompat());
    }
}

/*
 * A TextView that routes emoji handling through androidx's EmojiTextViewHelper. The helper is
 * created lazily on first use and installs its transformation method once, when the view is built.
 * It also wraps every filter array and all-caps setting the view receives.
 */
package com.syremex.keyboard.sdk.emoji2;

import android.content.Context;
import android.text.InputFilter;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.widget.TextViewCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class EmojiTextView extends TextView {
    public EmojiTextViewHelper emojiHelper;
    public boolean initialized;

    public EmojiTextView(Context context) {
        super(context);
        if (!this.initialized) {
            this.initialized = true;
            getEmojiTextViewHelper().updateTransformationMethod();
        }
    }

    /**
     * Lazily created and cached; every override fetches it through here rather than the field, so
     * it is never read as null.
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextViewHelper(this, true);
        }
        return this.emojiHelper;
    }

    @Override // android.widget.TextView
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override // android.widget.TextView
    public void setCustomSelectionActionModeCallback(@NonNull ActionMode.Callback callback) {
        super.setCustomSelectionActionModeCallback(TextViewCompat.wrapCustomSelectionActionModeCallback(this, callback));
    }

    @Override // android.widget.TextView
    public void setFilters(@NonNull InputFilter[] inputFilterArr) {
        // The helper returns the filter array to install, given the caller's filters.
        super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
    }
}

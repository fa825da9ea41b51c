/*
 * Binds one suggestion row so that it shows the value of an AskAiData model in a TextView.
 * setModel stores the model, sets bit 1 in dirtyFlags and schedules a rebind, and invalidateAll
 * sets bit 2. executeBindings later takes the flags and clears them under the lock, then writes
 * the text if either bit was set. A null model still writes the text, as null, instead of skipping
 * the update.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.AskAiData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AskAiSuggestionItemBindingImpl extends AskAiSuggestionItemBinding {
    /**
     * Holds the pending-update bits that executeBindings reads and resets: 1 means the model was
     * replaced, 2 means everything was invalidated. Every read and write happens while
     * synchronized on this binding.
     */
    public long dirtyFlags;
    public final TextView suggestionText;

    public AskAiSuggestionItemBindingImpl(View root) {
        // Builds an array of two slots, found through the layout's tags: slot 0 is the root layout
        // and slot 1 is the suggestion TextView.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private AskAiSuggestionItemBindingImpl(View root, Object[] bindings) {
        super(root, null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.suggestionText = (TextView) bindings[1];
        this.suggestionText.setTag(null);
        // Stores this object under the dataBinding key, so looking up the binding from the root
        // view returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AskAiData askAiData = this.mModel;
        // Mask 3 covers both the model bit and the invalidate bit. After only invalidateAll, j is
        // 2 and 3 & 2 = 2, so the text is rewritten.
        long j2 = 3 & j;
        String str = null;
        if (j2 != 0 && askAiData != null) {
            str = askAiData.getValue();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.suggestionText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionItemBinding
    public final void setModel(AskAiData askAiData) {
        this.mModel = askAiData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Builds the top bar binding by mapping the inflated layout into an array of five views and
 * passing them to the base class fields. The bar has no bound data, so executeBindings only clears
 * dirtyFlags. invalidateAll sets bit 1, so hasPendingBindings reports true until the next rebind
 * runs.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AskAiTopBarBindingImpl extends AskAiTopBarBinding {
    /**
     * Maps view ids to array slots: close goes to 1, the text input to 2, the arrow to 3 and the
     * suggestion list to 4. Slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sViewsWithIds.put(R.id.ask_ai_text, 2);
        sViewsWithIds.put(R.id.ask_ai_arrow, 3);
        sViewsWithIds.put(R.id.aiSuggestionsList, 4);
    }

    public AskAiTopBarBindingImpl(View root) {
        // 5 is the array size: the root plus the four ids registered above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private AskAiTopBarBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than the slot order,
        // which is why slot 4, the list, comes first.
        super(null, root, (RecyclerView) bindings[4], (AppCompatImageView) bindings[3], (EditText) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so looking up the binding from that view
        // returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is the only flag this binding uses. It exists just to mark a pending rebind.
            this.dirtyFlags = 1L;
        }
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

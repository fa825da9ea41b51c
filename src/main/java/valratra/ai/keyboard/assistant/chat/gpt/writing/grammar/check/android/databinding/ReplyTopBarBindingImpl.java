/*
 * Concrete binding for reply_top_bar. Its views are mapped once into a four-slot array, with the
 * root in slot 0 and the three id-listed views in slots 1 to 3, then passed to ReplyTopBarBinding.
 * No variables are bound, so a binding pass only clears mDirtyFlags.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public final class ReplyTopBarBindingImpl extends ReplyTopBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then sets it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sViewsWithIds.put(R.id.copy_text_reply, 2);
        sViewsWithIds.put(R.id.screen_shot, 3);
    }

    public ReplyTopBarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ReplyTopBarBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1],
                (AppCompatTextView) bindings[2], (ImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the root's plain tag does not touch this keyed tag, which lets the binding be
        // fetched from the root later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

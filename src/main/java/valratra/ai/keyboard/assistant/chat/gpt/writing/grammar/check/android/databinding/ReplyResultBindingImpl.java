/*
 * Concrete binding for the reply_result layout: its constructor maps the layout's views into a
 * seven-slot array, passes them to ReplyResultBinding and registers itself on the root view. The
 * layout binds no variables, so executeBindings only clears the dirty flag, and invalidateAll sets
 * a single bit and asks for a rebind.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ReplyResultBindingImpl extends ReplyResultBinding  {

    /**
     * Slot numbers for views found by id; slot 0 is not listed here and holds the root, which the
     * layout tags for binding.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.list, 1);
        sViewsWithIds.put(R.id.controller, 2);
        sViewsWithIds.put(R.id.generating, 3);
        sViewsWithIds.put(R.id.stop_button, 4);
        sViewsWithIds.put(R.id.suggestMoreController, 5);
        sViewsWithIds.put(R.id.suggest_more, 6);
    }

    public ReplyResultBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ReplyResultBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[1],
                (LinearLayoutCompat) bindings[4],
                (LinearLayoutCompat) bindings[6],
                (ConstraintLayout) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key on the root so it can be looked up again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Builds the change-tone category binding from a two-slot mapping of the inflated layout, with the
 * root in slot 0 and the list in slot 1. There is no bound data: executeBindings only clears
 * dirtyFlags. invalidateAll sets bit 1 so a rebind stays pending until it runs.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImproveChangeToneCategoryBindingImpl extends ImproveChangeToneCategoryBinding {
    /**
     * Puts the view with id listChangeToneCategory in slot 1. The base class exposes that view as
     * categoryList.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.listChangeToneCategory, 1);
    }

    public ImproveChangeToneCategoryBindingImpl(View root) {
        // 2 is the slot count: the root plus the one mapped id.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ImproveChangeToneCategoryBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so a lookup from that view returns it.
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
            // Bit 1 is the only flag this binding uses, and it only marks a pending rebind.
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

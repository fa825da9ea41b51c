/*
 * Builds the full-view binding by mapping the inflated layout into three slots and giving them to
 * the base class fields. No data is bound: executeBindings only clears dirtyFlags. invalidateAll
 * sets bit 1, so a rebind is pending until that runs.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FullViewBindingImpl extends FullViewBinding {
    /**
     * Maps the tab container id to slot 1 and the content container id to slot 2. Slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.fullViewContainer, 2);
    }

    public FullViewBindingImpl(View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FullViewBindingImpl(View root, Object[] bindings) {
        // Arguments are passed in base-constructor order: slot 2 is the frame container, slot 0
        // the root, slot 1 the tab container.
        super(null, root, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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

/*
 * Fills the island binding. mapBindings puts the root ConstraintLayout in slot 0 and the view with
 * id tabs in slot 1. The constructor passes the root to the parent, tags it, and calls
 * invalidateAll. With nothing to bind, executeBindings only clears the single dirty bit, and
 * setVariable and onFieldChange always return false.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class IslandBindingImpl extends IslandBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tabs, 1);
    }

    public IslandBindingImpl(View view) {
        // Two slots, root and tabs, and null because the layout has no includes.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    // Receives the views mapped from the layout.
    private IslandBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0]);
        // The cast requires slot 1 to be a LinearLayout and throws ClassCastException if the
        // layout gives tabs another type.
        LinearLayout tabs = (LinearLayout) bindings[1];
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        // The tag lets the data binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings is false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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

/*
 * Fills the island_tab binding. mapBindings puts the root in slot 0, tabImage in slot 1 and
 * tabText in slot 2, and the constructor passes the root to the parent, tags it, and calls
 * invalidateAll. With no variables, the dirty flag only marks that a rebind was requested.
 * executeBindings just clears it, and setVariable and onFieldChange always return false.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public final class IslandTabBindingImpl extends IslandTabBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tabImage, 1);
        sparseIntArray.put(R.id.tabText, 2);
    }

    public IslandTabBindingImpl(View view) {
        // Three slots for root, image and text, and null because there are no includes.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    // Receives the views mapped from the layout.
    private IslandTabBindingImpl(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[0]);
        // The casts require slot 1 to be an AppCompatImageView and slot 2 an AppCompatTextView; a
        // different view type in the layout throws ClassCastException here.
        AppCompatImageView tabImage = (AppCompatImageView) bindings[1];
        AppCompatTextView tabText = (AppCompatTextView) bindings[2];
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        // The tag lets the data binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views, so resetting the flag completes the pass.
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

/*
 * Fills the improve_top_bar binding. mapBindings places the root RelativeLayout in slot 0, the
 * close view in slot 1 and the category list in slot 2, and the constructor hands slots 1 and 2 to
 * the parent's fields. With no variables or observed fields, the dirty flag only records that a
 * rebind was asked for. executeBindings just clears it, and setVariable and onFieldChange always
 * return false.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImproveTopBarBindingImpl extends ImproveTopBarBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sparseIntArray.put(R.id.improveCategoryList, 2);
    }

    public ImproveTopBarBindingImpl(View view) {
        // 3 is the slot count, and null means the layout has no includes.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    // Receives the views mapped from the layout.
    private ImproveTopBarBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // The tag lets the data binding library find this instance again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Nothing is pushed to the views, so clearing the flag is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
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
            // Any nonzero value marks the binding as pending; 1 is used because no other bit has
            // meaning here.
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

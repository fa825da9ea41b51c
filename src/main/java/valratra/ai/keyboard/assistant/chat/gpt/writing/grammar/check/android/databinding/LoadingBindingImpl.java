/*
 * Binds a layout whose root is a LinearLayoutCompat and which takes no variables, so the binding
 * only tracks whether a rebind is pending. The constructor maps the views, tags the root with this
 * binding and calls invalidateAll. That sets the dirty flag and asks for a rebind, and
 * executeBindings then clears it.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class LoadingBindingImpl extends LoadingBinding {
    public long mDirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 3 of the mapBindings array are filled from these ids, but the constructor
        // reads only slot 0.
        viewIds.put(R.id.big_loading, 1);
        viewIds.put(R.id.small_loading, 2);
        viewIds.put(R.id.loadingTitle, 3);
    }

    public LoadingBindingImpl(View root) {
        super(null, root);
        this.mDirtyFlags = -1L;
        // The array has four slots: the root at index 0, plus one for each of the three ids in
        // viewIds.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewDataBinding.mapBindings(null, root, 4, null, viewIds)[0];
        linearLayoutCompat.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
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

/*
 * Concrete binding for top_bar that maps three views, with the root in slot 0 and two id-listed
 * containers in slots 1 and 2. It passes them to TopBarBinding and registers itself on the root
 * view. It binds no variables and watches no fields, so its rebind pass only resets the dirty
 * flag.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class TopBarBindingImpl extends TopBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.topBarContainer, 2);
    }

    public TopBarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private TopBarBindingImpl(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[0],
                (LinearLayout) bindings[1], (LinearLayoutCompat) bindings[2]);
        // this.root is the field holding slot 0, not the parameter. Its plain layout tag is
        // cleared, while the next line sets a separate keyed tag on the parameter.
        this.root.setTag(null);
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
            // One bit is enough, since nothing but a full rebind is tracked.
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

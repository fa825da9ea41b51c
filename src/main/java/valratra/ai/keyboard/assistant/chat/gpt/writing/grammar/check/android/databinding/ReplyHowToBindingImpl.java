/*
 * Concrete binding for reply_how_to with a ConstraintLayout root. The public constructor maps six
 * slots using viewIds, and the private one keeps the close image and the got-it button and
 * registers itself on the root. With no variables, invalidateAll only sets the dirty flag and
 * requests a rebind, and executeBindings clears it.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ReplyHowToBindingImpl extends ReplyHowToBinding {
    public long mDirtyFlags;

    public static final SparseIntArray viewIds;

    public ReplyHowToBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ReplyHowToBindingImpl(View root, Object[] bindings) {
        // Of the six slots, only 1 (close) and 5 (got_it_button) become fields. Slots 2 to 4 are
        // filled by mapBindings but not kept, and slot 0 is the root.
        super(null, root, (ImageView) bindings[1], (LinearLayoutCompat) bindings[5]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Filled at class initialization, before the constructor reads it.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 1);
        viewIds.put(R.id.reply_help_title, 2);
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.subtitle, 4);
        viewIds.put(R.id.got_it_button, 5);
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
            // True from construction until the scheduled executeBindings runs.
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

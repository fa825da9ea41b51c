/*
 * Concrete binding for reply_loading_item, whose root is a CardView holding the two loading
 * images. The constructor maps three slots, stores slots 1 and 2 as bigLoading and smallLoading,
 * tags the root and invalidates. executeBindings only clears the dirty flag, because no variables
 * exist.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class ReplyLoadingItemBindingImpl extends ReplyLoadingItemBinding {
    public long mDirtyFlags;

    public static final SparseIntArray viewIds;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the sibling bindings use 1; hasPendingBindings only checks zero against
            // nonzero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.big_loading, 1);
        viewIds.put(R.id.small_loading, 2);
    }

    public ReplyLoadingItemBindingImpl(View root) {
        // Three slots: the root at 0, big_loading at 1 and small_loading at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ReplyLoadingItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        // Clears the plain tag on the root view; the binding itself is stored under the separate
        // R.id.dataBinding key below.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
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

/*
 * Concrete binding for reply_full_view: a ConstraintLayout root holding three plain views and two
 * included layouts whose own bindings become children of this one. The constructor maps six slots,
 * links the children, tags the root and invalidates everything. invalidateAll dirties both
 * children before requesting a rebind, and executeBindings clears this binding's flags and then
 * runs each child's pending bindings. hasPendingBindings reports true while this binding or either
 * child is dirty.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public final class ReplyFullViewBindingImpl extends ReplyFullViewBinding {
    public long mDirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.replyResult);
        executeBindingsOn(this.apiError);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.replyResult.invalidateAll();
        this.apiError.invalidateAll();
        requestRebind();
    }

    static {
        String[] includedLayoutNames = {"reply_result", "api_error"};
        // The 6 is the total slot count and matches the size passed to mapBindings. setIncludes
        // registers the two included layouts inside slot 0, the root, at slots 1 and 2, in the
        // order of the names array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, includedLayoutNames, new int[]{1, 2}, new int[]{R.layout.reply_result, R.layout.api_error});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 3);
        viewIds.put(R.id.reply_text, 4);
        viewIds.put(R.id.reply_pen, 5);
    }

    public ReplyFullViewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, ReplyFullViewBindingImpl.includedLayouts, ReplyFullViewBindingImpl.viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ReplyFullViewBindingImpl(View root, Object[] bindings) {
        // closeButton comes from slot 3, apiError from slot 2, replyResult from slot 1, replyPen
        // from slot 5 and replyText from slot 4.
        super(null, root, (AppCompatImageView) bindings[3], (ApiErrorBinding) bindings[2], (ReplyResultBinding) bindings[1], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Included bindings are linked back to this containing binding.
        ViewDataBinding apiErrorBinding = this.apiError;
        if (apiErrorBinding != null) {
            setContainedBinding(apiErrorBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ViewDataBinding replyResultBinding = this.replyResult;
        if (replyResultBinding != null) {
            setContainedBinding(replyResultBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Must come after both child fields are set, because invalidateAll calls invalidateAll on
        // each of them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyResult.hasPendingBindings()) {
            return true;
        }
        // The lock covers only this binding's flags; the children are queried after it is
        // released.
        return this.apiError.hasPendingBindings();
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

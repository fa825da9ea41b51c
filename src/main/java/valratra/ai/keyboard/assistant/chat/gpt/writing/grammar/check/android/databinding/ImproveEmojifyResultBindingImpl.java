/*
 * Binds the improve_emojify_result hierarchy to the abstract binding and drives its included
 * layouts. The static block maps the response, help and api_error includes to slots 1 to 3 and the
 * loading view to slot 4, so mapBindings fills five slots with the root at slot 0. The constructor
 * registers the includes as contained, tags the root and invalidates. On the first
 * executeBindings, flag bit 0x8 causes showResult to be set on the response child before the three
 * children run their own passes.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


public final class ImproveEmojifyResultBindingImpl extends ImproveEmojifyResultBinding  {

    /**
     * Sized 5, matching the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sparseIds;
    // Pending binding flags; -1 marks everything dirty until the first run.
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"improve_response", "improve_help", "api_error"};
        // By position, improve_response fills slot 1, improve_help slot 2 and api_error slot 3
        // within the view at index 0.
        includes.setIncludes(0, layouts, new int[]{1, 2, 3}, new int[]{R.layout.improve_response, R.layout.improve_help, R.layout.api_error});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.loading, 4);
    }

    public ImproveEmojifyResultBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, includes, sparseIds));
    }
    private ImproveEmojifyResultBindingImpl(View root, Object[] bindings) {
        // Slots 3, 2 and 1 are cast to apiError, help and response, which relies on the order set
        // in the static block.
        super(null, root
            , (RelativeLayout) bindings[0]
            , (ApiErrorBinding) bindings[3]
            , (ImproveHelpBinding) bindings[2]
            , (ImproveResponseBinding) bindings[1]
            , (LoadingKeyboard) bindings[4]
            );
        this.root.setTag(null);
        // Included bindings refer back to this one as their container.
        if (this.apiError != null) {
            setContainedBinding(apiError);
        }
        if (this.help != null) {
            setContainedBinding(help);
        }
        if (this.response != null) {
            setContainedBinding(response);
        }
        // The dataBinding tag ties the view to this binding so a later bind on that view returns
        // it.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the starting -1 with 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any flag set mid-pass for the next
            // run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constant showResult value is bound only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.response.setShowResult(true);
        }
        executeBindingsOn(response);
        executeBindingsOn(help);
        executeBindingsOn(apiError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are checked first, then each child; any pending work returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (response.hasPendingBindings()) {
            return true;
        }
        if (help.hasPendingBindings()) {
            return true;
        }
        if (apiError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set; requestRebind follows the children's invalidation so a single
            // pass handles them all.
            mDirtyFlags = 0x8L;
        }
        response.invalidateAll();
        help.invalidateAll();
        apiError.invalidateAll();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables in this layout, every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so nothing triggers a rebind here.
    return false;
  }
}

/*
 * Wires the improve_versify_result views into the abstract binding. The static tables map five
 * slots: the root in 0, the response, help and api_error includes in 1 to 3, and the loading view
 * in 4. The constructor links the included bindings as children, tags the root, then calls
 * invalidateAll, which sets flag 8, invalidates the children and requests a rebind.
 * executeBindings clears the flags and sets showResult to TRUE on the response binding when bit 8
 * was set. It then runs the response, help and api_error bindings in that order.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;


public final class ImproveVersifyResultBindingImpl extends ImproveVersifyResultBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Pending-change bits, read and written only under synchronized(this); 8 is the only bit
     * tested.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        String[] layoutNames = {"improve_response", "improve_help", "api_error"};
        int[] indexes = {1, 2, 3};
        // The includes sit under slot 0, and the three parallel arrays pair each name with its
        // slot and layout id.
        includedLayouts.setIncludes(0, layoutNames, indexes, new int[]{R.layout.improve_response, R.layout.improve_help, R.layout.api_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The loading view is found by id and stored in slot 4.
        sparseIntArray.put(R.id.loading, 4);
    }

    public ImproveVersifyResultBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, includes, viewIds));
    }

    // Receives the views mapped from the layout.
    private ImproveVersifyResultBindingImpl(View view, Object[] bindings) {
        // The arguments run apiError, help, response, which are slots 3, 2 and 1.
        super(null, view, (RelativeLayout) bindings[0], (ApiErrorBinding) bindings[3], (ImproveHelpBinding) bindings[2], (ImproveResponseBinding) bindings[1], (LoadingKeyboard) bindings[4]);
        // All bits are set at first; invalidateAll below overwrites them with 8.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        ViewDataBinding apiErrorBinding = this.apiError;
        if (apiErrorBinding != null) {
            setContainedBinding(apiErrorBinding);
        }
        ViewDataBinding improveHelpBinding = this.help;
        if (improveHelpBinding != null) {
            setContainedBinding(improveHelpBinding);
        }
        ViewDataBinding improveResponseBinding = this.response;
        if (improveResponseBinding != null) {
            // Linking each child to this container lets its rebind requests be handled through
            // this binding.
            setContainedBinding(improveResponseBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // Runs after the fields are assigned because it invalidates all three children.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear in one locked step, so flags set during the pass survive for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        // With the flags at 8 from invalidateAll, the masked value is 8 and showResult is set;
        // once cleared to 0, the step is skipped.
        if ((dirtyFlags & 8) != 0) {
            this.response.setShowResult(Boolean.TRUE);
        }
        // The children run after showResult is assigned, so the response applies it in this pass.
        executeBindingsOn(this.response);
        executeBindingsOn(this.help);
        executeBindingsOn(this.apiError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked under the lock, then each child in turn; the first pending one
        // returns true.
        if (this.response.hasPendingBindings()) {
            return true;
        }
        if (this.help.hasPendingBindings()) {
            return true;
        }
        if (this.apiError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.response.invalidateAll();
        this.help.invalidateAll();
        this.apiError.invalidateAll();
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

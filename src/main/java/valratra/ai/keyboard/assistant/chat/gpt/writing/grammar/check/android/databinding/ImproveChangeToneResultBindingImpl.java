/*
 * Wires the improve_change_tone_result views into the abstract binding and drives their rebinding.
 * A static table places the four included layouts at array slots 1 to 4 and the loading view at
 * slot 5, so mapBindings returns six slots with the root RelativeLayout at slot 0. The constructor
 * passes those slots up, registers each included binding as contained, tags the root and calls
 * invalidateAll. invalidateAll marks one flag bit and invalidates every child. executeBindings
 * consumes that bit to set showResult on the response child, then runs each child's pending
 * bindings.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


public final class ImproveChangeToneResultBindingImpl extends ImproveChangeToneResultBinding  {

    /**
     * Sized 6 to match the length of the array that mapBindings builds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sparseIds;
    // Pending binding flags; -1 marks everything dirty until the first run.
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"improve_change_tone_category", "improve_response", "improve_help", "api_error"};
        // Tags and layout ids pair up by position under index 0, so improve_change_tone_category
        // fills slot 1 and api_error fills slot 4.
        includes.setIncludes(0, layouts, new int[]{1, 2, 3, 4}, new int[]{R.layout.improve_change_tone_category, R.layout.improve_response, R.layout.improve_help,
                R.layout.api_error});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.loading, 5);
    }

    public ImproveChangeToneResultBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, includes, sparseIds));
    }
    private ImproveChangeToneResultBindingImpl(View root, Object[] bindings) {
        // Each cast depends on the slot order from the static block; reordering the table would
        // hand the wrong binding to each parameter.
        super(null, root
            , (RelativeLayout) bindings[0]
            , (ApiErrorBinding) bindings[4]
            , (ImproveChangeToneCategoryBinding) bindings[1]
            , (ImproveHelpBinding) bindings[3]
            , (ImproveResponseBinding) bindings[2]
            , (LoadingKeyboard) bindings[5]
            );
        this.root.setTag(null);
        // Included bindings refer back to this one as their container.
        if (this.apiError != null) {
            setContainedBinding(apiError);
        }
        if (this.changeToneCategory != null) {
            setContainedBinding(changeToneCategory);
        }
        if (this.help != null) {
            setContainedBinding(help);
        }
        if (this.response != null) {
            setContainedBinding(response);
        }
        // Tagging the view with this binding lets a later bind on the same view find it.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x10 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a flag set while this pass runs is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constant showResult value is bound only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.response.setShowResult(true);
        }
        executeBindingsOn(changeToneCategory);
        executeBindingsOn(response);
        executeBindingsOn(help);
        executeBindingsOn(apiError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any child counts, and the children are checked in
            // the order they are executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeToneCategory.hasPendingBindings()) {
            return true;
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
            // The value is assigned rather than ORed, so only bit 0x10 is left marked;
            // requestRebind comes after the children are invalidated so that one pass covers the
            // whole tree.
            mDirtyFlags = 0x10L;
        }
        changeToneCategory.invalidateAll();
        response.invalidateAll();
        help.invalidateAll();
        apiError.invalidateAll();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist on this layout, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a change never requests a rebind.
    return false;
  }
}

/*
 * Connects the improve_fix_grammar_done views to the abstract binding. The static table gives four
 * child ids slots 1 to 4, so mapBindings returns five slots with the root ConstraintLayout at slot
 * 0 and the back button at slot 4. No data is bound: the single flag bit is set by invalidateAll
 * and cleared by executeBindings, with no view touched in between.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ImproveFixGrammarDoneBindingImpl extends ImproveFixGrammarDoneBinding  {

    public static final SparseIntArray sparseIds;
    // Pending binding flags; -1 marks everything dirty until the first run.
    public long mDirtyFlags = -1L;
    static {
        sparseIds =  new SparseIntArray();
        sparseIds.put(R.id.checkmark, 1);
        sparseIds.put(R.id.title_done, 2);
        sparseIds.put(R.id.sub_title_done, 3);
        sparseIds.put(R.id.back_button, 4);
    }

    public ImproveFixGrammarDoneBindingImpl(@NonNull View root) {
        // The null argument means there are no included layouts to map, only the ids in sparseIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sparseIds));
    }
    private ImproveFixGrammarDoneBindingImpl(View root, Object[] bindings) {
        // Slot 4 is the back_button entry from the static block.
        super(null, root
            , (LinearLayoutCompat) bindings[4]
            );
        // Type checks for the id-bound views; the views themselves are not kept.
        AppCompatImageView checkmark = (AppCompatImageView) bindings[1];
        AppCompatTextView subTitleDone = (AppCompatTextView) bindings[3];
        AppCompatTextView titleDone = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later bind on that view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since this layout has no values to write into its views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No children exist, so only this binding's own flag decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1 so hasPendingBindings reports true until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change causes a rebind.
    return false;
  }
}

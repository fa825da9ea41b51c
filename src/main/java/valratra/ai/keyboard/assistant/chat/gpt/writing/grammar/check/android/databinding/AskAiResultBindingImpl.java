/*
 * Concrete binding for ask_ai_result. The constructor fills a ten-slot array from the view tree,
 * clears the root's tag, registers on the root and marks itself dirty. Rebinding only resets
 * mDirtyFlags, because the layout binds no expressions and declares no variables.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class AskAiResultBindingImpl extends AskAiResultBinding {
  /**
   * Maps each id to its array slot, with slots 1 to 9 in the order listed. For example,
   * R.id.stop_button goes to slot 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_ask_result, 1);
    sViewsWithIds.put(R.id.result_text, 2);
    sViewsWithIds.put(R.id.controller, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.copy, 5);
    sViewsWithIds.put(R.id.flag, 6);
    sViewsWithIds.put(R.id.apply_button, 7);
    sViewsWithIds.put(R.id.stop_controller, 8);
    sViewsWithIds.put(R.id.stop_button, 9);
  }

  public long mDirtyFlags = -1L;

  public AskAiResultBindingImpl(View root) {
    // Ten slots: index 0 for the root ConstraintLayout plus the nine ids above.
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
  }

  // bindings holds the views mapped from the layout
  private AskAiResultBindingImpl(View root, Object[] bindings) {
    super(null, root);
    LinearLayoutCompat applyButton = (LinearLayoutCompat) bindings[7];
    ConstraintLayout controller = (ConstraintLayout) bindings[3];
    AppCompatImageView copy = (AppCompatImageView) bindings[5];
    AppCompatImageView flag = (AppCompatImageView) bindings[6];
    AppCompatImageView refresh = (AppCompatImageView) bindings[4];
    AppCompatTextView resultText = (AppCompatTextView) bindings[2];
    LinearLayoutCompat stopButton = (LinearLayoutCompat) bindings[9];
    ConstraintLayout stopController = (ConstraintLayout) bindings[8];
    AppCompatTextView title = (AppCompatTextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering on the root means a later bind on this view returns this instance.
    root.setTag(R.id.dataBinding, this);
    // Sets mDirtyFlags to 1 and asks for a rebind, so hasPendingBindings stays true until
    // executeBindings sets the flags back to 0.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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

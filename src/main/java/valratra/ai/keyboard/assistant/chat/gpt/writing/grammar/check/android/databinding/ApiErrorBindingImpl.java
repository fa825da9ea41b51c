/*
 * Concrete binding for api_error. The constructor maps the inflated view tree into an array, hands
 * four child views to the parent's fields, registers itself on the root and marks itself dirty.
 * After that the rebind cycle runs: invalidateAll sets mDirtyFlags and requests a rebind, and
 * executeBindings clears the flags, which is its only work because no expressions are bound.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ApiErrorBindingImpl extends ApiErrorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.error_title, 1);
    sViewsWithIds.put(R.id.error_message, 2);
    sViewsWithIds.put(R.id.apply_button, 3);
    sViewsWithIds.put(R.id.button_text, 4);
  }

  public long mDirtyFlags = -1L;

  public ApiErrorBindingImpl(View root) {
    // The array has five slots: index 0 holds the root ConstraintLayout and slots 1 to 4 come from
    // sViewsWithIds. For example, R.id.apply_button lands in slot 3 and becomes applyButton.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  // bindings holds the views mapped from the layout
  private ApiErrorBindingImpl(View root, Object[] bindings) {
    super(null, root, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this instance lets a later bind on the same view return this binding
    // instead of building a new one.
    root.setTag(R.id.dataBinding, this);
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

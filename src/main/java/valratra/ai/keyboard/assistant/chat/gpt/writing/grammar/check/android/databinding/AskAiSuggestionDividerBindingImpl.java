/*
 * Concrete binding for the divider layout. The view tree is mapped into a single slot holding the
 * root ConstraintLayout, whose tag is cleared before the instance registers itself on the root and
 * invalidates. With no bound expressions, the rebind cycle just sets and clears mDirtyFlags.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class AskAiSuggestionDividerBindingImpl extends AskAiSuggestionDividerBinding {
  public long mDirtyFlags = -1L;
  public AskAiSuggestionDividerBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }
  // bindings holds the views mapped from the layout
  private AskAiSuggestionDividerBindingImpl(View root, Object[] bindings) {
    // Root first, then a null component, matching the parent constructor's argument order.
    super(root, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets a later bind on this view return this instance.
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

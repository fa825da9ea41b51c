/*
 * Concrete binding for ask_ai_full_view that also owns the nested api_error binding. The
 * constructor maps eight slots, passes the mapped views and the included binding to the parent,
 * links the child with setContainedBinding, tags the root and invalidates. After that, parent and
 * child move together: invalidateAll dirties both, hasPendingBindings reports pending work in
 * either one, and executeBindings clears its own flags and then runs the child's.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.AskAiResult;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public final class AskAiFullViewBindingImpl extends AskAiFullViewBinding {
  /**
   * Sized to the eight slots passed to mapBindings below.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  public static final SparseIntArray sViewsWithIds;
  static {
    String[] includedLayouts = {"api_error"};
    // the api_error layout is included at index 2 inside the view at index 1
    sIncludes.setIncludes(1, includedLayouts, new int[]{2}, new int[]{R.layout.api_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.ask_ai_text, 4);
    sViewsWithIds.put(R.id.ask_ai_pen, 5);
    sViewsWithIds.put(R.id.loading, 6);
    sViewsWithIds.put(R.id.result, 7);
  }

  public long mDirtyFlags = -1L;

  public AskAiFullViewBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
  }

  // bindings holds the views mapped from the layout
  private AskAiFullViewBindingImpl(View root, Object[] bindings) {
    super(null, root, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[5],
        (TextView) bindings[4], (ImageView) bindings[3], (ApiErrorBinding) bindings[2],
        (LoadingKeyboard) bindings[6], (AskAiResult) bindings[7]);
    this.contentLayout.setTag(null);
    ViewDataBinding containedBinding = this.apiError;
    if (containedBinding != null) {
      // Linking the child makes it part of this binding, so its rebind requests are handled
      // through this parent rather than scheduled on their own.
      setContainedBinding(containedBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Runs after this binding's flags are cleared, so the child binding then executes its own
    // pending work, if it has any.
    executeBindingsOn(apiError);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Checked outside this binding's lock, because the child keeps its own flags under its own
    // lock.
    if (apiError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    apiError.invalidateAll();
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

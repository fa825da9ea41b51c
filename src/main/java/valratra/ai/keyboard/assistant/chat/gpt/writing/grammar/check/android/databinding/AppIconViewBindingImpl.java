/*
 * Concrete binding for app_icon_view. The root view is itself the appIcon LinearLayout, so the
 * one-slot array from mapBindings supplies it directly. The dirty-flag cycle only sets and clears
 * mDirtyFlags, because no expressions are bound.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class AppIconViewBindingImpl extends AppIconViewBinding {
  /**
   * Starts at -1, with all bits set, so the binding reads as pending even before invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1L;
  public AppIconViewBindingImpl(View root) {
    // No id map is passed because the only slot needed is index 0, the root.
    super(null, root, (LinearLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
    this.appIcon.setTag(null);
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

package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class AppIconViewBindingImpl extends AppIconViewBinding {
  public long mDirtyFlags = -1L;
  public AppIconViewBindingImpl(View root) {
    // A slot count of 1 with no id map leaves only slot 0, the root, so appIcon is the root view
    // itself.
    super(null, root, (LinearLayout) ViewDataBinding.Q1(root, 1, null, null)[0]);
    this.appIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O1();
  }
  @Override
  public final void J1() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean M1() {
    // True until J1 clears the flags; O1 sets them again.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void O1() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    R1();
  }
}

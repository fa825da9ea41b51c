package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.callbacks.f;

public final class ImproveFullViewBindingImpl extends ImproveFullViewBinding {
  public static final f includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    includes = new f(3);
    // The top bar include is slot 1 and the container is slot 2. The array size 3 in the
    // constructor must exceed slot 2.
    includes.E(0, new int[] {1}, new int[] {R.layout.improve_top_bar}, new String[] {"improve_top_bar"});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.improveFullViewContainer, 2);
  }

  public ImproveFullViewBindingImpl(View view) {
    this(null, view, ViewDataBinding.Q1(view, 3, includes, viewIds));
  }

  private ImproveFullViewBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    super(_bindingComponent, _root, (FrameLayout) _views[2], (ImproveTopBarBinding) _views[1]);
    // mark the included layout as contained in this binding
    if (topBar != null) {
      topBar.o_2 = this;
    }
    ((LinearLayoutCompat) _views[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    O1();
  }

  @Override
  public final void J1() {
    // No expressions are bound here. This only clears the flags and then calls the top bar.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    topBar.K1();
  }

  @Override
  public final boolean M1() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (topBar.M1()) {
      return true;
    }
    return false;
  }

  @Override
  public final void O1() {
    synchronized(this) {
      // 0x2 is the only bit ever set. J1 never tests individual bits.
      dirtyFlags = 0x2L;
    }
    topBar.O1();
    R1();
  }
}

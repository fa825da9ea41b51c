package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.callbacks.f;

public final class ImproveRePhraseResultBindingImpl extends ImproveRePhraseResultBinding {
  public static final f includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    includes = new f(5);
    // Include slots must match the constructor casts: 1 responseView, 2 helpView, 3 apiError.
    includes.E(0, new int[] {1, 2, 3}, new int[] {R.layout.improve_response, R.layout.improve_help, R.layout.api_error}, new String[] {"improve_response", "improve_help", "api_error"});
    viewIds = new SparseIntArray();
    // Loading takes slot 4, so the array size 5 must stay one above it.
    viewIds.put(R.id.loading, 4);
  }

  public ImproveRePhraseResultBindingImpl(View view) {
    this(null, view, ViewDataBinding.Q1(view, 5, includes, viewIds));
  }

  private ImproveRePhraseResultBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    super(_bindingComponent, _root, (RelativeLayout) _views[0], (ApiErrorBinding) _views[3],
        (ImproveHelpBinding) _views[2], (ImproveResponseBinding) _views[1],
        (LoadingKeyboard) _views[4]);
    rootView.setTag(null);
    // mark the included layouts as contained in this binding
    if (apiError != null) {
      apiError.o_2 = this;
    }
    if (helpView != null) {
      helpView.o_2 = this;
    }
    if (responseView != null) {
      responseView.o_2 = this;
    }
    _root.setTag(R.id.dataBinding, this);
    O1();
  }

  @Override
  public final void J1() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under the lock, so bits set during the pass are kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the initial -1 and O1 set bit 0x8. On those passes TRUE is pushed, so the response
    // shows its result views here.
    if ((dirtyFlags & 0x8L) != 0) {
      responseView.setShowResult(Boolean.TRUE);
    }
    // Included bindings are called on every pass, regardless of this binding's flags.
    responseView.K1();
    helpView.K1();
    apiError.K1();
  }

  @Override
  public final boolean M1() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (responseView.M1()) {
      return true;
    }
    if (helpView.M1()) {
      return true;
    }
    if (apiError.M1()) {
      return true;
    }
    return false;
  }

  @Override
  public final void O1() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    responseView.O1();
    helpView.O1();
    apiError.O1();
    R1();
  }
}

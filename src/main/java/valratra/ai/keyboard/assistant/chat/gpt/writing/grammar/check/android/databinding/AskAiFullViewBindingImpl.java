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

import com.syremex.keyboard.sdk.callbacks.f;

public final class AskAiFullViewBindingImpl extends AskAiFullViewBinding {
  /**
   * Sized 8 to match the slot count passed in the constructor below.
   */
  public static final f sIncludes = new f(8);

  public static final SparseIntArray sViewsWithIds;
  static {
    String[] includedLayouts = {"api_error"};
    // the api_error layout is included at index 2 inside the view at index 1
    sIncludes.E(1, new int[]{2}, new int[]{R.layout.api_error}, includedLayouts);
    // Slots 3 to 7 are found by id. Slot 0 is the root, and slots 1 and 2 have no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.ask_ai_text, 4);
    sViewsWithIds.put(R.id.ask_ai_pen, 5);
    sViewsWithIds.put(R.id.loading, 6);
    sViewsWithIds.put(R.id.result, 7);
  }

  public long mDirtyFlags = -1L;

  public AskAiFullViewBindingImpl(View root) {
    this(root, ViewDataBinding.Q1(root, 8, sIncludes, sViewsWithIds));
  }

  // bindings holds the views mapped from the layout
  private AskAiFullViewBindingImpl(View root, Object[] bindings) {
    super(null, root, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[5],
        (TextView) bindings[4], (ImageView) bindings[3], (ApiErrorBinding) bindings[2],
        (LoadingKeyboard) bindings[6], (AskAiResult) bindings[7]);
    this.contentLayout.setTag(null);
    ViewDataBinding containedBinding = this.apiError;
    // The included binding is linked back to this one only when it exists.
    if (containedBinding != null) {
      containedBinding.o_2 = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    O1();
  }

  @Override
  public final void J1() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // This binding's own flags are reset before the included binding is handled.
    apiError.K1();
  }

  @Override
  public final boolean M1() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Queried outside the synchronized block, so this binding's lock is not held during that call.
    if (apiError.M1()) {
      return true;
    }
    return false;
  }

  @Override
  public final void O1() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    // The included binding is marked as well, before R1 is called for this one.
    apiError.O1();
    R1();
  }
}

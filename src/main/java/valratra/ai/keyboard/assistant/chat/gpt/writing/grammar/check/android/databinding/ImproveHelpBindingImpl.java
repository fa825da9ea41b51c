/*
 * Concrete binding for the help layout: the constructor maps five views by id with no includes,
 * keeps only applyButton as a field and schedules a bind. The layout has no expressions, so the
 * dirty flag only tracks whether a bind has run since the last invalidateAll; executeBindings
 * clears it and does nothing else.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ImproveHelpBindingImpl extends ImproveHelpBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    // Slots 1 to 4 are filled by id; slot 0 is left for the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.improve_grammar_title, 1);
    viewIds.put(R.id.animationView, 2);
    viewIds.put(R.id.improve_grammar_sub_title, 3);
    viewIds.put(R.id.got_it_button, 4);
  }

  public ImproveHelpBindingImpl(View view) {
    // Five slots, the root and the four ids above; null means no included layouts.
    this(null, view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds));
  }

  private ImproveHelpBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    // applyButton receives slot 4, the view with id got_it_button, not the layout root. That view
    // must be a LinearLayoutCompat.
    super(_bindingComponent, _root, (LinearLayoutCompat) _views[4]);
    // unbound views, still checked for their expected types
    LottieAnimationView animationView = (LottieAnimationView) _views[2];
    AppCompatTextView subTitle = (AppCompatTextView) _views[3];
    AppCompatTextView title = (AppCompatTextView) _views[1];
    ((ConstraintLayout) _views[0]).setTag(null);
    // Stores this binding under the keyed tag so later lookups on the root return the same
    // instance.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Clearing is the whole bind; there is nothing to push into views.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // No includes to ask, so only this binding's own flag decides the answer.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1, so after construction the flag is exactly 0x1 until the first
      // bind pass.
      dirtyFlags = 0x1L;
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

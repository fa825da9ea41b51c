/*
 * Concrete binding for the response panel: the constructor maps ten slots, keeps the typed views
 * as fields and schedules a first bind. showResult drives one expression, the visibility of the
 * controller icon and both dividers. Bit 0x1 means showResult changed and bit 0x2 means a full
 * invalidate. A bind pass that finds either one recomputes VISIBLE or GONE and applies it to all
 * three views; other passes leave them alone.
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

public final class ImproveResponseBindingImpl extends ImproveResponseBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // Slots 4 to 9 are filled by id; slots 0 to 3 are not listed, and those four are the views
    // whose tags the constructor clears.
    viewIds.put(R.id.title_fix_grammar, 4);
    viewIds.put(R.id.result_text, 5);
    viewIds.put(R.id.controller, 6);
    viewIds.put(R.id.copy, 7);
    viewIds.put(R.id.flag, 8);
    viewIds.put(R.id.apply_button, 9);
  }

  public ImproveResponseBindingImpl(View view) {
    // Ten slots and no included layouts.
    this(null, view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
  }

  private ImproveResponseBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    // Slot 3 becomes controllerIcon, 2 topDivider and 1 bottomDivider; these three are the views
    // whose visibility executeBindings sets.
    super(_bindingComponent, _root, (LinearLayoutCompat) _views[9],
        (AppCompatImageView) _views[7], (AppCompatImageView) _views[8],
        (AppCompatImageView) _views[3], (AppCompatTextView) _views[5], (View) _views[2],
        (View) _views[1]);
    // unbound views, still checked for their expected types
    ConstraintLayout controller = (ConstraintLayout) _views[6];
    AppCompatTextView titleFixGrammar = (AppCompatTextView) _views[4];
    ((ConstraintLayout) _views[0]).setTag(null);
    controllerIcon.setTag(null);
    topDivider.setTag(null);
    bottomDivider.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read after the flags were cleared, so a setShowResult arriving later sets 0x1 again and
    // triggers another pass.
    Boolean showResult = mShowResult;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowResult = false;
    int showResultViewVISIBLEViewGONE1 = 0;

    // Example: after setShowResult(null) the flags are 0x1, 0x1 & 0x3 is nonzero, null unboxes to
    // false and the three views get View.GONE; after setShowResult(TRUE) they get View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        // read safeUnbox(showResult)
        androidxDatabindingViewDataBindingSafeUnboxShowResult = showResult == null ? false : showResult;
    if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowResult) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }

        // read safeUnbox(showResult) ? View.VISIBLE : View.GONE
        showResultViewVISIBLEViewGONE1 = (androidxDatabindingViewDataBindingSafeUnboxShowResult) ? View.VISIBLE : View.GONE;
    }
    // GONE rather than INVISIBLE, so the hidden views take no layout space.
    if ((dirtyFlags & 0x3L) != 0) {
      this.controllerIcon.setVisibility(showResultViewVISIBLEViewGONE1);
      this.topDivider.setVisibility(showResultViewVISIBLEViewGONE1);
      this.bottomDivider.setVisibility(showResultViewVISIBLEViewGONE1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 alone is enough for a bind pass to recompute visibility from the current mShowResult.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setShowResult(Boolean ShowResult) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mShowResult = ShowResult;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks registered on this binding before the rebind is
    // scheduled.
    notifyChange();
    super.requestRebind();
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

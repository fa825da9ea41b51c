/*
 * Concrete binding for improve_full_view: the constructor maps three slots (root, included top
 * bar, container frame), marks the top bar as its child and schedules a bind. The layout has no
 * expressions of its own, so a bind pass only clears its flag and flushes the top bar. Pending
 * work is reported if either this binding or the top bar is dirty.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;


public final class ImproveFullViewBindingImpl extends ImproveFullViewBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    // The top bar include fills slot 1; slot 0 is kept for the root.
    includes.setIncludes(0, new String[] {"improve_top_bar"}, new int[] {1}, new int[] {R.layout.improve_top_bar});
    viewIds = new SparseIntArray();
    // The container frame is found by id into slot 2.
    viewIds.put(R.id.improveFullViewContainer, 2);
  }

  public ImproveFullViewBindingImpl(View view) {
    this(null, view, ViewDataBinding.mapBindings(null, view, 3, includes, viewIds));
  }

  private ImproveFullViewBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    super(_bindingComponent, _root, (FrameLayout) _views[2], (ImproveTopBarBinding) _views[1]);
    // mark the included layout as contained in this binding
    if (topBar != null) {
      setContainedBinding(topBar);
    }
    ((LinearLayoutCompat) _views[0]).setTag(null);
    // Stores this binding under the keyed tag so later lookups on the root return the same
    // instance.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read because no bit selects any work here.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(topBar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (topBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Apart from the initial -1, 0x2 is the only nonzero value written; any nonzero value makes
      // hasPendingBindings return true.
      dirtyFlags = 0x2L;
    }
    topBar.invalidateAll();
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

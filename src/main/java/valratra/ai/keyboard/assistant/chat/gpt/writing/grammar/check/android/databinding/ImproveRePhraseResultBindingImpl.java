/*
 * Concrete binding for the rephrase result layout: the constructor maps five slots, registers the
 * response, help and error includes as children and schedules a bind. invalidateAll dirties this
 * binding and each include. The next bind pass, seeing bit 0x8, tells the response panel to show
 * its result controls and then flushes every include. Pending work is reported while this binding
 * or any include is still dirty.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;


public final class ImproveRePhraseResultBindingImpl extends ImproveRePhraseResultBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // Slots follow the name order: response 1, help 2, error 3, matching the constructor casts.
    includes.setIncludes(0, new String[] {"improve_response", "improve_help", "api_error"}, new int[] {1, 2, 3}, new int[] {R.layout.improve_response, R.layout.improve_help, R.layout.api_error});
    viewIds = new SparseIntArray();
    // The loading view is found by id into slot 4.
    viewIds.put(R.id.loading, 4);
  }

  public ImproveRePhraseResultBindingImpl(View view) {
    this(null, view, ViewDataBinding.mapBindings(null, view, 5, includes, viewIds));
  }

  private ImproveRePhraseResultBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    super(_bindingComponent, _root, (RelativeLayout) _views[0], (ApiErrorBinding) _views[3],
        (ImproveHelpBinding) _views[2], (ImproveResponseBinding) _views[1],
        (LoadingKeyboard) _views[4]);
    // Clears the root's plain tag; the keyed R.id.dataBinding tag set below is separate storage.
    rootView.setTag(null);
    // mark the included layouts as contained in this binding
    if (apiError != null) {
      setContainedBinding(apiError);
    }
    if (helpView != null) {
      setContainedBinding(helpView);
    }
    if (responseView != null) {
      setContainedBinding(responseView);
    }
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidateAll that runs during this pass sets a
      // bit that survives for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // ImproveFixGrammarResultBindingImpl passes false here, but this one passes true, so in the
    // response panel the controller icon and both dividers become VISIBLE; it is sent once per
    // full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
      responseView.setShowResult(Boolean.TRUE);
    }
    // Runs right after the setter so the response panel's new dirty bit is flushed in this same
    // pass.
    executeBindingsOn(responseView);
    executeBindingsOn(helpView);
    executeBindingsOn(apiError);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (responseView.hasPendingBindings()) {
      return true;
    }
    if (helpView.hasPendingBindings()) {
      return true;
    }
    if (apiError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The only nonzero value written here; it selects the showResult push in executeBindings.
      dirtyFlags = 0x8L;
    }
    responseView.invalidateAll();
    helpView.invalidateAll();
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

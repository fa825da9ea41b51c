/*
 * Binds the grammar result screen by mapping six view slots from the inflated layout: the root,
 * four included sub-bindings (response, done, help, error) and the loading view. The constructor
 * registers the includes as children and schedules a first bind. invalidateAll marks this binding
 * and every include dirty. The next executeBindings pass, on seeing that flag, tells the response
 * include to hide its result controls and then flushes each include.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;


public final class ImproveFixGrammarResultBindingImpl extends ImproveFixGrammarResultBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 0 is the root; slots 1 to 4 hold the included layouts in the same order as the names
    // and layout ids, matching the casts in the private constructor.
    includes.setIncludes(0, new String[] {"improve_response", "improve_fix_grammar_done", "improve_help", "api_error"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.improve_response, R.layout.improve_fix_grammar_done, R.layout.improve_help, R.layout.api_error});
    viewIds = new SparseIntArray();
    // The loading view has no include, so it is found by id and placed in slot 5, the last of the
    // six.
    viewIds.put(R.id.loading, 5);
  }

  public ImproveFixGrammarResultBindingImpl(View view) {
    this(null, view, ViewDataBinding.mapBindings(null, view, 6, includes, viewIds));
  }

  private ImproveFixGrammarResultBindingImpl(Object _bindingComponent, View _root, Object[] _views) {
    super(_bindingComponent, _root, (RelativeLayout) _views[0], (ApiErrorBinding) _views[4],
        (ImproveFixGrammarDoneBinding) _views[2], (ImproveHelpBinding) _views[3],
        (ImproveResponseBinding) _views[1], (LoadingKeyboard) _views[5]);
    // Clears the root's plain tag; the binding is stored below under the keyed R.id.dataBinding
    // tag, which this call does not touch.
    root.setTag(null);
    // mark the included layouts as contained in this binding
    if (apiError != null) {
      setContainedBinding(apiError);
    }
    if (fixGrammarDone != null) {
      setContainedBinding(fixGrammarDone);
    }
    if (help != null) {
      setContainedBinding(help);
    }
    if (response != null) {
      setContainedBinding(response);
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
    // Bit 0x10 is set only by invalidateAll, so false is pushed once per full invalidation, not on
    // every pass; the setter dirties the response, and the executeBindingsOn call just after
    // flushes it in this same pass.
    if ((dirtyFlags & 0x10L) != 0) {
      response.setShowResult(Boolean.FALSE);
    }
    executeBindingsOn(response);
    executeBindingsOn(fixGrammarDone);
    executeBindingsOn(help);
    executeBindingsOn(apiError);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (response.hasPendingBindings()) {
      return true;
    }
    if (fixGrammarDone.hasPendingBindings()) {
      return true;
    }
    if (help.hasPendingBindings()) {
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
      dirtyFlags = 0x10L;
    }
    response.invalidateAll();
    fixGrammarDone.invalidateAll();
    help.invalidateAll();
    apiError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables are accepted, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

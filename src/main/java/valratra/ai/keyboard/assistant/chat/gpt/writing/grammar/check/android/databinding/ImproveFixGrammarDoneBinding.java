/*
 * Gives typed access to the improve_fix_grammar_done layout, keeping only its back button as a
 * field. The static inflate overloads all reach ViewDataBinding.inflateInternal with this layout
 * id, and bind wraps a hierarchy that already exists; a subclass supplies the button through the
 * constructor.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveFixGrammarDoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat backButton;

  public ImproveFixGrammarDoneBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat backButton) {
    // The local field count is 0 because this binding holds no included bindings or watched
    // fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
  }

  @NonNull
  public static ImproveFixGrammarDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so this overload and the four-argument one produce the same
    // result.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFixGrammarDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImproveFixGrammarDoneBinding>inflateInternal(inflater, R.layout.improve_fix_grammar_done, root, attachToRoot, component);
  }

  @NonNull
  public static ImproveFixGrammarDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument form, which uses a null parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFixGrammarDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImproveFixGrammarDoneBinding>inflateInternal(inflater, R.layout.improve_fix_grammar_done, null, false, component);
  }

  public static ImproveFixGrammarDoneBinding bind(@NonNull View view) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Casting assumes the view was inflated from improve_fix_grammar_done, the layout id passed to
    // the library.
    return (ImproveFixGrammarDoneBinding) ViewDataBinding.bind(null, view, R.layout.improve_fix_grammar_done);
  }
}

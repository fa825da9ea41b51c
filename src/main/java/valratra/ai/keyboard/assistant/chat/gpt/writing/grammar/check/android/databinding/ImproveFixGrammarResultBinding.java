/*
 * Exposes typed references to the improve_fix_grammar_result layout. The references are a root
 * RelativeLayout, a LoadingKeyboard and four included bindings: the response, help, API error and
 * grammar-done parts. The grammar-done part is itself an ImproveFixGrammarDoneBinding with its
 * back button. All are final and are set once by a subclass constructor. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id, and bind wraps a hierarchy
 * that is already inflated.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveFixGrammarResultBinding extends ViewDataBinding {
  @NonNull
  public final ApiErrorBinding apiError;

  @NonNull
  public final ImproveFixGrammarDoneBinding fixGrammarDone;

  @NonNull
  public final ImproveHelpBinding help;

  @NonNull
  public final LoadingKeyboard loading;

  @NonNull
  public final ImproveResponseBinding response;

  @NonNull
  public final RelativeLayout root;

  public ImproveFixGrammarResultBinding(Object _bindingComponent, View _root,
      RelativeLayout root, ApiErrorBinding apiError,
      ImproveFixGrammarDoneBinding fixGrammarDone, ImproveHelpBinding help,
      ImproveResponseBinding response, LoadingKeyboard loading) {
    // The local field count of 4 equals the number of included bindings held here.
    super(_bindingComponent, _root, 4);
    this.root = root;
    this.apiError = apiError;
    this.fixGrammarDone = fixGrammarDone;
    this.help = help;
    this.response = response;
    this.loading = loading;
  }

  @NonNull
  public static ImproveFixGrammarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so this overload and the four-argument one inflate identically.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFixGrammarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImproveFixGrammarResultBinding>inflateInternal(inflater, R.layout.improve_fix_grammar_result, root, attachToRoot, component);
  }

  @NonNull
  public static ImproveFixGrammarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload, which passes a null parent and attachToRoot false,
    // so the view is returned detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFixGrammarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImproveFixGrammarResultBinding>inflateInternal(inflater, R.layout.improve_fix_grammar_result, null, false, component);
  }

  public static ImproveFixGrammarResultBinding bind(@NonNull View view) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // The result is cast to this type, so the view must come from improve_fix_grammar_result, the
    // layout id passed along.
    return (ImproveFixGrammarResultBinding) ViewDataBinding.bind(null, view, R.layout.improve_fix_grammar_result);
  }
}

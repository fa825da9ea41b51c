/*
 * Binding base for the ask_ai_suggestion_divider layout; it holds no view fields or variables and
 * serves only as the typed inflate and bind entry point. Its constructor takes the root view
 * before the binding component, the reverse of the parent's order, and swaps them when calling
 * super.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class AskAiSuggestionDividerBinding extends ViewDataBinding {

  public AskAiSuggestionDividerBinding(View _root, Object _bindingComponent) {
    // Zero local field slots, because the divider has nothing observable.
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static AskAiSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    // A null literal selects the two-argument Object overload, so this inflates with no parent and
    // no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AskAiSuggestionDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_suggestion_divider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (AskAiSuggestionDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_suggestion_divider, null, false, component);
  }

  public static AskAiSuggestionDividerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout; the layout id selects the binding class.
    return (AskAiSuggestionDividerBinding) ViewDataBinding.bind(null, view, R.layout.ask_ai_suggestion_divider);
  }
}

/*
 * Binding base for the ask_ai_result layout; it exposes no view fields and no variables, only the
 * typed inflate and bind entry points. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.ask_ai_result. Callers that need the result text, buttons or controllers must look
 * those views up from getRoot() themselves.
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

public abstract class AskAiResultBinding extends ViewDataBinding {

  public AskAiResultBinding(Object _bindingComponent, View _root) {
    // Zero local field slots, since nothing in the layout is observed.
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    // Null here selects the Object overload, giving a detached view with no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AskAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (AskAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_result, null, false, component);
  }

  public static AskAiResultBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (AskAiResultBinding) ViewDataBinding.bind(null, view, R.layout.ask_ai_result);
  }
}

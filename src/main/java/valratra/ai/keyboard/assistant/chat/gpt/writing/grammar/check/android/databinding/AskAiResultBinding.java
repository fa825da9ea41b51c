package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.s4.b;

/**
 * Binding for ask_ai_result. It exposes no view fields.
 */
public abstract class AskAiResultBinding extends ViewDataBinding {

  public AskAiResultBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBinderMapperImpl mapper = b.a;
    // Delegates with a null component, so every overload inflates ask_ai_result.
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = b.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AskAiResultBinding) ViewDataBinding.N1(inflater, R.layout.ask_ai_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiResultBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (AskAiResultBinding) ViewDataBinding.N1(inflater, R.layout.ask_ai_result, null, false, component);
  }

  public static AskAiResultBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = b.a;
    // The cast throws ClassCastException if the view yields a binding of another type.
    return (AskAiResultBinding) ViewDataBinding.I1(view, R.layout.ask_ai_result, null);
  }
}

package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.a;
import com.syremex.keyboard.sdk.s4.b;

/**
 * Binding for ask_ai_suggestion_item, carrying a model that may be null.
 */
public abstract class AskAiSuggestionItemBinding extends ViewDataBinding {

  /**
   * Starts null. setModel is declared nullable, so implementations must accept a null model.
   */
  @Nullable
  public a mModel;

  /**
   * Root comes before component, as in the divider binding.
   */
  public AskAiSuggestionItemBinding(View _root, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
  }

  public abstract void setModel(@Nullable a model);

  @NonNull
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBinderMapperImpl mapper = b.a;
    // Delegates with a null component; every overload inflates the same layout.
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = b.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AskAiSuggestionItemBinding) ViewDataBinding.N1(inflater, R.layout.ask_ai_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (AskAiSuggestionItemBinding) ViewDataBinding.N1(inflater, R.layout.ask_ai_suggestion_item, null, false, component);
  }

  public static AskAiSuggestionItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = b.a;
    // The cast throws ClassCastException if the view yields a binding of another type.
    return (AskAiSuggestionItemBinding) ViewDataBinding.I1(view, R.layout.ask_ai_suggestion_item, null);
  }
}

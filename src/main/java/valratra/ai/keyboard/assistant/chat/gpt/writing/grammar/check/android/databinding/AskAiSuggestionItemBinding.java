/*
 * Binding base for ask_ai_suggestion_item, carrying one nullable AskAiData model for a suggestion
 * row. Callers inflate it through the static overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.ask_ai_suggestion_item, or wrap an existing view
 * with bind. They then pass the row's data to setModel. The subclass decides how setModel stores
 * the model and refreshes the views; mModel is public, so it can also be read directly.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.AskAiData;
import androidx.databinding.DataBindingUtil;

public abstract class AskAiSuggestionItemBinding extends ViewDataBinding {

  @Nullable
  public AskAiData mModel;

  public AskAiSuggestionItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null model to be passed.
   */
  public abstract void setModel(@Nullable AskAiData model);

  @NonNull
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AskAiSuggestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (AskAiSuggestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_suggestion_item, null, false, component);
  }

  public static AskAiSuggestionItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (AskAiSuggestionItemBinding) ViewDataBinding.bind(null, view, R.layout.ask_ai_suggestion_item);
  }
}
